/*
 * Volley string request that decodes every response body as UTF-8, ignoring any charset named in
 * the response headers.
 */
package com.valmeza.dongpengapp.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * 不论响应头声明的字符集，一律按 UTF-8 解析返回内容的 StringRequest
 */
public class Utf8StringRequest extends StringRequest {

    public Utf8StringRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String parsed = new String(response.data, "UTF-8");
            // Cache headers are still parsed, so Volley's response cache treats this request like
            // any other StringRequest.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            return Response.error(new ParseError(e));
        }
    }
}
