/*
 * Checks that application start-up restores a stored login: with PM_IS_LOGIN and POEN_ID_FG in
 * shared preferences, onCreate sets the static isLogin flag and the alias-set success message
 * reaches the log.
 */
package com.dalnetix.allsharebicycle.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void applicationStartsAndRestoresThePushAliasOfALoggedInUser() {
        AllShareApplication app = (AllShareApplication) RuntimeEnvironment.getApplication();
        assertFalse(AllShareApplication.isLogin);

        SharedPreferenceUtil.setSharedBooleanData(app, "PM_IS_LOGIN", true);
        SharedPreferenceUtil.setSharedStringData(app, "POEN_ID_FG", "13800138000");
        // onCreate is run a second time by hand so start-up reads the values just written.
        app.onCreate();

        assertTrue(AllShareApplication.isLogin);
        // The alias is reported later, so the log is polled.
        TestSupport.idleUntil(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.contains("设置别名成功")));
    }
}
