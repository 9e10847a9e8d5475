/*
 * Empty model for the settings screen that only hands its presenter to BaseModel.
 */
package com.valmeza.dongpengapp.setting.model;

import com.valmeza.dongpengapp.base.BaseModel;

public class SettingModel extends BaseModel {
    public SettingModel(Object presenter) {
        super(presenter);
    }
}
