/*
 * Binds CaptureActivity's preview surface and manual-entry text view from a root view, and wires
 * the text view's click to onHandInputClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as root. unbind clears the fields and the click
 * listener and may run only once.
 */
package com.dalnetix.allsharebicycle.google.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;

/** Hand-written equivalent of what butterknife-compiler 8.8.1 would generate. */
public class CaptureActivity_ViewBinding implements Unbinder {
    private CaptureActivity target;
    private View viewHandInput;

    @UiThread
    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
        this.target = target;
        View view;
        // The findRequired helpers throw IllegalStateException naming the field when an id is
        // absent, so a layout missing either view fails at bind time.
        target.svPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'svPreview'", SurfaceView.class);
        view = Utils.findRequiredView(source, R.id.tv_hand_input, "field 'tvHandInput' and method 'onHandInputClicked'");
        target.tvHandInput = Utils.castView(view, R.id.tv_hand_input, "field 'tvHandInput'", TextView.class);
        // The view is kept so unbind can remove its listener later.
        viewHandInput = view;
        // The debouncing listener ignores further clicks until the main thread's queue has run, so
        // a quick double tap opens the manual-entry screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandInputClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptureActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.svPreview = null;
        target.tvHandInput = null;
        viewHandInput.setOnClickListener(null);
        viewHandInput = null;
    }
}
