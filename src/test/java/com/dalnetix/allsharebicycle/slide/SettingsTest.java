/*
 * Tests the settings screen, reached as the personal centre's row 4. Its row 0 checks for updates,
 * rows 1 to 3 open web pages, row 4 opens About, and the bottom button logs out. The update test
 * raises the backend's latest version, confirms the dialog, and compares the downloaded APK with
 * the bytes the server serves.
 */
package com.dalnetix.allsharebicycle.slide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import backend.BikeServer;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.allview.MyUpdateDialog;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.slide.minesetting.AboutActivity;
import com.dalnetix.allsharebicycle.slide.minesetting.MineSettingActivity;
import com.dalnetix.allsharebicycle.slide.minesetting.SettingWebActivity;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static MineSettingActivity openSettings() {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Row 4 of the centre is the settings entry.
        Slide.click(Slide.row(centre, 4));
        return Slide.follow(MineSettingActivity.class);
    }

    @Test
    public void itemsOpenTheirPagesAndLogoutClearsTheLogin() {
        TestSupport.signIn("13600000608");
        MineSettingActivity settings = openSettings();
        String[] pages = {"用户协议", "押金说明", "充值协议"};
        for (int i = 1; i <= 3; i++) {
            // Row i shows page i-1, because row 0 is the version check.
            assertEquals(pages[i - 1], Slide.text(Slide.row(settings, i), R.id.tv_content));
            Slide.click(Slide.row(settings, i));
            assertEquals(pages[i - 1], Slide.text(Slide.follow(SettingWebActivity.class), R.id.tv_title));
        }
        Slide.click(Slide.row(settings, 4));
        assertEquals("关于我们", Slide.text(Slide.follow(AboutActivity.class), R.id.tv_title));

        assertEquals("退出登录", Slide.text(settings, R.id.tv_commit));
        Slide.click(settings.findViewById(R.id.tv_commit));
        Slide.started(LoginActivity.class);
        // Logout must clear all three login marks: the stored user becomes empty, and both the
        // preference flag and the static flag become false.
        assertEquals("", SharedPreferenceUtil.getSharedStringData(settings, "USER_NAME_CURRENT"));
        assertFalse(SharedPreferenceUtil.getSharedBooleanData(settings, "PM_IS_LOGIN"));
        assertFalse(AllShareApplication.isLogin);
    }

    @Test
    public void versionCheckSaysNothingWhenCurrentAndDownloadsAndInstallsANewerOne() throws Exception {
        TestSupport.signIn("13600000609");
        MineSettingActivity settings = openSettings();
        BikeServer server = TestSupport.server();
        Slide.click(Slide.row(settings, 0));
        // A current version shows nothing, so there is no event to wait for. Thirty rounds, each
        // advancing the looper 50 ms and sleeping 10 ms of real time for background replies, give
        // the check time to run before the absence of a dialog is asserted.
        for (int i = 0; i < 30; i++) {
            Slide.frame();
            Thread.sleep(10);
        }
        assertNull(ShadowDialog.getLatestDialog());

        // Version 2.0 is served as the latest; the returned URL serves the APK bytes.
        String downUrl = server.setLatestVersion(2.0, null);
        try {
            Slide.click(Slide.row(settings, 0));
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            MyUpdateDialog dialog = (MyUpdateDialog) ShadowDialog.getLatestDialog();
            assertEquals("最新版本：2.0", dialog.tvUpContent.getText().toString());
            Slide.click(dialog.btu_on);
            // The dialog closes when the download ends, and its progress text must read 100% by
            // then.
            TestSupport.idleUntil(() -> !dialog.isShowing());
            assertEquals("100%", dialog.shuzhi.getText().toString());

            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is saved under a fixed name in the app's external downloads directory, and
            // the install intent's data must point at that file.
            File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AllShareBicycle.apk");
            try (InputStream served = new URL(downUrl).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
            }
            assertEquals(apk.getName(), install.getData().getLastPathSegment());
            // Exactly one dialog has been shown, so the first check opened none.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        } finally {
            // Resets the server to 1.0 even on failure, so later checks see no update.
            server.setLatestVersion(1.0, null);
        }
    }
}
