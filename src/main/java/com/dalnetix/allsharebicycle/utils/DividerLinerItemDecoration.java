/*
 * A RecyclerView divider with no behaviour of its own: the constructor hands context and
 * orientation unchanged to DividerItemDecoration.
 */
package com.dalnetix.allsharebicycle.utils;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线：orientation 1 为竖直列表，分割线取主题的 android:listDivider
 */
public class DividerLinerItemDecoration extends DividerItemDecoration {

    public DividerLinerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
