/*
 * Binds rows of a statistics or ranking column in one of two modes chosen at construction. With
 * showLeftOne set, a row shows its row number, group name and result, and colors the result and
 * the group name from the row's data. Otherwise the first column is hidden and two preformatted
 * strings fill the other columns.
 */
package com.valmeza.dongpengapp.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.statistics.bean.AnalyseBean;

import java.util.List;

/**
 *
 * 统计、排行column
 *
 */

public class StatisticsRecyclerAdapter extends BaseQuickAdapter<AnalyseBean, BaseViewHolder> {

    /**
     * Set once in the constructor, so every row this adapter binds uses the same mode.
     */
    boolean showLeftOne;
    boolean firstShow = true;
    public StatisticsRecyclerAdapter(@Nullable List<AnalyseBean> data, boolean showLeftOne) {
        super(R.layout.item_analysis_recycler, data);
        this.showLeftOne = showLeftOne;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnalyseBean item) {
        TextView item_left_one = helper.getTextView(R.id.item_left_one);
        if (showLeftOne) {
            item_left_one.setText(item.getRowNum());
            helper.getTextView(R.id.item_left_two).setText(item.getGroupName());
            helper.getTextView(R.id.item_right).setText(item.getResult());
            showRed(helper.getTextView(R.id.item_right), item.getResultCon());
            // The group named "全体平均值" gets color #D21E32. Every other group is set back to
            // #333333, which also clears that color on reused rows.
            if (item.getGroupName().equals("全体平均值")) {
                helper.getTextView(R.id.item_left_two).setTextColor(Color.parseColor("#D21E32"));
            } else {
                helper.getTextView(R.id.item_left_two).setTextColor(Color.parseColor("#333333"));
            }
        } else {
            item_left_one.setVisibility(View.GONE);
            helper.getTextView(R.id.item_left_two).setText(item.getLeftTwoString());
            helper.getTextView(R.id.item_right).setText(item.getRightString());
        }
    }

    /**
     * Colors the text #D21E32 only when the condition is exactly "UP". Any other value, e.g.
     * "DOWN", gives #333333.
     */
    void showRed(TextView view, String s) {
        if (s.equals("UP")) {
            view.setTextColor(Color.parseColor("#D21E32"));
        } else {
            view.setTextColor(Color.parseColor("#333333"));
        }
    }
}
