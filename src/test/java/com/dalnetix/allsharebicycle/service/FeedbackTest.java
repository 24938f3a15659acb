/*
 * Drives the three feedback screens (lock trouble, bike fault and bad parking) through a signed-in
 * rider, a scanned bike code, an optional question choice and photos, a description and a commit,
 * then checks the toast and the report the test backend stored. The shared server is reset before
 * every test, so the last stored report is the one each test just sent. The commit helper is the
 * only way a report is sent, and it refuses to tap unless the screen has made commit clickable.
 */
package com.dalnetix.allsharebicycle.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.mainservice.fix.FixActivity;
import com.dalnetix.allsharebicycle.mainservice.lock.LockActivity;
import com.dalnetix.allsharebicycle.mainservice.parked.BadParkedActivity;

import backend.BikeServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoderShadow.class)
public class FeedbackTest {
    /**
     * One backend for all tests in the class; setUp clears it, so reports and rides never leak
     * between tests.
     */
    private final BikeServer server = TestSupport.server();

    @Before
    public void setUp() {
        TestSupport.reset();
        // Grants the camera permission up front so the scan and photo steps run without any
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Enablement is read from clickability because that is what decides whether a tap lands;
     * commit asserts it before tapping.
     */
    private static boolean commitEnabled(Activity screen) {
        return screen.findViewById(R.id.tv_commit).isClickable();
    }

    private static void describe(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_text)).setText(text);
    }

    /** Taps commit as a finger does (a view that is not clickable takes no tap) and waits for the screen to close. */
    private static void commit(Activity screen) {
        assertTrue(commitEnabled(screen));
        screen.findViewById(R.id.tv_commit).performClick();
        TestSupport.idleUntil(screen::isFinishing);
    }

    /**
     * Takes the newest report, relying on the server listing feedback in arrival order; with no
     * report at all, get(-1) throws instead of returning null.
     */
    private JSONObject lastReport() {
        List<JSONObject> all = server.feedback();
        return all.get(all.size() - 1);
    }

    @Test
    public void lockTroubleIsReportedWithTheScannedCode() throws Exception {
        // A signed-out user tapping the scan field must start nothing, neither the scanner nor a
        // sign-in screen.
        LockActivity guest = Robolectric.buildActivity(LockActivity.class).setup().get();
        guest.findViewById(R.id.tv_scan_code).performClick();
        assertNull(shadowOf(guest).getNextStartedActivity());

        String phone = Steps.signIn("13900000511", false);
        LockActivity screen = Robolectric.buildActivity(LockActivity.class).setup().get();
        // Commit stays off before a code is scanned and, as the next check shows, also after the
        // scan until a description is typed.
        assertFalse(commitEnabled(screen));
        Steps.scan(screen, server.unlockLink("100001"));
        // The server's unlock link is reduced to the bare bike code shown in the field.
        assertEquals("100001", ((TextView) screen.findViewById(R.id.tv_scan_code)).getText().toString());
        assertFalse(commitEnabled(screen));
        // The leading and trailing spaces here come back trimmed in the stored remark.
        describe(screen, " 扫码后没有反应 ");
        commit(screen);

        assertEquals("感谢您的反馈，悠途出行尽快处理并回复", ShadowToast.getTextOfLatestToast());
        JSONObject report = lastReport();
        assertEquals(phone, report.getString("phoneNo"));
        assertEquals("100001", report.getString("bicycleCode"));
        // Lock trouble is stored under type 1 with its fixed name; the fault screen below uses
        // type 2.
        assertEquals("1", report.getString("type_id"));
        assertEquals("开不了锁", report.getString("type_name"));
        assertEquals("扫码后没有反应", report.getString("remark"));
    }

    @Test
    public void faultReportCarriesTheChosenQuestionAndEveryPickedPhoto() throws Exception {
        String phone = Steps.signIn("13900000512", false);
        FixActivity screen = Robolectric.buildActivity(FixActivity.class).setup().get();
        assertFalse(commitEnabled(screen));
        Steps.scan(screen, "100002");
        RecyclerView questions = (RecyclerView) screen.findViewById(R.id.recycleview);
        // Tapping row 6 and then row 1 leaves only row 1 checked, so the list allows a single
        // choice and the later tap wins.
        Steps.tapRow(questions, 6);
        Steps.tapRow(questions, 1);
        assertTrue(((CheckBox) Steps.row(questions, 1).itemView.findViewById(R.id.cb_question)).isChecked());
        assertFalse(((CheckBox) Steps.row(questions, 6).itemView.findViewById(R.id.cb_question)).isChecked());
        File[] photos = {Steps.photo("f1.png", Color.RED), Steps.photo("f2.png", Color.GREEN), Steps.photo("f3.png", Color.BLUE)};
        // Photos are picked one at a time, and their order is the order the uploaded files are
        // checked in below.
        for (File photo : photos) Steps.pickPhotos(screen, photo);
        // Question and photos alone do not enable commit; typing a description turns it on, and
        // clearing it turns it off again.
        assertFalse(commitEnabled(screen));
        describe(screen, "二维码被撕掉了");
        assertTrue(commitEnabled(screen));
        describe(screen, "");
        assertFalse(commitEnabled(screen));
        describe(screen, "二维码被撕掉了");
        commit(screen);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JSONObject report = lastReport();
        assertEquals(phone, report.getString("phoneNo"));
        assertEquals("100002", report.getString("bicycleCode"));
        assertEquals("2", report.getString("type_id"));
        assertEquals("发现车辆故障", report.getString("type_name"));
        // The content field carries the title of the chosen question row, separate from the typed
        // remark.
        assertEquals("二维码脱落", report.getString("content"));
        assertEquals("二维码被撕掉了", report.getString("remark"));
        JSONArray files = report.getJSONArray("files");
        assertEquals(3, files.size());
        // Each uploaded file is downloaded back and must match its photo byte for byte, in pick
        // order.
        for (int i = 0; i < 3; i++)
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), Steps.download(files.getString(i)));
    }

    @Test
    public void badParkingIsReportedFromTheBikesLinkWithEveryPickedPhoto() throws Exception {
        String phone = Steps.signIn("13900000513", false);
        BadParkedActivity screen = Robolectric.buildActivity(BadParkedActivity.class).setup().get();
        assertFalse(commitEnabled(screen));
        Steps.scan(screen, server.unlockLink("100003"));
        assertEquals("100003", ((TextView) screen.findViewById(R.id.tv_scan_code)).getText().toString());
        File[] photos = {Steps.photo("a.png", Color.RED), Steps.photo("b.png", Color.GREEN),
                Steps.photo("c.png", Color.BLUE), Steps.photo("d.png", Color.BLACK)};
        Steps.pickPhotos(screen, photos[0]);
        Steps.pickPhotos(screen, photos[1]);
        // The last two photos come from one pick, which must add both.
        Steps.pickPhotos(screen, photos[2], photos[3]);
        // Four photos give five adapter items, one item beyond the photos themselves.
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recycleview_photo)).getAdapter().getItemCount());
        assertFalse(commitEnabled(screen));
        describe(screen, "停在了盲道上");
        commit(screen);

        assertEquals("感谢您的反馈，飞鸟出行将尽快处理并回复", ShadowToast.getTextOfLatestToast());
        JSONObject report = lastReport();
        assertEquals(phone, report.getString("phoneNo"));
        assertEquals("100003", report.getString("bicycleCode"));
        // Only the type name is checked here; this screen's type id is not asserted.
        assertEquals("违停", report.getString("type_name"));
        assertEquals("停在了盲道上", report.getString("remark"));
        JSONArray files = report.getJSONArray("files");
        assertEquals(4, files.size());
        for (int i = 0; i < 4; i++)
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), Steps.download(files.getString(i)));
    }
}
