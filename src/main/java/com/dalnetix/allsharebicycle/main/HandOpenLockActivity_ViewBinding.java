/*
 * Connects a HandOpenLockActivity's fields to views found by id under a root view, and sends
 * debounced clicks on the commit view to onViewClicked. Lookups fail when a required view is
 * missing or of the wrong type; unbind reverses the wiring and may run once.
 */
package com.dalnetix.allsharebicycle.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;

public class HandOpenLockActivity_ViewBinding implements Unbinder {
    private HandOpenLockActivity target;

    /**
     * Held separately so unbind can detach the listener after the target's field is nulled.
     */
    private View tvCommitView;

    public HandOpenLockActivity_ViewBinding(final HandOpenLockActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
        target.etBikeno = Utils.findRequiredViewAsType(source, R.id.et_bikeno, "field 'etBikeno'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // Debouncing drops quick repeat taps, so one press triggers a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HandOpenLockActivity target = this.target;
        // A nulled target marks an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etBikeno = null;
        target.tvCommit = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
