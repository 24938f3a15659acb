package com.dalnetix.allsharebicycle.base;

import android.view.View;

/**
 * mvp BaseView
 */

public interface BaseView {
    /**
     * 抽象mvp baseView
     */

    void setRightClickListener(View.OnClickListener listener);

    void showEmptyView();

    void showLoading();

    void hideLoading();

}
