// Stand-in for the AutoLayout library's per-view list of layout attributes.
package com.zhy.autolayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<com.zhy.autolayout.a.a> attrs = new ArrayList<>();

    public void a(com.zhy.autolayout.a.a attr) {
        attrs.add(attr);
    }

    public void a(View view) {
        for (com.zhy.autolayout.a.a attr : attrs) {
            attr.a(view);
        }
    }

    public static a_2 a(View view, int baseWidth, int baseHeight) {
        return new a_2();
    }

    @Override
    public String toString() {
        return "AutoLayoutInfo{" + attrs + '}';
    }
}
