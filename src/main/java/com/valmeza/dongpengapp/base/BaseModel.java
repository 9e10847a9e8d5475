/*
 * Base for models: keeps the presenter passed in and the application's shared HttpUtil for making
 * requests.
 */
package com.valmeza.dongpengapp.base;

import com.valmeza.dongpengapp.api.HttpUtil;

public abstract class BaseModel<SubP> {
    protected SubP mIPresenter;
    protected HttpUtil httpUtil;

    public BaseModel(SubP presenter) {
        this.mIPresenter = presenter;
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();
    }

}
