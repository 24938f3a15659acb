package com.zhy.autolayout.c;

import android.view.View;

import com.zhy.autolayout.a_2;

public class b {

    public static void a(View v, int baseWidth, int baseHeight) {
        a_2 autoLayoutInfo = a_2.a(v, baseWidth, baseHeight);
        if (autoLayoutInfo != null)
            autoLayoutInfo.a(v);
    }

    public static void a(View view) {
        a(view,3,3);
    }

    public static int a(int width){
        int designWidth = com.zhy.autolayout.b.a.c().d();
        int screenWidth = com.zhy.autolayout.b.a.c().f();
        int result = designWidth * width;
        if(result % screenWidth == 0) return result/screenWidth;
        else return result/screenWidth + 1;
    }

    public static int b(int height){
        int designHeight = com.zhy.autolayout.b.a.c().e();
        int screenHeight = com.zhy.autolayout.b.a.c().g();
        int result = designHeight * height;
        if(result % screenHeight == 0) return result/screenHeight;
        else return result/screenHeight + 1;
    }
}
