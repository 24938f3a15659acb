/*
 * Drives the login screen against the test backend. A typed phone enables sending a code, the test
 * reads the issued code back from the server and types it, and a successful login finishes with
 * result 500 after storing the session in the static flag and shared preferences. A missing or
 * short phone, a wrong code and an unreachable backend are each refused by toast and leave the
 * screen open and, where it applies, the backend without a user.
 */
package com.dalnetix.allsharebicycle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.BikeServer;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BikeServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    /** A tap, after the looper has run what the last tap posted (ButterKnife's debounce). */
    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        view(id).performClick();
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        assertEquals(Color.WHITE, view(R.id.tv_title).getCurrentTextColor());
        String phone = "13900010001";
        type(R.id.et_phoneNum, phone);
        assertTrue(view(R.id.tv_send_code).isClickable());
        tap(R.id.tv_send_code);
        // Waits for both the issued code and the countdown text, digits then s, before checking
        // the button is disabled while counting.
        TestSupport.idleUntil(() -> server.smsCode(phone) != null && view(R.id.tv_send_code).getText().toString().matches("\\d+s"));
        assertFalse(view(R.id.tv_send_code).isClickable());

        type(R.id.et_val_code, server.smsCode(phone));
        assertTrue(view(R.id.tv_login).isClickable());
        tap(R.id.tv_login);
        TestSupport.idleUntil(activity::isFinishing);

        // HomeScreenTest.logIn hands this same result code back to the home screen.
        assertEquals(500, shadowOf(activity).getResultCode());
        assertTrue(AllShareApplication.isLogin);
        assertTrue(SharedPreferenceUtil.getSharedBooleanData(activity, "PM_IS_LOGIN"));
        // Token, phone and POEN_ID_FG are compared with the backend's own user record.
        assertEquals(server.user(phone).getString("token"), SharedPreferenceUtil.getSharedStringData(activity, "token"));
        assertEquals(phone, Utils.getCurrentPloiceNo(activity));
        assertEquals(server.user(phone).getString("openId"), SharedPreferenceUtil.getSharedStringData(activity, "POEN_ID_FG"));
    }

    @Test
    public void emptyOrMalformedPhoneAndWrongCodeAreRefused() {
        // With nothing typed the tap still reaches the handler, because performClick ignores
        // clickability, and the empty check answers.
        tap(R.id.tv_send_code);
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phoneNum, "1390001");
        // Seven digits keep the button disabled; the forced tap then shows the format toast, and
        // no code is issued.
        assertFalse(view(R.id.tv_send_code).isClickable());
        tap(R.id.tv_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1390001"));

        String phone = "13900010002";
        type(R.id.et_phoneNum, phone);
        tap(R.id.tv_send_code);
        TestSupport.idleUntil(() -> server.smsCode(phone) != null);
        String code = server.smsCode(phone);
        // Only the first digit changes, so the code keeps its length and form but is wrong: 483920
        // becomes 083920 and 083920 becomes 183920.
        type(R.id.et_val_code, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        tap(R.id.tv_login);
        TestSupport.idleUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog shown during the request must also be gone after a refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(server.user(phone));
    }

    @Test
    public void anUnreachableBackendEndsTheLoginWithTheNetworkError() {
        TestSupport.backendUnreachable();
        try {
            type(R.id.et_phoneNum, "13900010003");
            type(R.id.et_val_code, "123456");
            tap(R.id.tv_login);
            // Checked straight after the tap, before the looper runs, because the failure arrives
            // only later.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            TestSupport.idleUntil(() -> "网络错误，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(activity.isFinishing());
        } finally {
            TestSupport.backendReachable();
        }
    }
}
