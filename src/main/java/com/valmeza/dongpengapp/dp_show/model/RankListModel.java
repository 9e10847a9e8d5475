/*
 * Fetches four rankings, by likes, collects, shares and shown pictures, by POSTing the caller's
 * params to a different endpoint for each and parsing every response as a list of RankBean. All
 * four report to the same presenter methods, OnSuccess and OnFailed, so the callback itself does
 * not say which ranking it carries. When several rankings are requested at once, their results
 * reach the presenter in whatever order the responses arrive.
 */
package com.valmeza.dongpengapp.dp_show.model;

import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.dp_show.bean.RankBean;
import com.valmeza.dongpengapp.dp_show.presenter.RankListPresenter;

import java.util.List;
import java.util.Map;

public class RankListModel extends BaseModel<RankListPresenter> {

    public RankListModel(RankListPresenter presenter) {
        super(presenter);
    }

    //获取点赞排行榜
    public void getTopLike(Map<String,Object> params) {
        // Posts the caller's params to the like-ranking endpoint and parses the response as a list
        // of RankBean.
        httpUtil.asyncPostListRequest(ApiConstant.GET_LIKE_TOP, ApiConstant.GET_LIKE_TOP, params, RankBean.class, new OnDataChangedListListener<RankBean>() {
            @Override
            public void onSuccess(List<RankBean> datas) {

                // The list goes to the presenter exactly as parsed, with no sorting or filtering
                // here.
                mIPresenter.OnSuccess(datas);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Only the message is forwarded; the numeric error code is discarded.
                mIPresenter.OnFailed(errorMessage);
            }
        });
    }
    //获取收藏排行榜

    public void getTopCollect(Map<String,Object> params) {
        // Same flow as getTopLike, but against the collect-ranking endpoint.
        httpUtil.asyncPostListRequest(ApiConstant.GET_COLLECT_TOP, ApiConstant.GET_COLLECT_TOP, params, RankBean.class, new OnDataChangedListListener<RankBean>() {
            @Override
            public void onSuccess(List<RankBean> datas) {

                mIPresenter.OnSuccess(datas);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.OnFailed(errorMessage);
            }
        });
    }
    //获取分享排行榜

    public void getTopShare(Map<String,Object> params) {
        // Same flow again, against the share-ranking endpoint.
        httpUtil.asyncPostListRequest(ApiConstant.GET_SHARE_TOP, ApiConstant.GET_SHARE_TOP, params, RankBean.class, new OnDataChangedListListener<RankBean>() {
            @Override
            public void onSuccess(List<RankBean> datas) {

                mIPresenter.OnSuccess(datas);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.OnFailed(errorMessage);
            }
        });
    }
    //获取晒图排行榜

    public void getShowLike(Map<String,Object> params) {
        // Despite the method name, this posts to GET_SHOW_TOP, the endpoint for the shown-picture
        // ranking.
        httpUtil.asyncPostListRequest(ApiConstant.GET_SHOW_TOP, ApiConstant.GET_SHOW_TOP, params, RankBean.class, new OnDataChangedListListener<RankBean>() {
            @Override
            public void onSuccess(List<RankBean> datas) {

                mIPresenter.OnSuccess(datas);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.OnFailed(errorMessage);
            }
        });
    }

}
