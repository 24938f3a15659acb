// Stand-in for the AutoLayout library's resource ids: its layout_auto_basewidth/baseheight attributes are
// declared in the app's res/values/attrs.xml.
package com.zhy.autolayout;

import com.dalnetix.allsharebicycle.R;

public final class b_2 {
    public static final class a {
        public static final int[] AutoLayout_Layout = R.styleable.AutoLayout_Layout;
        public static final int AutoLayout_Layout_layout_auto_basewidth = R.styleable.AutoLayout_Layout_layout_auto_basewidth;
        public static final int AutoLayout_Layout_layout_auto_baseheight = R.styleable.AutoLayout_Layout_layout_auto_baseheight;
    }
}
