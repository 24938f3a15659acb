/*
 * WebView preset with JavaScript on and a plain WebViewClient. Setting any client makes the view
 * load navigated links itself instead of handing them to an external browser.
 */
package com.dalnetix.allsharebicycle.allview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示 H5 页面的 WebView：开启 JavaScript，页面内的链接在本控件中打开
 */
public class LiveWebView extends WebView {

    public LiveWebView(Context context) {
        this(context, null);
    }

    public LiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
