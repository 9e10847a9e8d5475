/*
 * Sends the dp_show module's HTTP POST requests through the inherited httpUtil and passes the
 * results back. The two list loaders parse responses into IndexBean or SeekIndexBean lists and
 * report success or failure to the presenter held by BaseModel. The comment, collect and like
 * operations instead hand the caller's String listener straight to httpUtil, so the presenter is
 * not involved. Each call passes its endpoint constant as both of its first two arguments.
 */
package com.valmeza.dongpengapp.dp_show.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListListener;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.dp_show.bean.IndexBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekIndexBean;
import com.valmeza.dongpengapp.dp_show.presenter.DpShowPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dongpeng项目
 * <p/>
 * dp_Show模块
 */

public class DpShowModel extends BaseModel<DpShowPresenter> {

    public DpShowModel(DpShowPresenter presenter) {
        super(presenter);
    }

    /**
     * Forwards the caller's params unchanged; a failure is reported through getMainDataFail rather
     * than an index-specific method, and the error code is dropped.
     */
    public void getIndexData(Map<String, Object> params) {
        httpUtil.asyncPostListRequest(ApiConstant.DP_INDEX, ApiConstant.DP_INDEX, params, IndexBean.class, new OnDataChangedListListener<IndexBean>() {
            @Override
            public void onSuccess(List<IndexBean> datas) {
                mIPresenter.getIndexDataSuccess(datas);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.getMainDataFail(errorMessage);
            }
        });
    }

    /**
     * Takes no parameters and sends an empty map, so the request body carries no fields of its
     * own.
     */
    public void getHeadData() {

        Map<String, Object> params = new HashMap<>();
        httpUtil.asyncPostListRequest(ApiConstant.DP_SEEK_INDEX, ApiConstant.DP_SEEK_INDEX, params, SeekIndexBean.class, new OnDataChangedListListener<SeekIndexBean>() {
            @Override
            public void onSuccess(List<SeekIndexBean> datas) {
                mIPresenter.getHeadDataSuccess(datas);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.getHeadDataFail(errorMessage);
            }
        });
    }

    /**
     * 添加评论
     *
     * @param params
     * @param mOnswitchListener
     */
    public void addComment(Map<String,Object> params, final OnDataChangedListener<String> mOnswitchListener) {
        // Delegates to the private requestServer, which posts to DP_SHOW_COMMENT; deleteComment,
        // by contrast, calls httpUtil directly.
        requestServer(params, mOnswitchListener);
    }
    //删除评论

    public void deleteComment(Map<String,Object> params, final OnDataChangedListener<String> mOnswitchListener) {
        httpUtil.asyncPostRequest(ApiConstant.DP_SHOW_DELETE_COMMENT, ApiConstant.DP_SHOW_DELETE_COMMENT, params, mOnswitchListener);
    }

    /*添加,删除至我的收藏*/
    public void addCollect(Map<String,Object> params, final OnDataChangedListener<String> mOnswitchListener) {
        // Adding and removing a collect use separate endpoints with the same callback shape; the
        // caller decides which one to call.
        httpUtil.asyncPostRequest(ApiConstant.ADD_COLLECT, ApiConstant.ADD_COLLECT, params, mOnswitchListener);
    }

    public void deleteCollect(Map<String,Object> params, final OnDataChangedListener<String> mOnswitchListener) {
        httpUtil.asyncPostRequest(ApiConstant.DELETE_COLLECT, ApiConstant.DELETE_COLLECT, params, mOnswitchListener);
    }
/**
 * 添加点赞，删除点赞
 */
    public void addFavort(Map<String,Object> params, final OnDataChangedListener<String> mOnswitchListener) {
        // Like and unlike mirror the collect pair: separate endpoints, with the raw String result
        // going to the caller's listener.
        httpUtil.asyncPostRequest(ApiConstant.ADD_LIKE, ApiConstant.ADD_LIKE, params, mOnswitchListener);
    }

    public void deleteFavort(Map<String,Object> params, final OnDataChangedListener<String> mOnswitchListener) {
        httpUtil.asyncPostRequest(ApiConstant.DELETE_LIKE, ApiConstant.DELETE_LIKE, params, mOnswitchListener);
    }

    private void requestServer(Map<String,Object> params, final OnDataChangedListener<String> mOnswitchListener) {
        httpUtil.asyncPostRequest(ApiConstant.DP_SHOW_COMMENT, ApiConstant.DP_SHOW_COMMENT, params, mOnswitchListener);
    }

}
