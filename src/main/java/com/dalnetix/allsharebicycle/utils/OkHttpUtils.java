package com.dalnetix.allsharebicycle.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.f;
import com.squareup.okhttp.o;
import com.squareup.okhttp.s;
import com.squareup.okhttp.u;
import com.squareup.okhttp.v;
import com.squareup.okhttp.w;
import com.squareup.okhttp.x;
import com.dalnetix.allsharebicycle.network.BaseRequest;
import com.dalnetix.allsharebicycle.network.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpUtils {
    public static final s MEDIA_TYPE_MARKDOWN
            = s.a("text/x-markdown; charset=utf-8");


    private String HOST_URL = "http://app.service.example:8080/reportapi/request/post";
    private static OkHttpUtils okHttpUtils;
    private u client;
    private BaseResponse errBasic;
    private Handler handler;

    private OkHttpUtils() {
        HOST_URL = "http://app.service.example:8080/reportapi/request/post";
        client = new u();
        errBasic = new BaseResponse();
        client.a(10 * 1000, TimeUnit.SECONDS);
        client.a(Proxy.NO_PROXY);
        handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpUtils getInstance() {
        if (okHttpUtils == null) {
            okHttpUtils = new OkHttpUtils();
        }
        return okHttpUtils;
    }

    public w getJsonBody(BaseRequest requst) {
        w formBody = null;
        if (requst != null) {
            String params = JsonUtil.toString(requst);
            Log.i(">>>>--请求参数", params);
            formBody = w.a(MEDIA_TYPE_MARKDOWN, params.toString());
        }
        return formBody;
    }

    public w getBody(String option, BaseRequest basicRequest) {
        o builder = new o();
        StringBuffer params = new StringBuffer();
        params.append(HOST_URL).append(option).append("?");
        if (basicRequest != null) {
            Map<String, String> map = JsonUtil.getMapStr(JSON.toJSONString(basicRequest));
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (!TextUtils.isEmpty(value.toString())) {
                    params.append(key).append("=").append(value).append("&");
                    builder.a(key.toString(), value.toString());
                }
            }
            Log.i(">>>>" + option + "--请求", params.toString().substring(0, params.toString().length() - 1));
        }
        return builder.a();
    }

    public <T> void get(String option, final Class<T> entity, final OnOkHttpListener listener) {
        Log.i(">>>>--请求", HOST_URL + option);
        v request = new v.a().a(HOST_URL + option).a();
        setResponse(option, request, entity, listener);
    }

    public <T> void getLock(String option, final Class<T> entity, final OnOkHttpListener listener) {
        Log.i(">>>>--请求", option);
        v request = new v.a().a(option).a();
        setResponse(option, request, entity, listener);
    }

    public <T> void post(String option, BaseRequest basicRequest, final Class<T> entity, final OnOkHttpListener listener) {
        w formBody = getJsonBody(basicRequest);
        String jsonStr = JsonUtil.toString(basicRequest);
        String signKey = StringUtils.md5(jsonStr);
        Log.i(">>>>--请求", HOST_URL + ">>>sign="+signKey);
        v request = new v.a().a(HOST_URL).a("sign",signKey).a(formBody).a();
        setResponse(option, request, entity, listener);
    }

    public <T> void post(String option, w formBody, final Class<T> entity, final OnOkHttpListener listener) {
        Log.i(">>>>--请求", HOST_URL + option);
        v request = new v.a().a(HOST_URL + option).a(formBody).a();
        setResponse(option, request, entity, listener);
    }

    public <T> void uploadimg(String option, w formBody, String sign, final Class<T> entity, final OnOkHttpListener listener) {
        // 创建一个请求对象
        Log.v(">>>", formBody.toString());
        v request = new v.a().a("http://app.service.example:8080/reportapi/request/mixed").a("sign",sign).a(formBody).a();
        setResponse(option, request, entity, listener);
    }

    public <T> void uploadRegister(String option, w formBody, final Class<T> entity, final OnOkHttpListener listener) {
        final v request = new v.a().a(option).a(formBody).a();
        setResponse(option, request, entity, listener);
    }

    public interface OnOkHttpListener {
        void onOkResponse(BaseResponse basic);
    }

    public w getBody1(BaseRequest basicRequest, String filePath) {
        File file = new File(filePath);
        o builder = new o();
        StringBuffer params = new StringBuffer();
        params.append(HOST_URL).append("?").append("json=").append(JsonUtil.toString(basicRequest).toString()).append("&file=").append(w.a(s.a("application/octet-stream"), file));
        Log.i(">>>--请求", params.toString());
        return builder.a();
    }

    private <T> void setResponse(final String option, v request, final Class<T> entity, final OnOkHttpListener listener) {
        client.a(request).a(new f() {
            @Override
            public void onFailure(v request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onOkResponse(getErrResponse(option, entity));
                    }
                });
            }

            @Override
            public void onResponse(x response) throws IOException {
                final String data = response.e().f();
                Log.i(">>>>" + option + "--返回", data);
                final BaseResponse basic = JsonUtil.getObj(data, entity);// 得到服务器返回的具体内容
                if (null != basic) {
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

    private <T> BaseResponse getErrResponse(String option, Class<T> entity) {
        errBasic.setError("网络错误");
        errBasic.setSuccess(false);
        errBasic.setUrl(option);
        return (BaseResponse) JsonUtil.getObj(JsonUtil.toString(errBasic), entity);
    }
}
