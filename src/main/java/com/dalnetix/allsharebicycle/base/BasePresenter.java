/*
 * Holds a view of type T between attachView and detachView; after detach the field is null, so
 * presenter code must check it before use.
 */
package com.dalnetix.allsharebicycle.base;

/**
 * mvp BasePresenter
 */

public abstract class BasePresenter<T> {
    /**
     * 抽象mvp BasePresenter
     */

    public T view;

    public void attachView(T view){
        this.view = view;

    }

    public void detachView(){
        this.view = null;
    }

}
