/*
 * Scales a single view from code, and converts pixel sizes back to design units using the design
 * and screen sizes held by AutoLayoutConifg.
 */
package com.zhy.autolayout.utils;

import android.view.View;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    public static void auto(View v, int baseWidth, int baseHeight) {
        AutoLayoutInfo autoLayoutInfo = AutoLayoutInfo.getAttrFromView(v, baseWidth, baseHeight);
        // When getAttrFromView returns null, the view is left unchanged.
        if (autoLayoutInfo != null)
            autoLayoutInfo.fillAttrs(v);
    }

    public static void auto(View view) {
        auto(view,3,3);
    }

    public static int toDesignWidth(int width){
        int designWidth = AutoLayoutConifg.getInstance().getDesignWidth();
        int screenWidth = AutoLayoutConifg.getInstance().getScreenWidth();
        int result = designWidth * width;
        // Rounds up: design width 720, screen width 1080 and width 100 give 72000 / 1080 = 66.67,
        // returned as 67, while an exact 108 gives 72; screenWidth must be non-zero.
        if(result % screenWidth == 0) return result/screenWidth;
        else return result/screenWidth + 1;
    }

    public static int toDesignHeight(int height){
        int designHeight = AutoLayoutConifg.getInstance().getDesignHeight();
        int screenHeight = AutoLayoutConifg.getInstance().getScreenHeight();
        int result = designHeight * height;
        if(result % screenHeight == 0) return result/screenHeight;
        else return result/screenHeight + 1;
    }
}
