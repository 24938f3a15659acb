/*
 * Covers paying the deposit: the screen shows a 99 fee and two pay channels, and tapping pay
 * places an order at the test backend whose notify URL the test then fetches, as the payment
 * gateway would. Only after that callback does the backend mark the deposit paid; the screen then
 * finishes with a success toast and the cached user JSON gains depositStatus. Orders never
 * notified leave the deposit owed and the screen open.
 */
package com.dalnetix.allsharebicycle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BikeServer;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.b;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {
    private BikeServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.reset();
    }

    /** Opens the deposit screen for a signed-in user and waits until it shows the fee and the pay channels. */
    private DepositActivity open(String phone) {
        TestSupport.signIn(phone);
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        RecyclerView list = activity.recycleview;
        // Two rows exist only once the channel list has loaded and been laid out, so the fee and
        // labels are read after that.
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("99元", activity.tvMoney.getText().toString());
        assertEquals("支付宝", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay)).getText().toString());
        assertEquals("微信", ((TextView) list.getChildAt(1).findViewById(R.id.tv_pay)).getText().toString());
        return activity;
    }

    /** Taps pay, then waits (without running the app's looper) until the backend holds the new order. */
    private String payAndWaitForOrder(DepositActivity activity, String phone) throws InterruptedException {
        // The previous URL, possibly null, tells a second order for the same phone apart from the
        // first.
        String before = server.lastNotifyUrl(phone);
        activity.tvCommit.performClick();
        long deadline = System.currentTimeMillis() + 30_000;
        // Real sleeps instead of idling leave the app's reply callbacks queued on the main looper
        // until the caller idles it; the 30 s deadline turns a lost order into a failed assert.
        while (server.lastNotifyUrl(phone) == null || server.lastNotifyUrl(phone).equals(before)) {
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        return server.lastNotifyUrl(phone);
    }

    /** Taps a pay channel row; a user's next tap comes after the list has been laid out again. */
    private void choose(DepositActivity activity, int row) {
        activity.recycleview.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private boolean depositPaid(String phone) {
        return server.user(phone).getBooleanValue("depositStatus");
    }

    @Test
    public void paysTheDepositWithAlipay() throws Exception {
        String phone = "13900020001";
        DepositActivity activity = open(phone);
        choose(activity, 1);
        // Choosing the second row and then the first checks that the selection can move back to
        // row 0.
        choose(activity, 0);
        b.payNext();
        String notifyUrl = payAndWaitForOrder(activity, phone);
        assertFalse(depositPaid(phone));

        // A 200 means the backend accepted the callback, and the deposit reads as paid straight
        // after.
        HttpURLConnection gateway = (HttpURLConnection) new URL(notifyUrl).openConnection();
        assertEquals(200, gateway.getResponseCode());
        assertTrue(depositPaid(phone));

        TestSupport.idleUntil(activity::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        TestSupport.idleUntil(() -> JSON.parseObject(SharedPreferenceUtil.getSharedStringData(activity, "USER_NAME_CURRENT"))
                .getBooleanValue("depositStatus"));
    }

    @Test
    public void unpaidOrdersLeaveTheDepositOwed() throws Exception {
        String phone = "13900020002";
        DepositActivity activity = open(phone);
        payAndWaitForOrder(activity, phone);
        // With no row chosen the first channel is used: its jump toast comes first and an empty
        // toast last, two in all.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("正在跳转支付宝支付"));
        assertEquals("", ShadowToast.getTextOfLatestToast());

        choose(activity, 1);
        payAndWaitForOrder(activity, phone);
        // This toast text begins with a space, which the comparison keeps.
        TestSupport.idleUntil(() -> " 正在跳转微信支付".equals(ShadowToast.getTextOfLatestToast()));

        // Running what is left on the looper shows that nothing later closes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(depositPaid(phone));
    }
}
