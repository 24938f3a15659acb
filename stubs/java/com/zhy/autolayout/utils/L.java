// Stand-in for the AutoLayout library's log helper.
package com.zhy.autolayout.utils;

import android.util.Log;

public class L {
    public static void e(String msg) {
        Log.e("AUTO_LAYOUT", msg);
    }
}
