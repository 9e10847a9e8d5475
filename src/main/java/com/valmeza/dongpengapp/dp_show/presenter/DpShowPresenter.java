/*
 * Connects the show-feed view to DpShowModel for the header tags, paged feed data, collect and
 * like toggles and comments. Each action builds a parameter map, adding the logged-in user's id
 * for collects and likes, and passes it to the model with a callback. The callback turns the
 * result into a view update at the list position it was given. Every view call is checked for null
 * because detachView can clear the view while a request is still pending. LoadTpye carries the
 * load type from getIndexData to whichever result comes back.
 */
package com.valmeza.dongpengapp.dp_show.presenter;

import android.view.View;

import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.dp_show.bean.CommentConfig;
import com.valmeza.dongpengapp.dp_show.bean.IndexBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekIndexBean;
import com.valmeza.dongpengapp.dp_show.model.DpShowModel;
import com.valmeza.dongpengapp.dp_show.view.DpShowView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DpShowPresenter implements IBasePresenter<DpShowView> {

    private DpShowView dpShowView;
    private DpShowModel dpShowModel;
    /**
     * Only one value is held, so if a second getIndexData call starts before the first one
     * returns, both results are reported with the later load type.
     */
    private int LoadTpye;

    /**
     * The view is attached before the model is built, and the model is given this presenter to
     * report back to.
     */
    public DpShowPresenter(DpShowView dpShowView) {
        attachView(dpShowView);
        dpShowModel = new DpShowModel(this);
    }

    @Override
    public void attachView(DpShowView view) {
        dpShowView = view;
    }

    @Override
    public void detachView() {
        dpShowView = null;
    }

    /**
     * 顶部标签获取成功
     *
     * @param seekIndexBean
     */
    public void getHeadDataSuccess(List<SeekIndexBean> seekIndexBean) {
        if (dpShowView != null) {
            // The "seek" key tells the view that the payload is the list of header tags.
            dpShowView.changeView("seek", seekIndexBean);
        }
    }

    /**
     * 顶部标签获取失败
     *
     * @param msg
     */
    public void getHeadDataFail(String msg) {
        if (dpShowView != null) {
            dpShowView.onSubmitFail(msg);
        }
    }

    public void getMainDataFail(String msg) {
        if (dpShowView != null) {
            dpShowView.showProgressBar(false);
            // Passes the stored load type back so the view can tell which kind of load failed.
            dpShowView.onMainDataFail(LoadTpye, msg);
        }
    }

    /**
     * 请求顶部标签参数
     */

    public void getHeadData() {
        // The header request is sent only while a view is attached, whereas getIndexData sends its
        // request either way.
        if (dpShowView != null) {
            dpShowModel.getHeadData();
        }
    }

    /**
     * 请求主要展示数据
     */
    public void getIndexData(int loadType, Map<String, Object> params) {
        // Stored before the request so the success or failure callback can report it.
        LoadTpye = loadType;
        if (dpShowView != null) {
            dpShowView.showProgressBar(true);
        }
        dpShowModel.getIndexData(params);
    }

    /**
     * 获取到网上的数据
     *
     * @param indexBeans
     */
    public void getIndexDataSuccess(List<IndexBean> indexBeans) {
        if (dpShowView != null) {
            dpShowView.showProgressBar(false);
            dpShowView.update2loadDatas(LoadTpye, indexBeans);
        }
    }

    /**
     * 添加收藏
     *
     * @param position
     * @param id
     */
    public void addCollect(final int position, String id) {
        // Sends showInfoId and userId. On success the view updates the row at position, with "add"
        // or "delete" telling it which way to change the collect state.
        Map<String, Object> params = new HashMap<>();
        params.put("showInfoId", id);
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        dpShowModel.addCollect(params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (dpShowView != null) {
                    dpShowView.updateCollect(position, "add");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (dpShowView != null) {
                    dpShowView.onSubmitFail(errorMessage);
                }
            }
        });
    }

    /**
     * 删除收藏
     *
     * @param position
     * @param id
     */
    public void deleteCollect(final int position, String id) {
        // Same parameters as addCollect; only the view update differs ("delete").
        Map<String, Object> params = new HashMap<>();
        params.put("showInfoId", id);
        params.put("userId", DpApplication.getInstance().getAppUser().getId());

        dpShowModel.deleteCollect(params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (dpShowView != null) {
                    dpShowView.updateCollect(position, "delete");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (dpShowView != null) {
                    dpShowView.onSubmitFail(errorMessage);
                }
            }
        });
    }

    /**
     * 添加点赞
     *
     * @param position
     * @param id
     */
    public void addFavort(final int position, String id) {
        // Likes use update2AddFavorite for both directions; the second argument ("add" here,
        // "delete" in deleteFavort) selects the change.
        Map<String, Object> params = new HashMap<>();
        params.put("showInfoId", id);
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        dpShowModel.addFavort(params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (dpShowView != null) {
                    dpShowView.update2AddFavorite(position, "add");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (dpShowView != null) {
                    dpShowView.onSubmitFail(errorMessage);
                }
            }
        });
    }

    /**
     * 删除赞
     *
     * @param position
     * @param id
     */
    public void deleteFavort(final int position, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("showInfoId", id);
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        dpShowModel.deleteFavort(params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (dpShowView != null) {
                    dpShowView.update2AddFavorite(position, "delete");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (dpShowView != null) {
                    dpShowView.onSubmitFail(errorMessage);
                }
            }
        });
    }

    /**
     * 添加评论
     *
     * @param content
     * @param config
     */

    public void addComment(String content, final CommentConfig config) {
        // A null config sends nothing and calls nothing on the view.
        if (config != null) {
            Map<String, Object> params = new HashMap<>();
            // Every field except the text is copied from config, which also supplies
            // circlePosition for the view update.
            params.put("commentatorId", config.getCommentatorId());
            params.put("content", content);
            params.put("secondCommentId", config.getSecondCommentId());
            params.put("secondCommentatorId", config.getSecondCommentatorId());
            params.put("showInfoId", config.getShowInfoId());
            dpShowModel.addComment(params, new OnDataChangedListener<String>() {
                @Override
                public void onSuccess(String data) {
                    // The response body is parsed as the new comment item, which the view adds to
                    // the entry at circlePosition.
                    IndexBean.CommentListBean newItem = new Gson().fromJson(data, new TypeToken<IndexBean.CommentListBean>() {
                    }.getType());
                    if (dpShowView != null) {
                        dpShowView.update2AddComment(config.circlePosition, newItem);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (dpShowView != null) {
                        dpShowView.onSubmitFail(errorMessage);
                    }
                }
            });
        }
    }

    /**
     * 删除评论
     *
     * @param circlePosition
     * @param commentId
     */
    public void deleteComment(final int circlePosition, final String commentId) {
        // Only the comment id is sent; circlePosition and commentId are passed back so the view
        // can find and remove that comment.
        Map<String, Object> params = new HashMap<>();
        params.put("id", commentId);
        dpShowModel.deleteComment(params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (dpShowView != null) {
                    dpShowView.update2DeleteComment(circlePosition, commentId);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (dpShowView != null) {
                    dpShowView.onSubmitFail(errorMessage);
                }
            }
        });
    }

    /**
     * Asks the view to show the comment input, passing the config that says what the comment is
     * for.
     */
    public void showEditTextBody(CommentConfig commentConfig) {
        if (dpShowView != null) {
            dpShowView.updateEditTextBodyVisible(View.VISIBLE, commentConfig);
        }
    }
}
