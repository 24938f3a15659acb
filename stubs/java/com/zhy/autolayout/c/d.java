// Stand-in for the AutoLayout library's log helper.
package com.zhy.autolayout.c;

import android.util.Log;

public class d {
    public static void a(String msg) {
        Log.d("AUTO_LAYOUT", msg);
    }
}
