/*
 * Uploads the user's chosen images to Alibaba Cloud OSS one after another and then posts the
 * stored object keys, together with the form fields, to the show-picture endpoint; it also runs
 * the product and scene lookups. getOssToken fetches temporary STS credentials for the current
 * user and parses them into ossBean. It then calls uploadFiles, which builds a client through
 * initOss, resets pic and starts ossUpload. ossUpload takes the head of the list each time until
 * the list is empty, and then InPutInfo sends mParams with the collected keys. Each outcome goes
 * back to the presenter through upLoadSuccess, upLoadError or RequestFaild.
 */
package com.valmeza.dongpengapp.dp_show.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseModel;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.dp_show.bean.OssBean;
import com.valmeza.dongpengapp.dp_show.bean.SceneBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekBean;
import com.valmeza.dongpengapp.dp_show.presenter.ShowPicturePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowPictureModel extends BaseModel<ShowPicturePresenter> {

    /**
     * Oss上传
     */
    private OSS oss;
    /**
     * Object keys (folder name plus file name) of the files uploaded in the current run.
     * uploadFiles resets it, ossUpload appends to it and InPutInfo sends it as pictureList.
     */
    List<String> pic;
    /**
     * Form fields for the final post. A null argument to getOssToken leaves the earlier map in
     * place, and InPutInfo writes pictureList straight into this map, so the caller's map is
     * changed.
     */
    Map<String, Object> mParams;
    /**
     * Last parsed token response; it stays null until a getOssToken request succeeds.
     */
    private OssBean ossBean;

    public ShowPictureModel(ShowPicturePresenter presenter) {
        super(presenter);
    }

    /**
     * OSS上传
     *
     * @param data
     */
    public void uploadFiles(List<String> data, String bucketName, String floderName) {
        if (ossBean != null) {
            // Each upload builds the client with the token just fetched and starts an empty key
            // list, so a retry neither uses an expired token nor re-sends earlier keys.
            initOss(ossBean.getaLiYunHost(), ossBean.getsTSAccessKeyId(), ossBean.getsTSAccessKeySecret(), ossBean.getsTSSecurityToken());
            pic = new ArrayList<>();
            // A null or empty list returns here with no presenter callback at all, unlike
            // ossUpload, where running out of items leads on to InPutInfo.
            if (data == null || data.size() == 0) {
                return;
            }
            ossUpload(data, bucketName, floderName);
        } else {
            // Reached only when uploadFiles runs before any token request has succeeded.
            mIPresenter.upLoadError("Token获取失败");
        }
    }


    /**
     * 获取OssToken
     */
    public void getOssToken(List<String> data, Map<String, Object> InputParams) {
        if (InputParams != null) {
            mParams = InputParams;
        }
        // Held in a final local so the anonymous callback can pass the same list on to
        // uploadFiles.
        final List<String> urls = data;
        Map<String, Object> params = new HashMap<>();
        // The token request is keyed by the logged-in user's id, so getAppUser() must return a
        // user here.
        params.put("userId", DpApplication.getInstance().getAppUser().getId());
        httpUtil.asyncPostRequest(ApiConstant.GET_OSS_TOKEN, ApiConstant.GET_OSS_TOKEN, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                ossBean = new Gson().fromJson(data, new TypeToken<OssBean>() {
                }.getType());
                // Bucket and folder come from the token response, so the destination is always the
                // one chosen by the server.
                uploadFiles(urls, ossBean.getBucketName(), ossBean.getFloderName());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.upLoadError(errorMessage);
            }
        });
    }


    /**
     * Consumes data in place: each item is removed once it is handled, and the next call starts
     * from the success callback, so the caller's list ends up empty. For example, ["a.jpg", "",
     * "gone.jpg", "b.jpg"] (with gone.jpg missing on disk) uploads a.jpg, skips the next two and
     * uploads b.jpg, then InPutInfo gets pic = [folder+"a.jpg", folder+"b.jpg"].
     */
    public void ossUpload(final List<String> data, final String bucketName, final String floderName) {
        if (data.size() <= 0) {
            InPutInfo();
            return;
        }
        String url = data.get(0);
        //有些没有添加时为空字符串，跳过
        if (TextUtils.isEmpty(url)) {
            data.remove(0);
            ossUpload(data, bucketName, floderName);
            return;
        }
        // new File never yields null, so only the exists() check matters here; missing files are
        // skipped without an error and add nothing to pic.
        final File file = new File(url);
        if (file == null || !file.exists()) {
            data.remove(0);
            ossUpload(data, bucketName, floderName);
            return;
        }
        ObjectMetadata objectMeta = new ObjectMetadata();
        objectMeta.setContentType("image/jpeg");
        // The key is floderName joined directly to the bare file name, with no separator added,
        // and the directory part of the path is dropped.
        PutObjectRequest put = new PutObjectRequest(bucketName, floderName + file.getName(), url);
        put.setMetadata(objectMeta);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // The next file is started only from onSuccess, so uploads run strictly one at a time
        // whatever the client's concurrency limit is.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                pic.add(floderName + file.getName());
                data.remove(0);
                ossUpload(data, bucketName, floderName);
            }

            // On failure the chain stops here. The remaining items are not uploaded, InPutInfo
            // is not called and the presenter is told on the main thread.
            @Override
            public void onFailure(PutObjectRequest request,
                                  ClientException clientExcepion, ServiceException serviceException) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mIPresenter.upLoadError("图片上传失败");
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Builds a new client from the STS key id, secret and token for the given endpoint, replacing
     * any earlier client.
     */
    private void initOss(String endPoint, String AccessKeyId, String SecretKeyId, String SecurityToken) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, SecretKeyId, SecurityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10000); // 连接超时
        conf.setSocketTimeout(10000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(DpApplication.getInstance().getContext(), endPoint, credentialProvider, conf);
    }


    /**
     * Posts the product code and hands the parsed SeekBean to the presenter; errors go to
     * RequestFaild.
     */
    public void QueryProductInfo(String productCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);
        httpUtil.asyncPostRequest(ApiConstant.DP_PRODUCT_INFO, ApiConstant.DP_PRODUCT_INFO, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                SeekBean seek = new Gson().fromJson(data, new TypeToken<SeekBean>() {
                }.getType());
                mIPresenter.SeekProductSuccess(seek);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.RequestFaild(errorMessage);
            }
        });

    }

    /**
     * Sends an empty parameter map and hands the parsed SceneBean to the presenter.
     */
    public void QueryScene() {
        Map<String, Object> params = new HashMap<>();
        httpUtil.asyncPostRequest(ApiConstant.DP_SCENE_AND_STYLE, ApiConstant.DP_SCENE_AND_STYLE, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                SceneBean sceneBean = new Gson().fromJson(data, new TypeToken<SceneBean>() {
                }.getType());
                mIPresenter.SceneSuccess(sceneBean);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.RequestFaild(errorMessage);
            }
        });
    }

    /**
     * Final step of the upload chain. A null mParams or pic, or an empty pic (every item skipped),
     * is reported as a failure without any request being sent.
     */
    public void InPutInfo() {
        if (mParams == null || pic == null) {
            mIPresenter.RequestFaild("上传出错");
            return;
        }
        if(pic.size() ==0){
            mIPresenter.RequestFaild("图片上传失败");
            return;
        }
        // Overwrites any pictureList left in mParams by an earlier run.
        mParams.put("pictureList", pic);
        httpUtil.asyncPostRequest(ApiConstant.DP_SHOW_PICTURE, ApiConstant.DP_SHOW_PICTURE, mParams, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                mIPresenter.upLoadSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mIPresenter.RequestFaild(errorMessage);
            }
        });
    }
}
