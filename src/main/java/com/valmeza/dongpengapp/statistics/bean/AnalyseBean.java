/*
 * Holds one statistics row as plain string fields and adapts it to AnalysisBean's display text.
 * The second left text is the history date, the right text is the result, and the first left text
 * is null.
 */
package com.valmeza.dongpengapp.statistics.bean;

import com.valmeza.dongpengapp.common.AnalysisBean;

/**
 * 统计列表对象
 */
public class AnalyseBean extends AnalysisBean {

    /**
     * The getResult/setResult and getHistoryResult/setHistoryResult pairs both read and write this
     * one field, so setting either changes the right-hand text.
     */
    private String result;
    private String rowNum;
    private String groupName;
    private String historyDate;

    private String xDate;
    private String yResult;
    private String resultCon;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHistoryResult() {
        return result;
    }

    public void setHistoryResult(String result) {
        this.result = result;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public String getxDate() {
        return xDate;
    }

    public void setxDate(String xDate) {
        this.xDate = xDate;
    }

    public String getyResult() {
        return yResult;
    }

    public void setyResult(String yResult) {
        this.yResult = yResult;
    }

    public String getResultCon() {
        return resultCon;
    }

    public void setResultCon(String resultCon) {
        this.resultCon = resultCon;
    }

    @Override
    public String getLeftOneString() {
        // Returns null, so this row supplies no first left text.
        return null;
    }

    @Override
    public String getLeftTwoString() {
        return getHistoryDate();
    }

    @Override
    public String getRightString() {
        return getHistoryResult();
    }

}
