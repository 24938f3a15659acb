/*
 * Adds a presenter to BaseActivity: it is created after the base onCreate, attached to this
 * activity on every onResume and detached in onDestroy. The unchecked cast to V needs subclasses
 * to implement V.
 */
package com.dalnetix.allsharebicycle.base;

import android.os.Bundle;

/**
 * Mvp Activity
 */

public abstract  class MvpActivity<V,P extends BasePresenter<V>> extends BaseActivity{
    /**
     * 抽象 mvp Activity 中的数据绑定
     */

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public abstract P createPresenter();
}
