/*
 * Reads and writes boolean and string values in one private SharedPreferences file, and can clear
 * that file wholesale.
 */
package com.dalnetix.allsharebicycle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnetix.allsharebicycle.base.AllShareApplication;

/**
 * 本地存储：所有键存于同一个文件
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "all_share_bicycle";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        // A missing key reads as false, and getSharedStringData likewise reads a missing key as
        // the empty string.
        return prefs(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** 清空全部存储（退出登录） */
    public static void clear() {
        // Uses the application context, so callers need no context of their own; every key is
        // removed, including USER_NAME_CURRENT and PM_IS_LOGIN, which other code reads.
        prefs(AllShareApplication.getAppContext()).edit().clear().apply();
    }
}
