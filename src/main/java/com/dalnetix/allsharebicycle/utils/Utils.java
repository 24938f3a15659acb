/*
 * Helpers shared by the app's screens: reading the signed-in user's phone from the cached record,
 * refreshing that record from the backend, looking up the device IP and app version, starting
 * activities, and one app-wide progress dialog. updateUserInfo writes the USER_NAME_CURRENT string
 * that getCurrentPloiceNo later parses. showProgressDialog and closeDialog share the static
 * progressDialog, so at most one such dialog is tracked at a time.
 */
package com.dalnetix.allsharebicycle.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetUserInfoRequest;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 常用工具
 */
public class Utils {
    /**
     * Holds the one dialog that showProgressDialog opened; it is null again once closeDialog has
     * run.
     */
    private static ProgressDialog progressDialog;

    /** 当前登录用户的手机号（USER_NAME_CURRENT 中的 phone），未登录时为空串 */
    public static String getCurrentPloiceNo(Context context) {
        JSONObject user = JsonUtil.getObj(SharedPreferenceUtil.getSharedStringData(context, "USER_NAME_CURRENT"),
                JSONObject.class);
        // user is null when the stored text can't be parsed, because getObj then returns null, and
        // a parsed record may lack phone; both cases give "".
        return user == null || user.getString("phone") == null ? "" : user.getString("phone");
    }

    public static String getCurrentVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /** 本机 IPv4 地址，优先非回环地址 */
    public static String getHostIP() {
        String loopback = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        if (!address.isLoopbackAddress()) {
                            // The first non-loopback IPv4 address wins at once. A loopback address
                            // is only remembered, the last one seen, and is returned when nothing
                            // else turns up; the result is null if there is none or the interfaces
                            // can't be listed.
                            return address.getHostAddress();
                        }
                        loopback = address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.e(">>>", e.toString());
        }
        return loopback;
    }

    public static void moveTo(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK lets this start an activity from a context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void moveTo(Context context, Activity activity, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Scene transitions exist from API 21 (Lollipop) on, so older devices get a plain
            // start.
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    public static void showProgressDialog(Context context, String msg) {
        closeDialog();
        // Closing first means a second call replaces the dialog rather than leaving the first one
        // showing untracked; the dialog is indeterminate and not cancelable, so only closeDialog
        // removes it.
        progressDialog = ProgressDialog.show(context, null, msg, true, false);
    }

    public static void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** 刷新本地缓存的用户信息 */
    public static void updateUserInfo(String phoneNo) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        GetUserInfoRequest.GetUserInfo parms = new GetUserInfoRequest.GetUserInfo();
        parms.setPhoneNo(phoneNo);
        request.setParms(parms);
        request.setMethod(Url.GET_USERINFO);
        request.setModule(Module.USER);
        OkHttpUtils.getInstance().post(Url.GET_USERINFO, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse response) {
                // Only a successful reply replaces the cached record; otherwise the previous
                // record stays as it was.
                if (response.isSuccess()) {
                    SharedPreferenceUtil.setSharedStringData(AllShareApplication.getAppContext(), "USER_NAME_CURRENT",
                            response.getResult());
                }
            }
        });
    }
}
