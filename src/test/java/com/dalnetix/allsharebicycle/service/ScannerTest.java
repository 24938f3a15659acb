/*
 * Tests the code scanner: a camera preview frame holding a QR code ends the scanner with that code
 * as its result, and manual entry either hands a typed code back to the scanner or unlocks
 * directly, depending on the SOURCE_SHARE extra it was started with. The preview surface callbacks
 * and the result hand-back between activities are driven by hand, since Robolectric does neither
 * on its own.
 */
package com.dalnetix.allsharebicycle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.google.activity.CaptureActivity;
import com.dalnetix.allsharebicycle.main.HandOpenLockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * A null source leaves SOURCE_SHARE out of the intent entirely, which is how the home screen
     * starts the scanner.
     */
    private static CaptureActivity scanner(Integer source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        if (source != null) intent.putExtra("SOURCE_SHARE", source);
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    @Test
    public void aQrCodeInAPreviewFrameIsTheScanResult() throws Exception {
        String link = TestSupport.server().unlockLink("100001");
        CaptureActivity scanner = scanner(0);
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.sv_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder never creates a surface, so the scanner's callbacks are fired here to
        // open the camera and start the preview.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        // The camera is read from the scanner's private field named camera, so that shadow checks
        // can confirm it previews onto this holder.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        // An all-zero buffer the size of a 640x480 frame at 12 bits per pixel (640*480*3/2 =
        // 460800 bytes) holds no code, so the scanner must stay open.
        Steps.showCamera(scanner, new byte[640 * 480 * 3 / 2]);
        assertFalse(scanner.isFinishing());

        Steps.showCamera(scanner, Steps.qrFrame(link));
        assertTrue(scanner.isFinishing());
        assertEquals(CaptureActivity.RESULT_SCAN, shadowOf(scanner).getResultCode());
        assertEquals(link, shadowOf(scanner).getResultIntent().getExtras().getString("scan_result"));
    }

    @Test
    public void typingTheCodeOpensManualEntryAndItsHandBackIsTheScanResult() {
        CaptureActivity scanner = scanner(0);
        scanner.findViewById(R.id.tv_hand_input).performClick();
        ShadowActivity.IntentForResult started = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(HandOpenLockActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.intent.getIntExtra("SOURCE_SHARE", -1));

        HandOpenLockActivity hand = Robolectric.buildActivity(HandOpenLockActivity.class, started.intent).setup().get();
        ((EditText) hand.findViewById(R.id.et_bikeno)).setText(" 100002 ");
        hand.findViewById(R.id.tv_commit).performClick();
        // The manual screen finishes with result code 346, and that code is passed on unchanged to
        // the scanner below.
        assertEquals(346, shadowOf(hand).getResultCode());
        // Robolectric does not pass results between separately built activities, so the hand-back
        // result is delivered to the scanner by hand.
        shadowOf(scanner).receiveResult(started.intent, 346, shadowOf(hand).getResultIntent());

        assertTrue(scanner.isFinishing());
        assertEquals(CaptureActivity.RESULT_SCAN, shadowOf(scanner).getResultCode());
        assertEquals("100002", shadowOf(scanner).getResultIntent().getStringExtra("scan_result"));

        // Started without SOURCE_SHARE (the home screen), manual entry unlocks there instead of handing back.
        TestSupport.reset();
        // The home-screen case uses a fresh scanner after a reset, so nothing from the first half
        // carries over.
        CaptureActivity fromHome = scanner(null);
        fromHome.findViewById(R.id.tv_hand_input).performClick();
        // The default here is 0, so reading 1 proves the extra was set to 1 and was not merely
        // missing.
        assertEquals(1, shadowOf(fromHome).getNextStartedActivityForResult().intent.getIntExtra("SOURCE_SHARE", 0));
    }
}
