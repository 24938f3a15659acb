// Stand-in for the MultipleStatusView library (not served): the XML children are the content; the
// other states (empty, error, loading, no network) hide them behind one plain text.
// A click on the empty, error or no-network text calls the retry listener.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {
    private TextView statusText;
    private View.OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void showEmpty() {
        // Each state is a fixed text here, whereas the library inflates a layout for each state
        // that XML attributes such as emptyView can replace.
        showStatus("暂无数据", true);
    }

    public void showError() {
        showStatus("加载失败，点击重试", true);
    }

    public void showLoading() {
        showStatus("加载中...", false);
    }

    public void showNoNetwork() {
        showStatus("网络异常，点击重试", true);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusText ? GONE : VISIBLE);
        }
    }

    private void showStatus(String text, boolean retry) {
        if (statusText == null) {
            statusText = new TextView(getContext());
            statusText.setGravity(Gravity.CENTER);
            addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusText ? VISIBLE : GONE);
        }
        statusText.setText(text);
        statusText.setOnClickListener(retry ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        } : null);
        statusText.setClickable(retry);
    }
}
