/*
 * Sends the app's HTTP traffic through one Volley queue held in static fields. It covers a
 * password-grant login, GET and JSON POST calls that unwrap a {resultCode, message, data}
 * envelope, a plain form POST, token-aware image loading, multipart upload and a token-then-post
 * chain. Envelope methods hand the "data" text, or a list parsed from it, to onSuccess, and
 * otherwise pass the status and message to onError; transport failures become status 444 with
 * ErrorHandler's text. A POST envelope of 520 with "请先登录" blanks the current user's entry in the
 * "account" preferences and raises one re-login dialog over the top activity. The Token kept by
 * login() is what downloadImage sends, and getHttpUtil or the constructor must run before any
 * request so the shared queue exists.
 */
package com.valmeza.dongpengapp.api;

import Decoder.BASE64Encoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valmeza.dongpengapp.BuildConfig;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.common.Token;
import com.valmeza.dongpengapp.common.XResponse;
import com.valmeza.dongpengapp.login.ui.LoginActivity;
import com.valmeza.dongpengapp.util.DeviceInfoUtil;
import com.valmeza.dongpengapp.util.JLog;
import com.valmeza.dongpengapp.util.Logs;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most request builders here apply DefaultRetryPolicy(10000, 0, 1.0F), which means a 10 second
 * timeout and no retry, and they store a null tag as "" so that asyncRequestCancel("") can still
 * reach those requests.
 */
public class HttpUtil {
    private final static String TAG = "TAG-HttpUtil";

    /**
     * Shared by every caller, and replaced by each constructor call, not only by the one made
     * inside getHttpUtil.
     */
    private static HttpUtil instance;
    /**
     * Static so the static PostHybrisWithToken can use it too; getRequestQueue builds it only
     * while null, so the queue made from the first context is kept for the process.
     */
    private static RequestQueue mRequestQueue;
    /**
     * Holds the context from the latest constructor call, but it is read only when the queue is
     * first built.
     */
    protected static Context mContext;
    /**
     * Per instance and written only by login(), so a different HttpUtil instance starts without a
     * token and downloadImage on it sends none.
     */
    private Token token;

    /**
     * Reassigned to the current top activity on every showDialog call, even while a dialog is
     * already pending.
     */
    private Activity activity;
    AlertDialog.Builder promptBuilder; //alertdialog建造者
    /**
     * The dialog built most recently by showDialog; the click handler cancels this field's dialog,
     * so it must be assigned before the dialog can be shown.
     */
    AlertDialog alertDialog;

    /**
     * 通过{@link HttpUtil.TYPE}判断所需的Http请求类型：登录、普通（需要携带Token）或者无需携带安全认证
     */
    public interface TYPE {
        int LOGIN = 0;
        int WITH_TOKEN = 1;
        /**
         * WITHOUT_TOKEN is 3, not 2; the header switch in asyncPostRequest matches these exact
         * values, and any other number leaves the request with no headers at all.
         */
        int WITHOUT_TOKEN = 3;
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; once an instance
     * exists, the context passed later is ignored.
     */
    public synchronized static HttpUtil getHttpUtil(Context context) {
        if (instance == null) {
            instance = new HttpUtil(context);
        }
        return instance;
    }

    /**
     * Stores the context before calling getRequestQueue because the queue is built from mContext;
     * calling this constructor directly also changes what getHttpUtil returns.
     */
    public HttpUtil(Context context) {
        instance = this;
        mContext = context;
        mRequestQueue = getRequestQueue();
    }

