/*
 * MVP base activity: after the base setup in onCreate it hides the keyboard and creates the
 * presenter through createPresenter. It gives presenters a toast and a reusable loading dialog. On
 * destroy it dismisses that dialog and detaches the presenter before the base unregisters the
 * activity.
 */
package com.valmeza.dongpengapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.util.SoftInput;
import com.valmeza.dongpengapp.widget.LoadingView;

/**
 * 功能描述: 所有 Activity 的基类
 */

public abstract class BaseMVPActivity<V extends IBaseView, P extends IBasePresenter<V>> extends BaseActivity
        implements IBaseDelegate<V, P>, IBaseView {

    protected P mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftInput.hideSoftInput(this); //隐藏android默认键盘
        // The presenter is created after super.onCreate, so the activity is already registered and
        // the permission and patch check has already started.
        this.mPresenter = createPresenter();//创建Presenter
    }


    @NonNull
    public P getPresenter() {
        return this.mPresenter;
    }

    /**
     * Created on the first showProgressBar(true) and reused for later calls.
     */
    private LoadingView loadingView;

    /**
     * Dismisses a showing loading dialog before the activity window goes away, and detaches the
     * presenter so that a late answer no longer reaches this activity.
     */
    @Override
    protected void onDestroy() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();

    }


    @Override
    public void makeText(String text) {
        // Shown as a short toast.
        ToastUtils.showShort(text);
    }

    @Override
    public void setDataChanged(Object... params) {
    }

    @Override
    public void showProgressBar(boolean showProgress) {
        // The isShowing check stops a second show on an open dialog. Hiding before any dialog
        // exists does nothing.
        if (showProgress) {
            if (loadingView == null) {
                loadingView = new LoadingView(this, R.style.CustomDialog);
            }
            if (!loadingView.isShowing()) {
                loadingView.show();
            }
        } else {
            if (loadingView != null) {
                loadingView.dismiss();
            }
        }
    }

    @Override
    public void startIntent(String intentName, Bundle bundle) {

    }

    @Override
    public void changeView(Object... params) {

    }

    /**
     * Passes newPage as "currentPage" and isExit as "isRefresh" to the started activity.
     */
    protected final void toListActivity(Context ctx, Class<?> target, int newPage, boolean isExit, String list) {
        //一级菜单跳转
        Intent intent = new Intent(ctx, target);
        intent.putExtra("currentPage", newPage);
        intent.putExtra("isRefresh", isExit);
        startActivity(intent);
    }
}
