/*
 * Static helpers that act on Robolectric screens as a user would and read back what is shown. Taps
 * and drags idle the main looper first, so work posted by the previous step has run. started takes
 * the recorded start off the queue, so successive calls see successive activities.
 */
package com.dalnetix.allsharebicycle.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.TestSupport;

/** What a user does and sees on a screen: taps, the text of a view or of a list row, pulls on a refresh layout. */
final class Screens {
    private Screens() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(RecyclerView list, int row, int id) {
        // findViewByPosition finds only rows that are laid out, so a row off screen gives null and
        // this throws.
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    /** A tap, after the looper has run what the last tap posted (ButterKnife's debounce). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static int rows(RecyclerView list) {
        // Gives -1 before an adapter is set, so a wait for zero rows cannot pass before the list
        // is filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The activity this one started last, checked to be of that class. */
    static Intent started(Activity activity, Class<?> screen) {
        // Waits with a peek, then takes the start off the shadow's queue so the next call checks
        // the following one.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger drag on the refresh layout: down pulls to refresh, up (at the list's end) loads more. */
    static void pull(View refresh, RecyclerView list, boolean down) {
        // Scrolling to the first or last row leaves the list at the edge where the drag counts as
        // refresh or load-more.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The drag stops 10 pixels short of each end: with a height of 800, down goes from y 10 to
        // 790 and up from 790 to 10, at x 50 over 20 ms.
        float from = down ? 10 : refresh.getHeight() - 10, to = down ? refresh.getHeight() - 10 : 10;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
    }
}
