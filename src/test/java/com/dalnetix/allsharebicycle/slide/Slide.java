/*
 * Drives screens as a user would under Robolectric's main looper. Clicks and swipes are followed
 * by a 50 ms looper advance, so posted and delayed work runs. Started screens are read from the
 * application's queue of started intents and then built for real, and list rows are reached by
 * scrolling the screen's recycleview to them. All methods are static and keep no state of their
 * own.
 */
package com.dalnetix.allsharebicycle.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Short helpers for the personal centre's tests: a lapsed session's stored user, the started screens, rows, text, swipes. */
final class Slide {
    private Slide() {
    }

    /** A stored user record whose phone the backend does not know: a lapsed session. */
    static String storeUnknownUser(String phone) {
        // Called only for its effect; the returned server is not used.
        TestSupport.server();
        // Only a phone field is written, and the login flags are left unset.
        SharedPreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "USER_NAME_CURRENT",
                "{\"phone\":\"" + phone + "\"}");
        return phone;
    }

    /** The next started screen, which must be of class cls. */
    static Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so successive calls check the
        // screens in the order they started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next started screen, created and shown. */
    static <T extends Activity> T follow(Class<T> cls) {
        // Building from the started intent keeps its extras.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** Clicks a view as a tap does, then lets ButterKnife's debounce and the click's work run. */
    static void click(View view) {
        view.performClick();
        frame();
    }

    /** Runs what is due on the main looper, a layout pass included. */
    static void frame() {
        // Advancing the clock 50 ms also runs posts delayed up to then, which a plain idle would
        // leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(com.dalnetix.allsharebicycle.R.id.recycleview);
        // Zero before an adapter is set, so polling can begin before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at position, scrolled into view. */
    static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(com.dalnetix.allsharebicycle.R.id.recycleview);
        // The scroll takes effect at the next layout, which frame runs; without it an off-screen
        // position would have no holder.
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches from the decor view, so views outside the content view are found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String toast() {
        // Null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The clickable status text (empty, error, no network) of a MultipleStatusView, or null. */
    static TextView status(ViewGroup statusView) {
        // Returns the first visible TextView child, skipping hidden layouts and any other kind of
        // child view.
        for (int i = 0; i < statusView.getChildCount(); i++) {
            View child = statusView.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) return (TextView) child;
        }
        return null;
    }

    /** A finger drawn vertically across view, from fromY to toY. */
    static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Four events: down at fromY, moves to the midpoint and to toY, and up at toY, with event
        // times 10 ms apart from t.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // x is the view's horizontal centre; the final 0 is the meta state.
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], view.getWidth() / 2f, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        frame();
    }
}
