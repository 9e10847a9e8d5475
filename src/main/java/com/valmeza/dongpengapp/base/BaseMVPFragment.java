/*
 * MVP base fragment: creates its presenter in onCreateView and detaches it in onDestroyView. It
 * offers presenters a toast and a loading dialog. Toasts are shown on the application's top
 * activity rather than through the fragment's host. The loading dialog is created on demand,
 * dismissed and dropped on pause, and rebuilt the next time it is needed.
 */
package com.valmeza.dongpengapp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.common.MyToast;
import com.valmeza.dongpengapp.widget.LoadingView;

public abstract class BaseMVPFragment<V extends IBaseView, P extends IBasePresenter<V>> extends Fragment implements IBaseDelegate<V, P>, IBaseView {
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mPresenter = this.createPresenter();
        // The base Fragment returns no view here, so subclasses must supply the layout themselves.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    public P getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down before onCreateView set the presenter.
        if (mPresenter != null) {
            this.mPresenter.detachView();
        }
    }

    @Override
    public void makeText(String text) {
        // Uses the application's top activity as the toast context instead of this fragment's
        // host.
        MyToast.mToast(DpApplication.getInstance().getTopActivity(), text).show();
    }

    @Override
    public void setDataChanged(Object... params) {

    }

    protected LoadingView loadingView;

    @Override
    public void showProgressBar(boolean showProgress) {
        if (showProgress) {
            if (loadingView == null) {
                loadingView = new LoadingView(getContext(), R.style.CustomDialog);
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

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dropped on pause as well as dismissed, so the next showProgressBar builds
        // a fresh one from the current context.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
            loadingView = null;
        }
    }

}
