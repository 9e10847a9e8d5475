/*
 * Base for row data with two left-hand texts and one right-hand text. Subclasses decide what each
 * getter returns and may keep the values in the protected fields.
 */
package com.valmeza.dongpengapp.common;

/**
 * 左侧两行、右侧一行文字的展示bean
 */

public abstract class AnalysisBean {
    protected String leftOneString;
    protected String leftTwoString;
    protected String rightString;

    public abstract String getLeftOneString();
    public abstract String getLeftTwoString();
    public abstract String getRightString();

}
