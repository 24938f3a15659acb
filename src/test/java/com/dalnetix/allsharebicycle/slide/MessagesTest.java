/*
 * Exercises the message list: paging with a pull-up, refreshing with a pull-down, opening a
 * message, and recovering from a first load that failed because the session had lapsed or the
 * network was down. Messages are seeded straight into the test backend per phone. Progress is
 * observed by polling row counts, toasts and the app's log output.
 */
package com.dalnetix.allsharebicycle.slide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.BikeServer;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.slide.minemessage.MessageDetialActivity;
import com.dalnetix.allsharebicycle.slide.minemessage.MineMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Adds messages numbered from to to, both inclusive, each with a title and an HTML paragraph
     * body.
     */
    private static void addMessages(String phone, int from, int to) {
        BikeServer server = TestSupport.server();
        for (int i = from; i <= to; i++) server.addMessage(phone, "消息" + i, "<p>内容" + i + "</p>", null);
    }

    @Test
    public void messagesArePagedRefreshedAndOpened() {
        String phone = TestSupport.signIn("13600000605");
        addMessages(phone, 1, 17);
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        Slide.click(Slide.row(centre, 2));
        MineMessageActivity messages = Slide.follow(MineMessageActivity.class);
        // With 17 messages seeded, the first page stops at 15 rows with the newest first, and the
        // next load brings the last 2.
        TestSupport.idleUntil(() -> Slide.rows(messages) == 15);
        assertEquals("消息17", Slide.text(Slide.row(messages, 0), R.id.tv_title));
        // The row shows the body without its paragraph markup; trim drops whitespace around it.
        assertEquals("内容17", Slide.text(Slide.row(messages, 0), R.id.tv_content).trim());

        View refresh = messages.findViewById(R.id.refresh);
        // Scrolling to the last row puts the list at its end, so the upward swipe counts as a
        // pull-up for more.
        Slide.row(messages, 14);
        Slide.swipe(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        TestSupport.idleUntil(() -> Slide.rows(messages) == 17);
        assertEquals("消息1", Slide.text(Slide.row(messages, 16), R.id.tv_title));

        // A third pull-up asks for the next page. Message 18 is added after it, to be found by the
        // later pull-down.
        Slide.swipe(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        addMessages(phone, 18, 18);
        Slide.row(messages, 0);
        // The empty third page leaves the list up and ends the load more, so the pull down is taken.
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag(">>>>getMessageList--返回").size() == 3);
        // Runs what the third reply posted before the row count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(17, Slide.rows(messages));
        // A downward swipe from 20% to 80% of the height is the pull-down; it reloads the first
        // page, so the list falls back to 15 rows with message 18 on top.
        Slide.swipe(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
        TestSupport.idleUntil(() -> Slide.rows(messages) == 15 && "消息18".equals(
                Slide.text(Slide.row(messages, 0), R.id.tv_title)));

        Slide.click(Slide.row(messages, 0));
        MessageDetialActivity detail = Slide.follow(MessageDetialActivity.class);
        assertEquals("内容18", Slide.text(detail, R.id.tv_content).trim());
    }

    @Test
    public void failedFirstLoadThenRetryShowsTheMessages() {
        // The stored user is unknown to the backend, so the first load is refused with a login
        // prompt.
        String phone = Slide.storeUnknownUser("13600000606");
        addMessages(phone, 1, 1);
        MineMessageActivity messages = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        TestSupport.idleUntil(() -> "请先登录".equals(Slide.toast()));
        Slide.started(LoginActivity.class);

        TestSupport.signIn(phone);
        // Once signed in, tapping the status text of the failed view retries the load.
        Slide.click(Slide.status((ViewGroup) messages.findViewById(R.id.main_multiplestatusview)));
        TestSupport.idleUntil(() -> Slide.rows(messages) == 1);
        assertEquals("消息1", Slide.text(Slide.row(messages, 0), R.id.tv_title));
    }

    @Test
    public void aPullDownAfterAFirstLoadWithoutNetworkShowsTheMessages() {
        String phone = TestSupport.signIn("13600000607");
        addMessages(phone, 1, 1);
        TestSupport.backendUnreachable();
        MineMessageActivity messages;
        try {
            messages = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
            TestSupport.idleUntil(() -> "网络错误，请检查网络设置".equals(Slide.toast()));
        } finally {
            // Runs even if building the screen or the wait fails, so later tests are not left with
            // an unreachable backend.
            TestSupport.backendReachable();
        }
        View refresh = messages.findViewById(R.id.refresh);
        // A pull-down on a screen whose first load failed has to fetch again and fill the list.
        Slide.swipe(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
        TestSupport.idleUntil(() -> Slide.rows(messages) == 1);
        assertEquals("消息1", Slide.text(Slide.row(messages, 0), R.id.tv_title));
    }
}
