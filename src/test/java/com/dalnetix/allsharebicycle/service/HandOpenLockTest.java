/*
 * Tests unlocking by typing a bike code: the screen checks the format locally, sends valid codes
 * to the test backend, and toasts what the backend answers, including deposit and certification
 * refusals, unknown or busy bikes, and a rider who is already on a ride. Each test starts from a
 * reset server with three free bikes. Signing in a different rider partway through a test switches
 * whose account the following requests use.
 */
package com.dalnetix.allsharebicycle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.main.HandOpenLockActivity;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;

import backend.BikeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HandOpenLockTest {
    private final BikeServer server = TestSupport.server();

    @Before
    public void setUp() {
        TestSupport.reset();
        // The reset empties the server, so the bikes are added again before every test, all at one
        // location.
        for (String code : new String[]{"500001", "500002", "500003"}) server.addBike(code, 39.915, 116.404);
    }

    /** The unlock screen as the scanner opens it from the home screen, with the code typed and sent. */
    private static HandOpenLockActivity type(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandOpenLockActivity.class)
                .putExtra("SOURCE_SHARE", 1);
        HandOpenLockActivity screen = Robolectric.buildActivity(HandOpenLockActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_bikeno)).setText(code);
        screen.findViewById(R.id.tv_commit).performClick();
        return screen;
    }

    /**
     * Backend answers arrive asynchronously, so the helper idles the main looper until the newest
     * toast is the expected one rather than reading it at once.
     */
    private static void toast(String expected) {
        TestSupport.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void typedCodeUnlocksTheBikeAndStartsARide() throws Exception {
        // A rider signed in with true gets through the deposit and certification checks, while one
        // signed in with false is refused, as the second test shows.
        String phone = Steps.signIn("13900000501", true);
        HandOpenLockActivity screen = type("500001");

        TestSupport.idleUntil(screen::isFinishing);
        assertEquals("开锁成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.bike("500001").getBooleanValue("free"));
        JSONObject ride = server.task(server.lastTaskNo(phone));
        assertEquals("500001", ride.getString("bicycleCode"));
        // The new ride records the bike code and a status the backend sets to 2.
        assertEquals(2, ride.getIntValue("status"));
    }

    @Test
    public void wrongCodesAndTheBackendsRefusalsAreToasted() throws Exception {
        Steps.signIn("13900000502", false);
        // A five-digit code is refused on the screen itself, so its toast is there at once without
        // idling.
        type("10004");
        assertEquals("请输入正确的单车编号", ShadowToast.getTextOfLatestToast());

        type("500002");
        toast("您尚未缴纳押金，无法用车");

        Steps.payDeposit("13900000502");
        HandOpenLockActivity screen = type("500002");
        toast("您尚未实名认证，请先完成实名认证");
        // The certification refusal keeps the unlock screen open and starts the certification
        // screen instead.
        assertFalse(screen.isFinishing());
        Intent certification = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CertificationActvity.class.getName(), certification.getComponent().getClassName());

        Steps.signIn("13900000503", true);
        type("999999");
        toast("车辆编号999999不存在");
        type("500002");
        toast("开锁成功");
        type("500003");
        // A second unlock while the first ride is running is refused, even for a different free
        // bike.
        toast("您正在骑行中，不能重复开锁");
        Steps.signIn("13900000504", true);
        type("500002");
        toast("车辆500002正在使用中");
        // The refused rider gets no ride record at all.
        assertNull(server.lastTaskNo("13900000504"));
    }
}
