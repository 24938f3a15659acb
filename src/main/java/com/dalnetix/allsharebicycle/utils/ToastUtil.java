/*
 * Shows short toasts through a lazily created single instance, using the application context so
 * that no activity is needed.
 */
package com.dalnetix.allsharebicycle.utils;

import android.widget.Toast;

import com.dalnetix.allsharebicycle.base.AllShareApplication;

/**
 * Toast 工具
 */
public class ToastUtil {
    private static ToastUtil instance;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showToast(String msg) {
        // Because the application context is used, a toast still shows after the screen that asked
        // for it has gone.
        Toast.makeText(AllShareApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNetErrorToast() {
        getInstance().showToast("网络错误，请检查网络设置");
    }
}
