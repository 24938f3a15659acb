// Stand-in for the AutoLayout library's per-view list of layout attributes.
package com.zhy.autolayout;

import android.view.View;

import com.zhy.autolayout.attr.AutoAttr;

import java.util.ArrayList;
import java.util.List;

public class AutoLayoutInfo {
    private final List<AutoAttr> attrs = new ArrayList<>();

    public void addAttr(AutoAttr attr) {
        attrs.add(attr);
    }

    public void fillAttrs(View view) {
        for (AutoAttr attr : attrs) {
            attr.apply(view);
        }
    }

    public static AutoLayoutInfo getAttrFromView(View view, int baseWidth, int baseHeight) {
        // Returns no attributes, whereas the library reads them from the view's layout.
        return new AutoLayoutInfo();
    }

    @Override
    public String toString() {
        return "AutoLayoutInfo{" + attrs + '}';
    }
}
