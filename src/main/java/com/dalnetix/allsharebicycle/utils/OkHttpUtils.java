/*
 * Singleton wrapper around one OkHttpClient that builds GET, JSON-POST, form and upload requests
 * against a host URL. Every request goes through setResponse, which enqueues it asynchronously and
 * parses the reply into the caller's class. The listener is then called on the main thread through
 * a Handler. Transport failures and unparsable replies both reach the listener as an error
 * response built from a shared BaseResponse, so callers only ever see one callback.
 */
package com.dalnetix.allsharebicycle.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.dalnetix.allsharebicycle.network.BaseRequest;
import com.dalnetix.allsharebicycle.network.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpUtils {
    /**
     * Content type used for the serialized JSON body built in getJsonBody.
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");


    /**
     * get and post(String, RequestBody) append option to this URL; post(String, BaseRequest) uses
     * it unchanged; uploadimg replaces its last path segment with "mixed".
     */
    private String HOST_URL = "http://app.service.example:8080/reportapi/request/post";
    private static OkHttpUtils okHttpUtils;
    private OkHttpClient client;
    /**
     * Reused by getErrResponse, which runs only inside runnables posted to the main-thread
     * handler, so its mutations happen one at a time on that thread.
     */
    private BaseResponse errBasic;
    /**
     * Bound to the main looper, so every OnOkHttpListener callback runs on the UI thread.
     */
    private Handler handler;

    private OkHttpUtils() {
        // A system property named allshare.host.url overrides the default host when set.
        HOST_URL = System.getProperty("allshare.host.url", HOST_URL);
        client = new OkHttpClient();
        errBasic = new BaseResponse();
        // Only the connect timeout is set, to 10 seconds; read and write timeouts keep the client
        // defaults.
        client.setConnectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        // NO_PROXY makes the client connect directly, ignoring any system proxy settings.
        client.setProxy(Proxy.NO_PROXY);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance and one
     * client.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (okHttpUtils == null) {
            okHttpUtils = new OkHttpUtils();
        }
        return okHttpUtils;
    }

    /**
     * A null request yields a null body; otherwise the request is serialized with JsonUtil, logged
     * and sent as the body text.
     */
    public RequestBody getJsonBody(BaseRequest requst) {
        RequestBody formBody = null;
        if (requst != null) {
            String params = JsonUtil.toString(requst);
            Log.i(">>>>--请求参数", params);
            formBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, params);
        }
        return formBody;
    }

    /**
     * The form gets only fields whose value is non-empty, and the URL-style string is built just
     * for logging. With option "login" and fields a="1", b="", the body holds a=1 and the log
     * shows HOST_URL + "login?a=1", because the substring drops the trailing '&'. A null request
     * gives an empty form.
     */
    public RequestBody getBody(String option, BaseRequest basicRequest) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        StringBuffer params = new StringBuffer();
        params.append(HOST_URL).append(option).append("?");
        if (basicRequest != null) {
            Map<String, String> map = JsonUtil.getMapStr(JSON.toJSONString(basicRequest));
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    params.append(key).append("=").append(value).append("&");
                    builder.add(key, value);
                }
            }
            Log.i(">>>>" + option + "--请求", params.toString().substring(0, params.toString().length() - 1));
        }
        return builder.build();
    }

    public <T> void get(String option, final Class<T> entity, final OnOkHttpListener listener) {
        Log.i(">>>>--请求", HOST_URL + option);
        Request request = new Request.Builder().url(HOST_URL + option).build();
        setResponse(option, request, entity, listener);
    }

    /**
     * Unlike get, option is used as the full URL, not appended to HOST_URL.
     */
    public <T> void getLock(String option, final Class<T> entity, final OnOkHttpListener listener) {
        Log.i(">>>>--请求", option);
        Request request = new Request.Builder().url(option).build();
        setResponse(option, request, entity, listener);
    }

    /**
     * The sign header is the md5 of the same JSON sent as the body. Option is not added to the
     * URL; it only tags the response through setUrl.
     */
    public <T> void post(String option, BaseRequest basicRequest, final Class<T> entity, final OnOkHttpListener listener) {
        RequestBody formBody = getJsonBody(basicRequest);
        String sign = StringUtil.md5(JsonUtil.toString(basicRequest));
        Log.i(">>>>--请求", HOST_URL + ">>>sign="+sign);
        Request request = new Request.Builder().url(HOST_URL).header("sign",sign).post(formBody).build();
        setResponse(option, request, entity, listener);
    }

    public <T> void post(String option, RequestBody formBody, final Class<T> entity, final OnOkHttpListener listener) {
        Log.i(">>>>--请求", HOST_URL + option);
        Request request = new Request.Builder().url(HOST_URL + option).post(formBody).build();
        setResponse(option, request, entity, listener);
    }

    public <T> void uploadimg(String option, RequestBody formBody, String sign, final Class<T> entity, final OnOkHttpListener listener) {
        // 创建一个请求对象
        Log.v(">>>", formBody.toString());
        // For the default host, ".../reportapi/request/post" becomes
        // ".../reportapi/request/mixed"; the caller supplies the sign.
        Request request = new Request.Builder().url(HOST_URL.substring(0, HOST_URL.lastIndexOf('/') + 1) + "mixed").header("sign",sign).post(formBody).build();
        setResponse(option, request, entity, listener);
    }

    public <T> void uploadRegister(String option, RequestBody formBody, final Class<T> entity, final OnOkHttpListener listener) {
        // Option is the complete target URL here.
        final Request request = new Request.Builder().url(option).post(formBody).build();
        setResponse(option, request, entity, listener);
    }

    /**
     * Called exactly once per request on the main thread, with either the parsed reply or an error
     * response whose url is the request's option.
     */
    public interface OnOkHttpListener {
        void onOkResponse(BaseResponse basic);
    }

    public RequestBody getFileBody(BaseRequest basicRequest, String filePath) {
        File file = new File(filePath);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        StringBuffer params = new StringBuffer();
        params.append(HOST_URL).append("?").append("json=").append(JsonUtil.toString(basicRequest)).append("&file=").append(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Log.i(">>>--请求", params.toString());
        return builder.build();
    }

    /**
     * enqueue runs the call on an OkHttp worker thread; both callbacks only hand results to the
     * main-thread handler.
     */
    private <T> void setResponse(final String option, Request request, final Class<T> entity, final OnOkHttpListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onOkResponse(getErrResponse(option, entity));
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // string() reads the whole body into memory on the worker thread and consumes it,
                // so it can be read only this once.
                final String data = response.body().string();
                Log.i(">>>>" + option + "--返回", data);
                final BaseResponse basic = JsonUtil.getObj(data, entity);// 得到服务器返回的具体内容
                if (null != basic) {
                    // Tags the response with option so a shared listener can tell which request it
                    // answers.
                    basic.setUrl(option);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onOkResponse(basic);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onOkResponse(getErrResponse(option, entity));
                        }
                    });
                }

            }
        });
    }

    /**
     * The shared errBasic is filled in, serialized and parsed back as entity, so the listener
     * receives the caller's expected class with the error, success=false and url fields set.
     */
    private <T> BaseResponse getErrResponse(String option, Class<T> entity) {
        errBasic.setError("网络错误");
        errBasic.setSuccess(false);
        errBasic.setUrl(option);
        return JsonUtil.getObj(JsonUtil.toString(errBasic), entity);
    }
}
