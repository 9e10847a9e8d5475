/*
 * Uploads one or more images plus optional form fields in a single multipart POST on a background
 * AsyncTask thread. The constructor stores the URL, fields, paths and both callbacks, and
 * onPreExecute rejects non-network URLs. doInBackground then compresses each image, builds and
 * sends the body while publishing a percentage. onPostExecute turns the JSON reply into a list of
 * URLs for the data listener. totalSize is shared between the body build and the progress callback
 * and must be set before the request is sent.
 */
package com.valmeza.dongpengapp.api;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.XResponse;
import com.valmeza.dongpengapp.util.JLog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * 图片上传
 */
public class HttpMultipartPost extends AsyncTask<String, Integer, String> {

    /**
     * Paths of the images to send; each becomes one "files" part.
     */
    private String[] filePath;
    private String url;
    /**
     * Byte length of the whole multipart body, filled in just before sending so the progress
     * callback can compute a percentage.
     */
    private long totalSize;
    private ProgressListener progressListener;
    private OnDataChangedListener<List<String>> listener;
    private Map<String, Object> param;


    public HttpMultipartPost(String url, Map<String, Object> param, OnDataChangedListener<List<String>> listener, ProgressListener progressListener, String... filePath) {
        this.url = url;
        this.listener = listener;
        this.progressListener = progressListener;
        this.filePath = filePath;
        this.param = param;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the calling thread before the background work, so a URL that is not http or
        // https fails at once with an exception and no request is made.
        if (!URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException("unvalid url for post!");
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // The varargs params are never read; every input comes from the fields set in the
        // constructor.
        HttpClient httpClient = new DefaultHttpClient();
        HttpContext httpContext = new BasicHttpContext();
        HttpPost httpPost = new HttpPost(url);
        String responseString = null;
        // Connect and read timeouts are both 50000 milliseconds.
        httpClient.getParams()
                .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
                50000);
        // Every upload carries the current app user's id and token as request headers.
        httpPost.setHeader("id", String.valueOf(DpApplication.getInstance().getAppUser().getId()));
        httpPost.setHeader("token", String.valueOf(DpApplication.getInstance().getAppUser().getToken()));
        try {
            CustomMultipartEntity entity = new CustomMultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset
                    .forName("UTF-8"),
                    new CustomMultipartEntity.ProgressListener() {
                        @Override
                        public void transferred(long num) {
                            JLog.e("TAG", "current=" + num + ",total=" + totalSize + ",per=" + (int) (((num / (float) totalSize) * 100)));
                            // Example: 512000 of 1024000 bytes written gives 50, which
                            // publishProgress hands to onProgressUpdate on the UI thread.
                            publishProgress((int) ((num / (float) totalSize) * 100));
                        }
                    });
            // Each image is compressed with Luban before being wrapped, and all files share the
            // part name "files".
            for(String path : filePath) {
                // 建议先压缩图片再进行图片上传
                entity.addPart("files", new FileBody(Luban.with(DpApplication.getInstance()).load(new File(path)).get()));
            }

            // add params
            if (param != null) {
                for (Map.Entry<String, Object> entry : param.entrySet()) {
                    // Values become text by string concatenation, so a null value is sent as the
                    // text "null".
                    entity.addPart(entry.getKey(),
                            new StringBody(entry.getValue() + "", Charset.forName("UTF-8")));
                }
            }

            // Read only after every part is added and before execute, because the progress
            // callback fires only while the body is being written.
            totalSize = entity.getContentLength();
            httpPost.setEntity(entity);

            HttpResponse response = httpClient.execute(httpPost, httpContext);
            responseString = EntityUtils.toString(response.getEntity());

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including compression or network errors, yields this fixed JSON error
            // string instead of null.
            return "{\"status\":404, \"msg\":\"上传失败，请重试!\"}";
        } finally {
            // Runs on success and failure alike, releasing connections because a new client is
            // created for each upload.
            httpClient.getConnectionManager().shutdown();
        }

        return responseString;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (progressListener != null)
            progressListener.transferred(values[0]);
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            Logger.d("上传图片结果:" + s);
            // A null or empty reply is reported to the listener as error 444.
            if(TextUtils.isEmpty(s)) {
                listener.onError(444, "图片上传失败，请重试");
            } else {
                XResponse<List<String>> response = new XResponse<>();
                JSONObject jsonObject = new JSONObject(s);
                response.setStatus(jsonObject.optInt("resultCode"));
                response.setMsg(jsonObject.optString("message"));

                if (response.isSuccess()) {
                    String data = jsonObject.optString("data");
                    // The data field is comma-separated, so "a.jpg,b.jpg" becomes two URLs; an
                    // empty data string still yields a one-element list holding an empty string.
                    String[] parts = data.split(",");
                    List<String> urls = Arrays.asList(parts);
                    listener.onSuccess(urls);
                } else
                    listener.onError(444, "图片上传失败，请重试");
            }
        } catch (JSONException e) {
            listener.onError(444, "图片上传失败，请重试");
        } catch (Exception e) {
            listener.onError(444, "图片上传失败，请重试");
        }
    }

    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute after cancellation, so neither listener is told about a
        // cancelled upload.
        JLog.e("HttpMultipartPost", "upload cancel");
    }
}
