/*
 * Callback contract a presenter for the show/feed screen uses to push results back to its view. It
 * covers page data loads and failures, and per-item updates for favorites, collections, comments
 * and deletions, each identified by list position and an action type.
 */
package com.valmeza.dongpengapp.dp_show.view;

import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.dp_show.bean.CommentConfig;
import com.valmeza.dongpengapp.dp_show.bean.IndexBean;

import java.util.List;

public interface DpShowView extends IBaseView {
    void initBar();
    void onMainDataFail(int pageState, String message);
    /**
     * pageState travels with the loaded list so the view can distinguish kinds of load; its values
     * are defined by the caller.
     */
    void update2loadDatas(int pageState, List<IndexBean> list);
    void onSubmitFail(String message);
    void update2AddFavorite(int circlePosition, String actionType);
    void updateCollect(int circlePosition, String actionType);
    void update2AddComment(int circlePosition, IndexBean.CommentListBean response);
    /**
     * Shows or hides the comment input, with a visibility value and the CommentConfig describing
     * the comment target.
     */
    void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);
    void update2DeleteCircle(String actionType);

    void update2DeleteComment(int circlePosition, String actionType);
}
