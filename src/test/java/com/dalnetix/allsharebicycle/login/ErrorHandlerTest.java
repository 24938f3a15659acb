/*
 * Checks ErrorHandler's routing of error replies: a session error from the backend toasts and
 * starts the login screen, a realname task error starts certification, an already-paid deposit
 * error only toasts, and a non-JSON network error shows the network-settings toast.
 */
package com.dalnetix.allsharebicycle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.base.ErrorHandler;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    private static Intent nextStarted() {
        // Each call removes the intent it returns, so successive calls see successive starts and
        // null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void sessionErrorsToastAndRoute() {
        TestSupport.server();
        // Nobody signed in: the deposit screen's getUserInfo is refused with 0010/system.
        Robolectric.buildActivity(DepositActivity.class).setup();
        TestSupport.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // An anonymous subclass whose initializer calls handleErrorJson exercises the handler
        // without any screen.
        new ErrorHandler() {
            {
                handleErrorJson("{\"code\":\"0002\",\"type\":\"task\",\"message\":\"请先实名认证\"}");
                handleErrorJson("{\"code\":\"0004\",\"type\":\"user\",\"message\":\"您已缴纳押金\"}");
                handleErrorJson("网络错误");
            }
        };
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CertificationActvity.class.getName(), nextStarted().getComponent().getClassName());
        // Only the realname error started a screen; the other two left nothing queued.
        assertNull(nextStarted());
        assertTrue(ShadowToast.showedToast("请先实名认证"));
        assertTrue(ShadowToast.showedToast("您已缴纳押金"));
        assertTrue(ShadowToast.showedToast("网络错误，请检查网络设置"));
    }
}
