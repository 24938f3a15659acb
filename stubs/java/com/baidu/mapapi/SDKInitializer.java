// Stand-in for the Baidu map SDK (renderer, not rebuilt): initialising it does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