    /**
     * Needs mContext to be set first, which the constructor guarantees by assigning it on the line
     * before this call.
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    private Token getToken() {
        return token;
    }

    private void setToken(Token token) {
        this.token = token;
    }

    /**
     * 登录功能
     *
     * @param tag      请求标签
     * @param user     用户名
     * @param pwd      密码
     * @param listener 实现完毕的监听
     */
    public void login(final String tag, final String user, final String pwd,
                      final OnDataChangedListener<Token> listener) {
        // Sends username, password and grant_type=password as form fields with a Basic client
        // header, then reads the whole body as a Token rather than as the envelope used elsewhere.
        StringRequest sRequest = new StringRequest(Request.Method.POST, "",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A malformed body makes Gson throw, and the catch reports the raw
                            // response text with status 444; an empty body makes Gson return null,
                            // which is stored and passed to onSuccess as it is.
                            Token returnToken = new Gson().fromJson(response, Token.class);
                            // Stored before the callback runs, so a downloadImage started from
                            // inside onSuccess already sees the new access token.
                            setToken(returnToken);
                            listener.onSuccess(returnToken);
                        } catch (Exception e) {
                            listener.onError(444, response);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = ErrorHandler.handlerErrorResponse(error);
                // Every transport failure is reported as 444, with the wording taken from
                // ErrorHandler.
                listener.onError(444, errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // NO_WRAP keeps the encoded value on one line; Base64.DEFAULT would add a line
                // break, which cannot appear inside a header value.
                String auth = new String(Base64.encode("<client-id>:<client-secret>".getBytes(),
                        Base64.NO_WRAP));
                headers.put("Authorization", "Basic " + auth);
                headers.put("App-Version", "2.0.2");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                // Appending "" turns a null argument into the text "null", so a null user is sent
                // as username=null instead of failing.
                map.put("username", user + "");
                map.put("password", pwd + "");
                map.put("grant_type", "password");
                return map;
            }
        };

        // A 10000 ms timeout with 0 retries means the login POST is sent once at most; the 1.0
        // backoff multiplier has no effect without retries.
        sRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
        // Volley's cancelAll rejects a null tag, so null is stored as "" to keep these requests
        // cancellable.
        sRequest.setTag(tag == null ? "" : tag);
        mRequestQueue.add(sRequest);
    }


    /**
     * get请求(tag用于取消特定的请求)
     */
    public void asyncGetRequest(String tag, String url, Map<String, String> params,
                                final OnDataChangedListener<String> listener) {
        // Defaults the charset used to decode the response to UTF-8.
        asyncGetRequest("UTF-8", tag, url, params, listener);
    }

    public void asyncGetRequest(String encode, String tag, String url,
                                Map<String, String> params, final OnDataChangedListener<String> listener) {
        asyncGetRequest(encode, tag, url, null, params, listener);
    }

    /**
     * The encode argument only decodes the response; query keys and values are always URL-encoded
     * as UTF-8.
     */
    public void asyncGetRequest(String encode, String tag, String url,
                                HashMap<String, String> teamHeader, Map<String, String> params, final OnDataChangedListener<String> listener) {
        // 拼接GET请求参数
        String sParas = "";
        String returnLogParas = "";
        if (params != null) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String val = entry.getValue();
                // Pairs with a null key or value are dropped silently, for example {a:"1", b:null}
                // yields "?a=1".
                if (key != null && val != null) {
                    try {
                        // An empty sParas marks the first pair, which gets "?"; each later pair
                        // gets "&". For {q:"a b"} the result is "?q=a+b", because URLEncoder
                        // writes a space as "+". A HashMap gives the pairs no fixed order.
                        if (sParas.equals("")) {
                            sParas = sParas + "?" + URLEncoder.encode(key, "UTF-8")
                                    + "=" + URLEncoder.encode(val, "UTF-8");
                            returnLogParas = returnLogParas+"?"+key + "="+val;
                        } else {
                            sParas = sParas + "&" + URLEncoder.encode(key, "UTF-8")
                                    + "=" + URLEncoder.encode(val, "UTF-8");
                            returnLogParas = returnLogParas+"&"+key + "="+val;
                        }
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so in practice this catch does
                        // not run; if it did, that pair would simply be left out.
                        e.printStackTrace();
                    }
                }
            }
        }

        // Logs the readable, unencoded query first, and then the encoded URL that is actually
        // requested.
        JLog.e("test",url+returnLogParas);

