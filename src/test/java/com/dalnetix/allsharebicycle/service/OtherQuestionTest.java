/*
 * Checks that the other-questions list shows exactly three rows, each with its title, and that
 * tapping a row starts the screen that row belongs to.
 */
package com.dalnetix.allsharebicycle.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.mainservice.fix.FixActivity;
import com.dalnetix.allsharebicycle.mainservice.lock.LockActivity;
import com.dalnetix.allsharebicycle.mainservice.question.OtherQusetionActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.MineSchelduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherQuestionTest {

    /**
     * Rows are tapped in order on one screen, each tap's started activity being taken off the
     * queue before the next.
     */
    @Test
    public void eachQuestionOpensItsScreen() {
        OtherQusetionActivity screen = Robolectric.buildActivity(OtherQusetionActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycleview);
        String[] titles = {"历史行程", "发现车辆故障", "开不了锁"};
        Class<?>[] opens = {MineSchelduleActivity.class, FixActivity.class, LockActivity.class};
        // The count is checked first so the loop below covers every row and no extra row goes
        // unnoticed.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TextView row = (TextView) Steps.row(list, i).itemView.findViewById(R.id.tv_content);
            assertEquals(titles[i], row.getText().toString());
            Steps.tapRow(list, i);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // activity its own row started.
            assertEquals(opens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
