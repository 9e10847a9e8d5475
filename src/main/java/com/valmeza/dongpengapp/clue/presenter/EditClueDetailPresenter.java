/*
 * Loads a clue for editing and submits the edited clue through EditClueDetailModel, relaying the
 * outcomes to EditClueDetailView. Both requests show the progress bar through showProgress. Of the
 * callbacks, only loadFail hides the bar itself; the others pass their result on and leave the bar
 * as it is.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.EditClueDetailModel;
import com.valmeza.dongpengapp.clue.view.EditClueDetailView;

public class EditClueDetailPresenter implements IBasePresenter<EditClueDetailView> {
    private EditClueDetailView view;
    private EditClueDetailModel model;

    public EditClueDetailPresenter(EditClueDetailView view) {
        attachView(view);
        model = new EditClueDetailModel(this);

    }


    @Override
    public void attachView(EditClueDetailView iBaseView) {
        this.view = iBaseView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void loadData(String clueId) {
        if (null != view) {
            showProgress(true);
            model.getData(clueId);
        }
    }

    /**
     * The parameter named model hides the field, so this.model is needed to reach
     * EditClueDetailModel.
     */
    public void submit(Clue model) {
        if (null != view) {
            showProgress(true);
            this.model.submit(model);
        }
    }

    /**
     * Passes the loaded clue to onLoadingSuccess without changing the progress bar.
     */
    public void loadSuccess(Clue model) {
        if (null != view) {
            view.onLoadingSuccess(model);
        }
    }

    public void loadFail(String msg) {
        if (null != view) {
            view.showProgressBar(false);
            view.makeText(msg);
        }
    }

    /**
     * Public, so it can be called from outside the presenter as well as by loadData and submit.
     */
    public void showProgress(boolean show) {
        view.showProgressBar(show);
    }

    public void showMessage(String msg) {
        if (null != view) {
            view.makeText(msg);
        }
    }

    public void onSubmitSuccess() {
        if (null != view) {
            view.onSubmitSuccess();
        }
    }

    public void onSubmitFail(String msg) {
        if (null != view) {
            view.onSubmitFail(msg);
        }
    }
}
