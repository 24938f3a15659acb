package com.zhy.autolayout.c;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.a.f;
import com.zhy.autolayout.a.g;
import com.zhy.autolayout.a.h;
import com.zhy.autolayout.a.i;
import com.zhy.autolayout.a.j;
import com.zhy.autolayout.a.k;
import com.zhy.autolayout.a.l;
import com.zhy.autolayout.a.m;
import com.zhy.autolayout.a.n;
import com.zhy.autolayout.a.o;
import com.zhy.autolayout.a.p;
import com.zhy.autolayout.a.q;
import com.zhy.autolayout.a.r;
import com.zhy.autolayout.b_2;

public class a {

    private final static int[] b = {android.R.attr.textSize, android.R.attr.padding,
            android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight,
            android.R.attr.paddingBottom, android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom, android.R.attr.maxWidth,
            android.R.attr.maxHeight, android.R.attr.minWidth, android.R.attr.minHeight};
    private final ViewGroup a_3;
    private static com.zhy.autolayout.b.a c_3;

    public a(ViewGroup host) {
        this.a_3 = host;
        if (c_3 == null)
            a(host);
    }

    private void a(ViewGroup host) {
        c_3 = com.zhy.autolayout.b.a.c();
        c_3.a(host.getContext());
    }

    public void a() {
        com.zhy.autolayout.b.a.c().a();
        int N = a_3.getChildCount();
        for (int i = 0; i < N; i++) {
            View view = a_3.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof a_2) {
                final com.zhy.autolayout.a_2 info = ((a_2) params)
                        .a();
                if (info != null)
                    info.a(view);
            }
        }
    }

    public static com.zhy.autolayout.a_2 a(Context context,
                                                                      AttributeSet attrs) {

        final com.zhy.autolayout.a_2 info = new com.zhy.autolayout.a_2();

        TypedArray array = context.obtainStyledAttributes(attrs,
                b_2.a.AutoLayout_Layout);

        int baseWidth = array.getInt(b_2.a.AutoLayout_Layout_layout_auto_basewidth,
                0);
        int baseHeight = array.getInt(b_2.a.AutoLayout_Layout_layout_auto_baseheight,
                0);

        array.recycle();

        array = context.obtainStyledAttributes(attrs, b);
        int N = array.getIndexCount();
        for (int i = 0; i < N; i++) {
            int index = array.getIndex(i);
            TypedValue typedValue = array.peekValue(index);
            if (!c.a(typedValue))
                continue;
            int pixelVal;
            try {
                pixelVal = array.getDimensionPixelOffset(index, 0);
            } catch (Exception e) {
                continue;
            }
            switch (index) {
                case 0:
                    info.a(new q(pixelVal, baseWidth, baseHeight));
                    break;
                case 1:
                    info.a(new l(pixelVal, baseWidth, baseHeight));
                    break;

                case 2:
                    info.a(new n(pixelVal, baseWidth, baseHeight));
                    break;
                case 3:
                    info.a(new p(pixelVal, baseWidth, baseHeight));
                    break;
                case 4:
                    info.a(new o(pixelVal, baseWidth, baseHeight));
                    break;
                case 5:
                    info.a(new m(pixelVal, baseWidth, baseHeight));
                    break;

                case 6:
                    info.a(new r(pixelVal, baseWidth, baseHeight));
                    break;
                case 7:
                    info.a(new com.zhy.autolayout.a.b(pixelVal, baseWidth, baseHeight));
                    break;

                case 8:
                    info.a(new com.zhy.autolayout.a.c(pixelVal, baseWidth, baseHeight));
                    break;
                case 9:
                    info.a(new com.zhy.autolayout.a.e(pixelVal, baseWidth, baseHeight));
                    break;
                case 10:
                    info.a(new g(pixelVal, baseWidth, baseHeight));
                    break;
                case 11:
                    info.a(new f(pixelVal, baseWidth, baseHeight));
                    break;

                case 12:
                    info.a(new com.zhy.autolayout.a.d(pixelVal, baseWidth, baseHeight));
                    break;
                case 13:
                    info.a(new i(pixelVal, baseWidth, baseHeight));
                    break;
                case 14:
                    info.a(new h(pixelVal, baseWidth, baseHeight));
                    break;
                case 15:
                    info.a(new k(pixelVal, baseWidth, baseHeight));
                    break;
                case 16:
                    info.a(new j(pixelVal, baseWidth, baseHeight));
                    break;
            }
        }
        array.recycle();
        d.a(" getAutoLayoutInfo " + info.toString());
        return info;
    }


    public interface a_2 {
        com.zhy.autolayout.a_2 a();
    }
}
