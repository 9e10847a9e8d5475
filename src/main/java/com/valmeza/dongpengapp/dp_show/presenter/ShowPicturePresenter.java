/*
 * Runs the publish flow for a ShowPictureView. CompressPicture turns each selected media item into
 * a temporary file and hands the paths and form fields to ShowPictureModel.getOssToken. The model
 * uploads the files, posts the form and reports back through upLoadSuccess, upLoadError or
 * RequestFaild. getUri maps a file path to a MediaStore content Uri, or to a file Uri when the
 * image is not in the media store. The product and scene lookups follow the same pattern: show
 * progress, call the model, then hide progress in the callback.
 */
package com.valmeza.dongpengapp.dp_show.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.common.MediaResultAdapter;
import com.valmeza.dongpengapp.dp_show.bean.SceneBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekBean;
import com.valmeza.dongpengapp.dp_show.model.ShowPictureModel;
import com.valmeza.dongpengapp.dp_show.view.ShowPictureView;
import com.nanchen.compresshelper.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShowPicturePresenter implements IBasePresenter<ShowPictureView> {
    private ShowPictureView view;
    private ShowPictureModel model;

    public ShowPicturePresenter(ShowPictureView view) {
        attachView(view);
    }

    @Override
    public void attachView(ShowPictureView view) {
        this.view = view;
        // A new model is built on every attach, bound to this presenter.
        model = new ShowPictureModel(this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Temporary file paths from the latest CompressPicture call. The model removes entries as it
     * uploads them, so the list is empty once a run finishes.
     */
    private List<String> newFile;

    /**
     * 图片压缩
     *
     * @param data
     */
    public void CompressPicture(MediaResultAdapter data, Map<String, Object> InputParams) {
        if (view != null) {
            view.showProgressBar(true);
            newFile = new ArrayList<>();
            for (BaseMedia temp : data.getMedias()) {
                try {
                    // Each selected path is resolved to a Uri and passed to FileUtil.getTempFile,
                    // and the resulting path is kept. An IOException drops that item after
                    // printing it, so the list can be shorter than the selection.
                    newFile.add(FileUtil.getTempFile(DpApplication.getInstance().getContext(), getUri(temp.getPath())).getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The upload chain starts only when form fields are given.
            if(InputParams!=null){
                model.getOssToken(newFile,InputParams);
            }
        }

    }

    /**
     * 图片上传成功
     */
    public void upLoadSuccess() {

        if (view != null) {
            view.showProgressBar(false);
            // The view receives this fixed message on success.
            view.changeView("发布成功");
        }

    }

    /**
     * 图片上传失败
     */
    public void upLoadError(String msg) {
        if (view != null) {
            view.showProgressBar(false);
            view.onSubmitFail(msg);
        }
    }


    /**
     * 根据文件获取对应Uri资源
     *
     * @param path
     * @return
     */
    private Uri getUri(String path) {
        Uri uri = null;
        if (path != null) {
            // Decoded so that a percent-encoded path, for example "%20" for a space, matches the
            // stored file path.
            path = Uri.decode(path);
            ContentResolver cr = DpApplication.getInstance().getContext().getContentResolver();
            StringBuffer buff = new StringBuffer();
            buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=?")
                    .append(")");
            Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    buff.toString(), new String[]{path}, null);
            int index = 0;
            if (cur != null) {
                // index first holds the column position and then the row id. Each row overwrites
                // it, so when several rows match, the last row's id is used.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    // set _id value
                    index = cur.getInt(index);
                }
                cur.close();
            }
            // An id of 0 is treated as no match, which leads to the file Uri branch.
            if (index != 0) {
                Uri uri_temp = Uri.parse("content://media/external/images/media/"
                        + index);
                if (uri_temp != null) {
                    uri = uri_temp;
                }
            } else {
                // 媒体库里没有的图片按文件读取
                uri = Uri.fromFile(new File(path));
            }
        }
        return uri;
    }

    /**
     * Called by ShowPictureModel.QueryProductInfo once the product bean is parsed.
     */
    public void SeekProductSuccess(SeekBean seekBean) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(seekBean);
        }
    }

    /**
     * Called by ShowPictureModel.QueryScene once the scene bean is parsed.
     */
    public void SceneSuccess(SceneBean seekBean) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(seekBean);
        }
    }

    public void SubmitSuccess() {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView("success");
        }
    }

    public void RequestProduct(String productCode) {
        if (view != null) {
            view.showProgressBar(true);
            model.QueryProductInfo(productCode);
        }
    }

    public void RequestScene() {
        if (view != null) {
            view.showProgressBar(true);
            model.QueryScene();
        }
    }

    /**
     * Also receives InPutInfo's failures, so a failed final post hides the progress bar here
     * rather than in upLoadError.
     */
    public void RequestFaild(String mesg) {
        if (view != null) {
            view.showProgressBar(false);
            view.onSubmitFail(mesg);
        }
    }

}
