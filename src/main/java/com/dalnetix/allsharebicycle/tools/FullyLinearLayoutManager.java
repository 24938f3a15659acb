/*
 * Adds nothing to LinearLayoutManager; its single constructor gives the default vertical,
 * non-reversed layout.
 */
package com.dalnetix.allsharebicycle.tools;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直列表，按全部条目的高度测量（嵌在滚动视图中也完整显示）；25.3.1 的 LinearLayoutManager 自动测量已做到
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
