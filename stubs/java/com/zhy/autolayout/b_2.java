// Stand-in for the AutoLayout library's resource ids: the layout_auto_basewidth/baseheight attributes are
// not declared here, so two framework attributes hold their places and read as unset.
package com.zhy.autolayout;

public final class b_2 {
    public static final class a {
        public static final int[] AutoLayout_Layout = {android.R.attr.layout_width, android.R.attr.layout_height};
        public static final int AutoLayout_Layout_layout_auto_basewidth = 0;
        public static final int AutoLayout_Layout_layout_auto_baseheight = 1;
    }
}
