/*
 * Helpers for the home screen tests. They prepare the emulated device, create users at the test
 * backend by direct calls that walk through the SMS code, login and, as asked, certification,
 * deposit and a top-up, each payment completed by the gateway callback, and place bikes and
 * running rides. Others launch MainActivity as the launcher would, deliver push messages as
 * broadcasts, and tap or read views. One counter feeds both bike codes and phone numbers, so no
 * two calls in a run get the same number.
 */
package com.dalnetix.allsharebicycle.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalnetix.allsharebicycle.TestSupport;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen tests' plumbing: the device, users and rides at the backend, the launcher, the push service. */
final class Home {
    /** MainReceiver's action in the manifest. */
    static final String PUSH = "com.dalnetix.allsharebicycle.PUSH";
    /**
     * Starts from a clock-derived value; bike() and phone() both advance it.
     */
    private static int seq = (int) (System.nanoTime() % 90000);

    private Home() {
    }

    static String bike() {
        // The modulo caps the number at five digits: seq 41234 gives H41235, and seq 99999 gives
        // H00000.
        return String.format("H%05d", ++seq % 100000);
    }

    /** A device that last knew it was at (lat, lng) and whose user allows location, storage and camera. */
    static void device(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application, so every screen built later sees them; a test can deny one
        // afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** A backend call from outside the app (TestSupport.call); returns the result as an object. */
    static JSONObject call(String module, String method, Object... kv) {
        return JSON.parseObject(TestSupport.call(module, method, kv));
    }

    /** A phone number no test has used. */
    static String phone() {
        // Seven zero-padded digits follow the four-digit prefix: seq 122 gives 1370 then 0000123,
        // eleven digits in all.
        return String.format("1370%07d", ++seq);
    }

    /** A user at the backend, with the deposit paid and the real name checked as asked, and a top-up. */
    static String user(boolean deposit, boolean realname, double topUp) {
        String phone = phone();
        call("sms", "getValidCode", "phoneNo", phone);
        // Login uses the code the server issued for this phone, so getValidCode must come first;
        // login also creates the user.
        call("user", "login", "phoneNo", phone, "validCode", TestSupport.server().smsCode(phone));
        if (realname) call("user", "updateIdCard", "phoneNo", phone, "realName", "李四", "idCard", "110101199003074321");
        if (deposit) {
            call("user", "userPayDeposit", "phoneNo", phone, "payId", 1);
            // Paying only places an order; the gateway callback on its notify URL marks the
            // deposit paid.
            TestSupport.gateway(TestSupport.server().lastNotifyUrl(phone));
        }
        if (topUp > 0) {
            // The tier for this amount is added before the recharge that names it, and the top-up
            // is completed by the gateway like the deposit.
            TestSupport.server().addRechargeTier(topUp, 0, null);
            call("user", "recharge", "phoneNo", phone, "payId", 1, "rechargeMoney", topUp);
            TestSupport.gateway(TestSupport.server().lastNotifyUrl(phone));
        }
        return phone;
    }

    /** As user(...), and signed in on this phone (TestSupport.signIn). */
    static String signedIn(boolean deposit, boolean realname, double topUp) {
        return TestSupport.signIn(user(deposit, realname, topUp));
    }

    /** A bike placed at (lat, lng) that this user rides, started this many minutes ago; returns the taskNo. */
    static String riding(String phone, String bike, double lat, double lng, int minutesAgo) {
        TestSupport.server().addBike(bike, lat, lng);
        call("task", "openLock", "phoneNo", phone, "lockNo", bike);
        // backdateRide moves the start back in seconds, so minutesAgo 61 becomes 3660, and returns
        // the ride's taskNo.
        return TestSupport.server().backdateRide(bike, minutesAgo * 60L);
    }

    /** The launcher's start of the home screen (the 3 s welcome passes while it starts). */
    static ActivityController<MainActivity> launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs create, start, resume and visible, so the screen is live on return.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** The push service's delivery of a message as MainReceiver's broadcast. */
    static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PUSH).setPackage(app.getPackageName()).putExtra("ALL_SHARE_2017", json));
        // Idling delivers the broadcast before push returns, so callers can assert at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A ride event (module 1): 1 unlocked, 2 unlock failed, 3 lock closed, 4 closing failed. */
    static void push(int type, String taskNo) {
        // For example type 3 and taskNo T9 give {"module":1,"type":3,"key":"T9"}.
        push("{\"module\":1,\"type\":" + type + ",\"key\":\"" + taskNo + "\"}");
    }

    /** A tap, after the looper has run what the last tap posted (ButterKnife's debounce). */
    static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        // INVISIBLE and GONE both count as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
