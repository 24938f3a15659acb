/*
 * Callbacks a presenter uses to switch a screen among content, loading, empty and retry states;
 * showRetry receives the listener for the retry action.
 */
package com.dalnetix.allsharebicycle.base;

import android.view.View;

/**
 * mvp BaseView
 */

public interface BaseView {
    /**
     * 抽象mvp baseView
     */

    void showRetry(View.OnClickListener listener);

    void showContent();

    void showLoading();

    void showEmpty();

}