        // The query is appended directly, so url is expected to carry no query string of its own.
        String realUrl = url + sParas;

        JLog.e("test",realUrl);

        StringRequest sRequest = new StringRequest(
                Request.Method.GET, realUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            XResponse<String> xResponse = new XResponse<String>();
                            // getInt and getString throw when a key is missing or has the wrong
                            // type, so a body lacking resultCode or message ends in the catch as
                            // 444 "Json解析异常", the same as a body that is not JSON.
                            JSONObject object = new JSONObject(response);
                            xResponse.setStatus(object.getInt("resultCode"));
                            xResponse.setMsg(object.getString("message"));
                            // data is read only after isSuccess passes, so a success envelope
                            // without a "data" key also lands in the catch.
                            if (xResponse.isSuccess()) {
                                String data = object.getString("data");
                                listener.onSuccess(data);
                            } else {
                                listener.onError(xResponse.getStatus(), xResponse.getMsg());
                            }
                        } catch (JSONException e) {
                            listener.onError(444, "Json解析异常");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = ErrorHandler.handlerErrorResponse(error);
                listener.onError(444, errorMessage);
            }
        }){
            @Override
            protected Response<String> parseNetworkResponse(
                    NetworkResponse response) {
                // 使用指定的编码解析返回数据
                Response<String> reponse;
                try {
                    // Decodes the raw bytes with the caller's charset instead of the one in the
                    // response headers. An unknown charset name throws, becomes a ParseError, and
                    // reaches the error listener as 444.
                    String err = new String(response.data, encode);
                    Response<String> r = Response.success(err,
                            HttpHeaderParser.parseCacheHeaders(response));
                    reponse = r;
                } catch (UnsupportedEncodingException e) {
                    reponse = Response.error(new ParseError(e));
                } catch (Exception e) {
                    reponse = Response.error(new ParseError(e));
                }
                return reponse;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("App-Version", "2.0.2");
                // Device info is added last, so a device-info key named "Content-Type" or
                // "App-Version" would replace the fixed value set just above.
                headers.putAll(DeviceInfoUtil.getDeviceInfo(DpApplication.getInstance()));
                return headers;
            }
        };

        sRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
        sRequest.setTag(tag == null ? "" : tag);
        mRequestQueue.add(sRequest);
    }

    /**
     * post请求(tag用于取消特定的请求)
     */
    public void asyncPostRequest(String tag, String url,
                                 final Map<String, Object> postParams,
                                 final OnDataChangedListener<String> listener) {
        // Defaults to TYPE.WITH_TOKEN, which means JSON headers plus the token and id headers.
        asyncPostRequest(tag, url, postParams, TYPE.WITH_TOKEN, listener);
    }

    /**
     * post请求(tag用于取消特定的请求)
     *
     * @param requestType 请求类型，见{@link HttpUtil.TYPE}
     */
    public void asyncPostRequest(String tag, String url,
                                 final Map<String, Object> postParams, final int requestType,
                                 final OnDataChangedListener<String> listener) {

        JLog.e("test",url);

        Utf8StringRequest sRequest = new Utf8StringRequest(
                Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JLog.e("test",response);
                        Logger.json(response);
                        try {
                            XResponse<String> xResponse = new XResponse<String>();
                            // optInt and optString return 0 and "" for missing keys, so unlike the
                            // GET path only a body that is not a JSON object reaches the catch.
                            JSONObject object = new JSONObject(response);
                            xResponse.setStatus(object.optInt("resultCode"));
                            xResponse.setMsg(object.optString("message"));
                            if (xResponse.isSuccess()) {
                                // optString gives "" when data is absent, and gives the JSON text
                                // when data is an object or an array.
                                String data = object.optString("data");
                                listener.onSuccess(data);
                            } else {
                                // Both the code and the exact message must match; any other 520
                                // response only goes to onError.
                                if (xResponse.getStatus() == 520 && xResponse.getMsg().equals("请先登录")) {
                                    SharedPreferences sp = DpApplication.getInstance().getSharedPreferences("account", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    // The "userName" set lists the saved accounts. The entry whose
                                    // key equals the logged-in user's name is overwritten with "":
                                    // with the set {"u1","u2"} and user u2, only
                                    // putString("u2","") runs. The set itself is only read.
                                    Set<String> accountSet = sp.getStringSet("userName",new HashSet<String>());
                                    Iterator<String> iterator = accountSet.iterator();
                                    while (iterator.hasNext()){
                                        String accountSetForEach = iterator.next();
                                        if (DpApplication.getInstance().getAppUser() != null && accountSetForEach.equals(DpApplication.getInstance().getAppUser().getUsername())){
                                            editor.putString(accountSetForEach, "");
                                        }
                                    }
                                    // commit writes synchronously on Volley's delivery thread, the
                                    // main thread, so the preferences are already updated when the
                                    // dialog appears.
                                    editor.commit();
                                    showDialog();
                                }
                                // Runs even after the dialog is raised, so the caller also
                                // receives the 520 status and its message.
                                listener.onError(xResponse.getStatus(), xResponse.getMsg());
                                Logs.pjjlog("-----" + xResponse.getMsg());
                            }
                        } catch (JSONException e) {
                            listener.onError(444, "Json解析异常");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = ErrorHandler.handlerErrorResponse(error);
                listener.onError(444, errorMessage);

                JLog.e("test",errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                switch (requestType) {
                    case TYPE.LOGIN:
                        // The same Basic client header that login() sends.
                        String auth = new String(Base64.encode("<client-id>:<client-secret>"
                                .getBytes(), Base64.NO_WRAP));
                        headers.put("Authorization", "Basic " + auth);
                        headers.put("App-Version", "2.0.2");

                        break;
                    case TYPE.WITH_TOKEN:
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");

                        headers.put("App-Version", "2.0.2");


                        SharedPreferences sharedPreferences = DpApplication.getInstance().
                                getSharedPreferences("deviceInfo", Context.MODE_PRIVATE);
                        // Every entry of the "deviceInfo" preferences becomes a header; token and
                        // id are put afterwards, so they replace any entries of the same name.
                        Map<String, String> headMap = (Map<String, String>) sharedPreferences.getAll();
                        headers.putAll(headMap);
                        // With no logged-in user, neither the token header nor the id header is
                        // sent.
                        if (DpApplication.getInstance().getAppUser() != null) {
                            headers.put("token", DpApplication.getInstance().getAppUser().getToken());
                            headers.put("id", DpApplication.getInstance().getAppUser().getId() + "");
                        }
                        break;
                    case TYPE.WITHOUT_TOKEN:
                        headers.put("App-Version", "2.0.2");
                        break;
                }
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // For these two endpoints only the "data" entry becomes the whole body and
                // operatorBy is not added; with {data:[1,2]} the body is "[1,2]", and with null
                // postParams Gson writes "null".
                if (getUrl().contains(ApiConstant.ORDER_DISTRIBUTE_BATCH) || getUrl().contains(ApiConstant.PREPAY_AGENCY_ACCEPT)) {
                    Map<String, Object> paras = new HashMap<String, Object>();
                    if (postParams != null) {
                        // When postParams is not null, paras is the caller's own map, so
                        // operatorBy below is written into that map as well.
                        paras = postParams;
                    }
                    return new Gson().toJson(paras.get("data")).getBytes();
                } else {
                    Map<String, Object> paras = new HashMap<String, Object>();
                    if (postParams != null) {
                        paras = postParams;
                    }
                    if (DpApplication.getInstance().getAppUser() != null) {
                        // For example {a:1} with user id 7 is sent as {"a":1,"operatorBy":"7"};
                        // the id is sent as text because of the appended "".
                        paras.put("operatorBy", DpApplication.getInstance().getAppUser().getId() + "");
                    }

                    String test3 = new Gson().toJson(paras);
                    JLog.e("test",test3);
                    // getBytes uses the platform default charset, which on Android is UTF-8.
                    return new Gson().toJson(paras).getBytes();
                }

            }
        };

        sRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
        // 不使用缓存
        sRequest.setShouldCache(false);
        sRequest.setTag(tag == null ? "" : tag);
        mRequestQueue.add(sRequest);
    }

    /**
     * promptBuilder doubles as a "dialog pending" flag. While it is non-null, further 520
     * responses do not stack a second dialog. Only the button click resets it, unless the
     * dialog could not be shown. With no top
     * activity nothing is shown, and the builder stays null so a later call can try again.
     */
    private void showDialog() {
            // Read fresh each time, because the activity on top can change between 520 responses.
            activity = DpApplication.getInstance().getTopActivity();
            if (promptBuilder == null && activity != null) {

                // A final local copy, so the click handler acts on the activity the dialog was
                // built on even if a later call reassigns the activity field.
                final Activity dialogActivity = activity;
                promptBuilder = new AlertDialog.Builder(activity);
                promptBuilder.setMessage("您的帐号已在另一个设备上登录,请重新登录");
                promptBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // LoginActivity is started before the current activity is finished, and
                        // promptBuilder is cleared so that a later 520 can raise a new dialog.
                        dialogActivity.startActivity(new Intent(dialogActivity, LoginActivity.class));
                        alertDialog.cancel();
                        promptBuilder = null;
                        dialogActivity.finish();
                    }
                });
                alertDialog = promptBuilder.create();
                // Not cancelable, so neither the back key nor a touch outside can dismiss it; the
                // button is the only way to clear the pending flag.
                alertDialog.setCancelable(false);

                if (!alertDialog.isShowing()) {
                    // Showing a dialog on a finishing activity would throw, so it is skipped and
                    // the flag is reset to let a later call try again.
                    if (!activity.isFinishing()) {
                        alertDialog.show();
                    } else {
                        promptBuilder = null;
                    }
                } else {
                    Logs.pjjlog("alertDialog showing");
                }

            }
    }


    /**
     * post返回List
     *
     * @param clas     列表元素的类型
     * @param listener 请求结果的回调函数
     */
    public <T> void asyncPostListRequest(String tag, String url,
                                         final Map<String, Object> postParams, final Class<T> clas, final OnDataChangedListListener<T> listener) {
        Logs.pjjlog(url);
        JLog.e("test",url);
        // Uses the same envelope, headers and body rules as asyncPostRequest with TYPE.WITH_TOKEN,
        // but turns data into a typed list.
        Utf8StringRequest sRequest = new Utf8StringRequest(
                Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logs.pjjlog("-----response" + response);
                        JLog.e("test",response);
                        try {
                            XResponse<String> xResponse = new XResponse<String>();
                            JSONObject object = new JSONObject(response);
                            xResponse.setStatus(object.optInt("resultCode"));
                            xResponse.setMsg(object.optString("message"));
                            if (xResponse.isSuccess()) {
                                String data = object.optString("data");
                                List<T> lists = new ArrayList<T>();

                                Gson gson = new Gson();
                                try {
                                    // data is re-parsed from text into a JSON array, and each
                                    // element is mapped to clas one at a time.
                                    JsonArray arry = new JsonParser().parse(data)
                                            .getAsJsonArray();
                                    for (JsonElement jsonElement : arry) {
                                        lists.add(gson.fromJson(jsonElement, clas));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                listener.onSuccess(lists);
                            } else {
                                // Same 520 handling as asyncPostRequest: blank the stored entry,
                                // commit, raise the dialog, and still report the error.
                                if (xResponse.getStatus() == 520 && xResponse.getMsg().equals("请先登录")) {
                                    SharedPreferences sp = DpApplication.getInstance().getSharedPreferences("account", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    Set<String> accountSet = sp.getStringSet("userName",new HashSet<String>());
                                    Iterator<String> iterator = accountSet.iterator();
                                    while (iterator.hasNext()){
                                        String accountSetForEach = iterator.next();
                                        if (DpApplication.getInstance().getAppUser() != null && accountSetForEach.equals(DpApplication.getInstance().getAppUser().getUsername())){
                                            editor.putString(accountSetForEach, "");
                                        }
                                    }
                                    editor.commit();
                                    showDialog();
                                }
                                listener.onError(xResponse.getStatus(), xResponse.getMsg());
                                Logs.pjjlog("-----" + xResponse.getMsg());
                                JLog.e("-----" , xResponse.getMsg());
                            }
                        } catch (JSONException e) {
                            listener.onError(444, "Json解析异常");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = ErrorHandler.handlerErrorResponse(error);
                listener.onError(444, errorMessage);
                Logs.pjjlog("-----response" + errorMessage);
                JLog.e("-----response" , errorMessage);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // There is no request type to choose here; the headers always match the WITH_TOKEN
                // case.
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("App-Version", "2.0.2");


                SharedPreferences sharedPreferences = DpApplication.getInstance().
                        getSharedPreferences("deviceInfo", Context.MODE_PRIVATE);
                Map<String, String> headMap = (Map<String, String>) sharedPreferences
                        .getAll();
                headers.putAll(headMap);
                if (DpApplication.getInstance().getAppUser() != null) {
                    headers.put("token", DpApplication.getInstance().getAppUser().getToken());
                    headers.put("id", DpApplication.getInstance().getAppUser().getId() + "");
                }

                return headers;

            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body rules are the same as in asyncPostRequest, including writing operatorBy
                // into the caller's map.
                if (getUrl().contains(ApiConstant.ORDER_DISTRIBUTE_BATCH) || getUrl().contains(ApiConstant.PREPAY_AGENCY_ACCEPT)) {
                    Map<String, Object> paras = new HashMap<String, Object>();
                    if (postParams != null) {
                        paras = postParams;
                    }
                    return new Gson().toJson(paras.get("data")).getBytes();
                } else {
                    Map<String, Object> paras = new HashMap<String, Object>();
                    if (postParams != null) {
                        paras = postParams;
                    }
                    if (DpApplication.getInstance().getAppUser() != null) {
                        paras.put("operatorBy", DpApplication.getInstance().getAppUser().getId() + "");
                    }
                    Logs.pjjlog("-----body" + new Gson().toJson(paras));
                    return new Gson().toJson(paras).getBytes();
                }

            }
        };
        sRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
        // 不使用缓存
        sRequest.setShouldCache(false);
        sRequest.setTag(tag == null ? "" : tag);
        mRequestQueue.add(sRequest);
    }


    /**
     * post返回String(普通)
     *
     * @param tag        用于取消请求的标记
     * @param url        请求的地址
     * @param postParams post上传的参数
     * @param listener   请求结果的回调函数
     */
    public void asyncPostRequestNormal(String tag, String url,
                                       final Map<String, String> postParams, final OnDataChangedListener<String> listener) {
        // Volley sends getParams as a URL-encoded form body. The response is passed on without any
        // envelope parsing, and no custom headers are added.
        StringRequest sRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JLog.e(TAG, response);
                        try {
                            // TextUtils.isEmpty treats null and "" alike, so both are reported as
                            // 444 "异常".
                            if (!TextUtils.isEmpty(response)) {
                                listener.onSuccess(response);
                            } else {
                                listener.onError(444, "异常");
                            }
                        } catch (Exception e) {
                            // This catch also catches an exception thrown by the caller's
                            // onSuccess, in which case onError runs as well.
                            listener.onError(444, "异常");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = ErrorHandler.handlerErrorResponse(error);
                listener.onError(444, errorMessage);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paras = new HashMap<String, String>();
                if (postParams != null) {
                    // Returns the caller's map itself; with null postParams the form body is
                    // empty.
                    paras = postParams;
                }
                return paras;
            }
        };
        sRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
        sRequest.setTag(tag == null ? "" : tag);
        mRequestQueue.add(sRequest);

    }

    /**
     * 取消tag所指定的网络请求
     *
     * @param tag 请求标签
     */
    public void asyncRequestCancel(String tag) {
        // The queue is null only before any instance exists. Passing a null tag makes Volley
        // throw, so requests created with a null tag are cancelled with "".
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


    /**
     * 下载图片(默认使用TokenImageLoader中设置的默认图片)
     *
     * @param imageUrl  下载地址
     * @param imageView 用于展示下载的图片
     */
    public void downloadImage(String imageUrl, ImageView imageView) {
        // No-op callbacks, the token switched on, and the loading_image resource as the default
        // image.
        downloadImage(imageUrl, imageView, true, new OnDataChangedListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int status, String message) {
            }
        });
    }

    /**
     * 下载图片(默认使用TokenImageLoader中设置的默认图片)
     *
     * @param imageUrl  下载地址
     * @param imageView 用于展示下载的图片
     * @param listener  下载结果的监听
     */
    public void downloadImage(String imageUrl, ImageView imageView,
                              OnDataChangedListener<String> listener) {
        downloadImage(imageUrl, imageView, true, listener);
    }

    /**
     * 下载图片(默认使用TokenImageLoader中设置的默认图片)
     *
     * @param imageUrl  下载地址
     * @param imageView 用于展示下载的图片
     * @param hasToken  是否需要携带安全认证
     */
    public void downloadImage(String imageUrl, ImageView imageView, boolean hasToken) {
        // Uses the loading_image resource for both the placeholder and the error image.
        downloadImage(imageUrl, imageView, R.drawable.loading_image, hasToken, new OnDataChangedListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int status, String message) {
            }
        });
    }

    /**
     * 下载图片(默认使用TokenImageLoader中设置的默认图片)
     *
     * @param imageUrl  下载地址
     * @param imageView 用于展示下载的图片
     * @param hasToken  是否需要携带安全认证
     * @param listener  下载结果的监听
     */
    public void downloadImage(String imageUrl, ImageView imageView, boolean hasToken, OnDataChangedListener<String> listener) {
        downloadImage(imageUrl, imageView, R.drawable.loading_image, hasToken, listener);
    }

    /**
     * 下载图片(自己设置默认图片)
     *
     * @param imageUrl  下载地址
     * @param imageView 用于展示下载的图片
     * @param hasToken  是否需要携带安全认证
     * @param listener  下载结果的监听
     */
    public void downloadImage(String imageUrl, ImageView imageView,
                              int defaultImgResourceID, boolean hasToken, OnDataChangedListener<String> listener) {
        // A null or empty URL does nothing at all: no request is made, no callback runs, and the
        // view keeps its current image.
        if (!TextUtils.isEmpty(imageUrl)) {
            TokenImageLoader imageLoader = null;
            String accessToken = "";
            // With hasToken false the token stays "", whatever login() stored.
            if (hasToken) {
                // The token is set only by a successful login() on this instance. Without it, no
                // token is sent.
                if (getToken() != null) {
                    accessToken = getToken().getAccess_token();
                }
            }
            // A new loader is built on every call, but it shares the queue and the
            // OAuthBitmapCache singleton, so cached bitmaps carry over between calls.
            imageLoader = new TokenImageLoader(accessToken, mRequestQueue,
                    OAuthBitmapCache.getInstance());
            TokenImageLoader.MyImageListener imageListener;
            // The view's tag picks the listener: untagged views get the plain listener, and tagged
            // views get one that is also given imageUrl.
            if (imageView.getTag() == null) {
                imageListener = TokenImageLoader
                        .getImageListener(imageView, defaultImgResourceID,
                                defaultImgResourceID);
                imageLoader.get(imageUrl, imageListener, listener);
            } else {
                imageListener = TokenImageLoader
                        .getAntiConfusionImageListener(imageView, defaultImgResourceID,
                                defaultImgResourceID, imageUrl);
                imageLoader.get(imageUrl, imageListener, listener);
            }

        }
    }

    public void uploadImage(String url, Map<String, Object> params,
                            OnDataChangedListener<List<String>> listener,
                            ProgressListener progressListener, String... imgPath) {
        // Each call builds a new HttpMultipartPost that carries every image path and starts it;
        // results reach listener and progressListener through that object.
        HttpMultipartPost post = new HttpMultipartPost(url, params, listener, progressListener, imgPath);
        post.execute();
    }

    public TokenImageLoader getTokenImageLoader() {
        // A loader that carries no access token and shares the same queue and bitmap cache.
        TokenImageLoader tloader = new TokenImageLoader(mRequestQueue, OAuthBitmapCache.getInstance());
        return tloader;
    }

    /**
     * Static, so it relies on the static queue already built by getHttpUtil or the constructor. It
     * posts a password grant using credentials from BuildConfig.
     */
    public static void PostHybrisWithToken(String url, final Map<String, Object> params, final OnDataChangedListener listener) {

        StringRequest sRequest = new StringRequest(Request.Method.POST, "https://auth.example/authorizationserver/oauth/token",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        HybrisToken token = new Gson().fromJson(response, HybrisToken.class);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paras = new HashMap<String, String>();
                paras.put("grant_type", "password");
                paras.put("username", BuildConfig.HYBRIS_USERNAME);
                paras.put("password", BuildConfig.HYBRIS_PASSWORD);
                return paras;
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                BASE64Encoder base64Encoder = new BASE64Encoder();
                String text = BuildConfig.HYBRIS_CLIENT;
                // BASE64Encoder turns the BuildConfig client string into the Basic authorization
                // value.
                String auth = base64Encoder.encode(text.getBytes());
                headers.put("Authorization", "Basic " + auth);
                return headers;
            }
        };
        mRequestQueue.add(sRequest);

    }


    /**
     * hybris http post请求请求access_token则需要调用这个方法
     */
    public void post2HybrisWithAccessToken(String tag, String url, final Map<String, Object> params, final OnDataChangedListener listener) {

        // First step of a chain: fetch a token with the mobile credentials, then send the real
        // POST. No retry policy is set here, so Volley's default applies.
        StringRequest sRequest = new StringRequest(Request.Method.POST, ApiConstant.HYBRIS_ACCESS_TOKEN,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        HybrisToken token = null;
                        try {
                            // Gson returns null for an empty body and throws on malformed JSON;
                            // both paths end in the null check and report 400.
                            token = new Gson().fromJson(response, HybrisToken.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (token == null) {
                            listener.onError(400, "获取 hybris access_token 失败，可能是服务器正在部署");
                            return;
                        }
                        // Second step: asyncPostRequest with the WITH_TOKEN headers, with the
                        // token added as a query parameter, so "/orders" becomes
                        // "/orders?access_token=T".
                        asyncPostRequest(tag, url + "?access_token=" + token.getAccess_token(), params, listener);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Reports the same 400 message as a null token, so callers cannot tell a network
                // failure apart from an unreadable token response.
                listener.onError(400, "获取 hybris access_token 失败，可能是服务器正在部署");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paras = new HashMap<String, String>();
                paras.put("grant_type", "password");
                paras.put("username", BuildConfig.MOBILE_USERNAME);
                paras.put("password", BuildConfig.MOBILE_PASSWORD);
                return paras;
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                BASE64Encoder base64Encoder = new BASE64Encoder();
                String text = BuildConfig.MOBILE_CLIENT;
                String auth = base64Encoder.encode(text.getBytes());
                headers.put("Authorization", "Basic " + auth);
                return headers;
            }
        };
        // Caching is off, so each call fetches a fresh token instead of reusing a cached response.
        sRequest.setShouldCache(false);
        mRequestQueue.add(sRequest);

    }
}
