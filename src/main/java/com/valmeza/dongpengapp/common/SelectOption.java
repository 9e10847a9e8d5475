/*
 * Immutable picker item with four values fixed in the constructor; the picker reads only name,
 * through getPickerViewText.
 */
package com.valmeza.dongpengapp.common;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器中的一项：显示 name，其余字段由调用方自行解释（如状态码、组织编码）。
 */
public class SelectOption implements IPickerViewData {

    /**
     * id, description and others are only stored and returned here, for the caller to read.
     */
    private long id;
    private String name;
    private String description;
    private String others;

    public SelectOption(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getOthers() {
        return others;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
