/*
 * Runs the app's launch once under Robolectric against the local replacement backend and prints
 * what the first screen shows. Before launch it grants permissions and sets a last known location.
 * It then resolves the launcher activity from the manifest rather than naming it, drives it
 * through setup, and advances the paused main looper while giving the backend's threads real time.
 * print walks the window's view tree and writes out text, map state and shown leaf views, followed
 * by the latest dialog and toast.
 */
package com.dalnetix.allsharebicycle;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BikeServer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): the replacement backend on 127.0.0.1, the app pointed at it, the manifest's MAIN/LAUNCHER
 * activity started as a launcher starts it, and what its screen shows once it has settled.
 * Run: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Called first so that the backend setting points at the replacement backend before the
        // app builds its HTTP client.
        BikeServer server = TestSupport.server();
        // A device that knows where it is (beside the backend's starting fleet) and whose user allows location,
        // storage and camera when asked, so that the home screen fetches what is near from the backend.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.915);
        here.setLongitude(116.404);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits matches to this app, and get(0) throws if the manifest declares no
        // MAIN/LAUNCHER activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume to a visible state, as a
        // launcher start would.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        // Settle: the welcome image's 3 s, then the replies of the backend (3 s of real time for them).
        for (int i = 0; i < 100; i++) {
            // The 100 rounds move the looper's clock by 5 s in all, which covers the 3 s welcome
            // delay, while the 30 ms sleeps add 3 s of real time for replies from the backend's
            // threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }

        System.out.println("== " + info.activityInfo.name + " (backend " + server.baseUrl() + ")");
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only while it still shows.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog over it:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            // An invisible view hides its whole subtree, since this return comes before the walk
            // over the children.
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(name(v) + ": " + ((TextView) v).getText());
        } else if (v instanceof TextureMapView) {
            BaiduMap map = ((TextureMapView) v).getMap();
            int markers = 0;
            for (Overlay o : map.getOverlays()) {
                if (o instanceof Marker) markers++;
            }
            // target is null until the map has been given a position, and that state is reported
            // as such.
            LatLng c = map.getMapStatus().target;
            System.out.println(name(v) + ": " + (c == null ? "no position yet" : "centre " + c.latitude + ", "
                    + c.longitude + ", zoom " + map.getMapStatus().zoom) + ", " + markers + " markers (pin and bikes)");
        } else if (v.getId() != View.NO_ID && !(v instanceof ViewGroup)) {
            // Remaining views are named only when they are leaves with an id, so anonymous
            // wrappers and containers print nothing themselves.
            System.out.println(name(v) + " shown");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }

    private static String name(View v) {
        try {
            // A view without an id, or with one that has no resource entry, falls back to its
            // class name, because getResourceEntryName throws.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }
}
