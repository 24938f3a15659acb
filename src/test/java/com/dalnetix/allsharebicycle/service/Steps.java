/*
 * Drives the app's backend and the device for the service tests. It signs a phone in through the
 * SMS code the test server reports, and pays the deposit by calling the gateway at the notify URL
 * the server recorded. It also builds a camera preview frame carrying a QR code and feeds it to
 * the scanner, lays out a RecyclerView so a row can be reached, and answers the photo picker.
 * Every method is static and shares only TestSupport's server, the application's preferences and
 * the main looper.
 */
package com.dalnetix.allsharebicycle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.google.activity.CaptureActivity;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;

import cn.finalteam.rxgalleryfinal.PickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** What the service tests do as the user, the camera, the picker and the backend's other parties. */
final class Steps {
    /**
     * No instances: every helper is static.
     */
    private Steps() {
    }

    /**
     * Signs the phone in with its SMS code; optionally pays the deposit (as the gateway) and passes the
     * real-name check. The user record is stored as a login stores it (USER_NAME_CURRENT, PM_IS_LOGIN).
     */
    static String signIn(String phone, boolean rideReady) throws Exception {
        // The code has to be requested first, so that smsCode has one to report for the login call
        // that follows.
        TestSupport.call("sms", "getValidCode", "phoneNo", phone);
        String user = TestSupport.call("user", "login", "phoneNo", phone, "validCode", TestSupport.server().smsCode(phone));
        if (rideReady) {
            payDeposit(phone);
            TestSupport.call("user", "updateIdCard", "phoneNo", phone, "realName", "张三", "idCard", "110101199001011234");
            // The login reply comes before the deposit and the ID update, so the record is fetched
            // again and the stored copy holds the ride-ready state.
            user = TestSupport.call("user", "getUserInfo", "phoneNo", phone);
        }
        // Both preference keys and the static flag are set, so screens see a logged-in user
        // without going through the login screen.
        SharedPreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "USER_NAME_CURRENT", user);
        SharedPreferenceUtil.setSharedBooleanData(RuntimeEnvironment.getApplication(), "PM_IS_LOGIN", true);
        AllShareApplication.isLogin = true;
        return phone;
    }

    /** Orders the deposit and answers as the payment gateway. */
    static void payDeposit(String phone) throws Exception {
        TestSupport.call("user", "userPayDeposit", "phoneNo", phone, "payId", 1);
        // lastNotifyUrl is read only after the order is placed, so it is the URL that this order
        // left on the server.
        TestSupport.gateway(TestSupport.server().lastNotifyUrl(phone));
    }

    /** A 640x480 NV21 preview frame (ShadowCamera's preview size) showing text as a QR code. */
    static byte[] qrFrame(String text) throws Exception {
        // NV21 holds a full-size luma plane of w*h bytes followed by interleaved chroma at quarter
        // resolution, w*h/2 bytes: 640*480*3/2 = 460800 bytes in all.
        int w = 640, h = 480;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        byte[] nv21 = new byte[w * h * 3 / 2];
        // Chroma bytes of 128 carry no colour, so the frame is grey-scale.
        Arrays.fill(nv21, (byte) 128);
        // The luma plane is filled with light grey (220), the background that the dark modules
        // stand out from.
        Arrays.fill(nv21, 0, w * h, (byte) 220);
        // Set matrix bits become luma 16, drawn offset by 120 and 40 pixels, which centres the
        // 400x400 code in the frame: (640-400)/2 = 120 and (480-400)/2 = 40.
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                if (m.get(x, y)) nv21[(y + 40) * w + x + 120] = 16;
        return nv21;
    }

    /** The camera the scanner opened, fed one preview frame. */
    static void showCamera(CaptureActivity scanner, byte[] frame) {
        // Reads the scanner's private camera field, so the shadow can push a frame as if the
        // preview had produced it.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Taps the screen's scan control and shows the camera a QR code of text; the result goes back. */
    static void scan(Activity screen, String text) throws Exception {
        TestSupport.reset();
        screen.findViewById(R.id.tv_scan_code).performClick();
        // Pins the target class and request code 99, under which the result is handed back at the
        // end.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(99, started.requestCode);
        // The scanner is built from the very intent the screen sent, so its extras reach it.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        showCamera(scanner, qrFrame(text));
        // This check comes right after the frame, so decoding has to finish inside the preview
        // callback.
        assertTrue(scanner.isFinishing());
        // Passes the scanner's result code and intent to the screen as its onActivityResult would
        // get them.
        shadowOf(screen).receiveResult(started.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
    }

    /** The list laid out in full, and its row at this position. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Pending main-looper work runs first, so the adapter's items are in place before layout.
        idle();
        // An exact width of 1080 and an unspecified height let the list grow tall enough for every
        // row, so any position gets a bound view holder, not just the rows a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null if no holder exists for the position, for example one past the end.
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Throws NullPointerException when row finds no holder for the position.
     */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
    }

    /** Taps the photo grid's add cell and answers the device's picker with these files. */
    static void pickPhotos(Activity screen, File... files) {
        RecyclerView grid = screen.findViewById(R.id.recycleview_photo);
        // The add cell is taken to be the last item, hence getItemCount() - 1.
        tapRow(grid, grid.getAdapter().getItemCount() - 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The picker itself starts another activity for result; that request is answered here
        // instead of a real gallery.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, opened).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(picker).getNextStartedActivityForResult();
        // The first file is always the data URI. With more than one file, all of them, the first
        // included, also go into ClipData, as a multi-select result carries them. An empty files
        // array throws at files[0].
        Intent answer = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            // newRawUri with an empty label holds the first URI; the loop appends the rest in
            // order.
            android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new android.content.ClipData.Item(Uri.fromFile(files[i])));
            answer.setClipData(clip);
        }
        shadowOf(picker).receiveResult(ask.intent, Activity.RESULT_OK, answer);
        // Lets the picker's result handling and anything it posts reach the screen.
        idle();
    }

    /** A small PNG in the app's cache, in one colour. */
    static File photo(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8x8 single-colour bitmap; PNG is lossless and ignores the quality argument, so the
        // file's bytes can be compared with an upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The bytes at a URL, for comparing an upload with its file. */
    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Runs every task due on the main looper now without moving its clock, so delayed posts stay
     * pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
