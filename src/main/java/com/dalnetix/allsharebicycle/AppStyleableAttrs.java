package com.dalnetix.allsharebicycle;

/**
 * 自定义控件的属性数组
 */
public final class AppStyleableAttrs {
    public static final class Styleables {
        /** 0 右按钮图 1 左按钮图 2 右文字 3 左文字 4 右文字色 5 左文字色 6 标题色 ... 10 显示搜索框 */
        public static final int[] CustomToolBar = R.styleable.CustomToolBar;
    }
}
