// Stand-in for the MaterialRefreshLayout library (not served): a pull down on content that is at its top
// starts a refresh, a pull up on content that is at its end starts a load more; finishRefresh() and
// finishRefreshLoadMore() end them.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > slop()
                && !canScroll(ev.getY() > downY ? -1 : 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                // A pull past 8 dp fires only when the finger lifts, and no header or progress is
                // drawn, unlike the library, which shows an animated header while the user pulls.
                if (listener == null || Math.abs(dy) <= slop() || refreshing || loadingMore) {
                    return true;
                }
                if (dy > 0 && !canScroll(-1)) {
                    refreshing = true;
                    listener.onRefresh(this);
                } else if (dy < 0 && !canScroll(1)) {
                    loadingMore = true;
                    listener.onRefreshLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    private float slop() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    private boolean canScroll(int direction) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(direction);
    }
}
