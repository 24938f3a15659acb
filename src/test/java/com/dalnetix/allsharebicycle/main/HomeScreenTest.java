/*
 * Exercises MainActivity, the home screen, against the test backend: the welcome image and
 * login-state banner, toolbar and service-menu navigation, locating the device and showing nearby
 * bikes and a walking route on the map, unlocking by scan, the ride bar's minute and fare
 * counters, ride pushes, and payment once the lock closes. launch always ends the previous
 * controller first, so a test can change who is signed in and build the screen again. Started
 * activities are read off the activity shadow's queues; where the home screen waits for a result,
 * the test builds the started screen from that intent and hands its result back with
 * receiveResult. Backend state is placed and checked directly through BikeServer and the Home
 * helpers, so asserts compare the screen with the server's records.
 */
package com.dalnetix.allsharebicycle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import backend.BikeServer;

import com.alipay.sdk.app.b;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.allview.MyUpdateDialog;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.google.activity.CaptureActivity;
import com.dalnetix.allsharebicycle.login.DepositActivity;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.mainservice.fix.FixActivity;
import com.dalnetix.allsharebicycle.mainservice.lock.LockActivity;
import com.dalnetix.allsharebicycle.mainservice.parked.BadParkedActivity;
import com.dalnetix.allsharebicycle.mainservice.question.OtherQusetionActivity;
import com.dalnetix.allsharebicycle.slide.PersonalCenterActivity;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;
import com.dalnetix.allsharebicycle.slide.minemessage.MineMessageActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.UserPayActivity;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The device's position in every test unless a test moves it; bikes other tests add here may
     * still be at the backend, which is why the route test works one degree north.
     */
    private static final double LAT = 31.2304, LNG = 121.4737;
    private BikeServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        server = TestSupport.server();
        // Every test starts with location, storage and camera granted and a fix at LAT, LNG; tests
        // that need otherwise change it after setUp.
        Home.device(LAT, LNG);
    }

    @After
    public void tearDown() {
        // Ends the current screen's lifecycle; a test that destroys its controller itself sets it
        // to null so it is not ended twice.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void launch() {
        // Only one home screen is alive at a time: the old one is ended before the new one is
        // built.
        tearDown();
        controller = Home.launch();
        main = controller.get();
    }

    private void tap(int id) {
        Home.tap(main, id);
    }

    private boolean shown(int id) {
        return Home.shown(main, id);
    }

    private String text(int id) {
        return Home.text(main, id);
    }

    private void started(Class<?> screen) {
        // Takes the next started intent off the queue, so repeated calls check successive starts.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private IntentForResult startedForResult(Class<?> screen, int requestCode) {
        IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        // The for-result queue and the plain queue are kept apart, so the same intent is also
        // taken off the plain one, where a later started() would otherwise find it.
        assertEquals(next.intent, shadowOf(main).getNextStartedActivity());
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    private BaiduMap map() {
        return main.mapView.getMap();
    }

    private <T extends Overlay> List<T> overlays(Class<T> type) {
        List<T> out = new ArrayList<>();
        // Filters the map's overlays by runtime type, keeping their order, which the route test
        // indexes into.
        for (Overlay o : map().getOverlays()) if (type.isInstance(o)) out.add(type.cast(o));
        return out;
    }

    private List<Marker> markers() {
        return overlays(Marker.class);
    }

    /** The user taps scan and the scanner answers this text (CaptureActivity.RESULT_SCAN, "scan_result"). */
    private void scan(String text) {
        tap(R.id.tv_scan_code);
        IntentForResult scanner = startedForResult(CaptureActivity.class, 99);
        // receiveResult calls the home screen's onActivityResult directly, so no scanner screen is
        // built.
        shadowOf(main).receiveResult(scanner.intent, CaptureActivity.RESULT_SCAN, new Intent().putExtra("scan_result", text));
    }

    /** A scan the backend accepts; waits for its reply (a reply left for a later test would reach that test). */
    private void scanToRide(String text) {
        scan(text);
        TestSupport.idleUntil(() -> "开锁指令已发送，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the n-th app/getServerTime reply (OkHttpUtils logs it, then posts it) and lets it land. */
    private void serverTime(int n) {
        // n counts every such reply since the test began, so a later call can wait for the second
        // one with n = 2.
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag(">>>>getServerTime--返回").size() >= n);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ride bar; after a scan the app asks for the task list at once (maybe before the backend has
     *  the ride) and again from its Timer 10 s later. */
    private void rideShown(String bike) {
        // The text check waits past a first task-list reply that lacked the ride, through the
        // Timer's next request.
        TestSupport.idleUntil(() -> shown(R.id.ll_main_top) && text(R.id.tv_car_num).equals("正在用车" + bike));
        assertFalse(shown(R.id.tv_scan_code));
        assertFalse(shown(R.id.iv_location));
    }

    /** Signs in on the login screen the home screen started for 450, and hands its result back. */
    private void logIn(IntentForResult login, String phone) {
        // Built from the exact intent the home screen started, so the login screen receives its
        // extras.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_phoneNum)).setText(phone);
        Home.tap(screen, R.id.tv_send_code);
        TestSupport.idleUntil(() -> server.smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_val_code)).setText(server.smsCode(phone));
        Home.tap(screen, R.id.tv_login);
        TestSupport.idleUntil(screen::isFinishing);
        // Only the login screen's result code is handed back, with no data intent;
        // LoginActivityTest shows it is 500 on success.
        shadowOf(main).receiveResult(login.intent, shadowOf(screen).getResultCode(), null);
    }

    /** Pays the ride on the payment screen the home screen started for 200, and hands its result back. */
    private void payRide(IntentForResult pay, String fare) {
        UserPayActivity payment = Robolectric.buildActivity(UserPayActivity.class, pay.intent).setup().get();
        TestSupport.idleUntil(() -> Home.text(payment, R.id.tv_money).equals(fare));
        Home.tap(payment, R.id.tv_commit);
        TestSupport.idleUntil(payment::isFinishing);
        // As in logIn, the payment screen's own result code is passed back without data.
        shadowOf(main).receiveResult(pay.intent, shadowOf(payment).getResultCode(), null);
    }

    @Test
    public void startShowsTheWelcomeImageThenTheBannerOfTheLoginState() {
        // With a newer version at the backend the start-up check offers an update; finally
        // restores 1.0 so the dialog does not show in later tests.
        server.setLatestVersion(9.0, null);
        try {
            // Only create runs here, so the welcome image and the signed-out banner are checked
            // before the screen starts.
            controller = Robolectric.buildActivity(MainActivity.class).create();
            main = controller.get();
            long start = SystemClock.uptimeMillis();
            assertTrue(shown(R.id.iv_welcome));
            assertEquals("您尚未完成手机验证，请先进行手机验证", text(R.id.tv_main_top));
            assertFalse(shown(R.id.tv_scan_code));
            controller.start().resume().visible();
            TestSupport.idleUntil(() -> !shown(R.id.iv_welcome));
            // uptimeMillis is Robolectric's simulated clock, so this shows the looper was advanced
            // past the 3 s welcome, not that 3 s of real time passed.
            assertTrue(SystemClock.uptimeMillis() - start >= 3000);
            // storage allowed: the version check offers the backend's newer version
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MyUpdateDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.setLatestVersion(1.0, null);
        }
        tap(R.id.tv_main_top);
        // Signed out, the banner leads to login for result code 450.
        startedForResult(LoginActivity.class, 450);

        // signed in: the banner tells what is missing; it and the scan button lead there
        Home.signedIn(false, false, 0);
        // Each signedIn makes a new user with the given flags and signs in as them, and launch
        // builds a screen that reads that state.
        launch();
        assertEquals("您尚未充押金，无法租车骑行", text(R.id.tv_main_top));
        tap(R.id.tv_main_top);
        started(DepositActivity.class);
        // The scan button is shown only after a wait, unlike the banner text; with no deposit it
        // also leads to the deposit screen.
        TestSupport.idleUntil(() -> shown(R.id.tv_scan_code));
        tap(R.id.tv_scan_code);
        started(DepositActivity.class);
        Home.signedIn(true, false, 0);
        launch();
        assertEquals("您尚未实名认证，无法租车骑行", text(R.id.tv_main_top));
        tap(R.id.tv_main_top);
        started(CertificationActvity.class);
        Home.signedIn(true, true, 0);
        launch();
        assertFalse(shown(R.id.tv_main_top));
        assertTrue(shown(R.id.tv_scan_code));
        assertTrue(shown(R.id.iv_location));
    }

    @Test
    public void toolbarButtonsOpenTheirScreensOrTheLoginAfterWhichRequestsCarryTheNewPhone() {
        Home.signedIn(true, true, 0);
        launch();
        tap(R.id.ib_left);
        // Signed in, both toolbar buttons start their screens directly rather than for a result.
        started(PersonalCenterActivity.class);
        tap(R.id.ib_right);
        started(MineMessageActivity.class);

        // another user, on a phone where nobody is signed in
        String phone = Home.user(true, true, 0);
        // Clearing the static flag and both stored values signs this phone out while the backend
        // user made above remains; the relaunch reads that state.
        AllShareApplication.isLogin = false;
        SharedPreferenceUtil.setSharedBooleanData(main, "PM_IS_LOGIN", false);
        SharedPreferenceUtil.setSharedStringData(main, "USER_NAME_CURRENT", "");
        launch();
        tap(R.id.ib_right);
        // Signed out, both toolbar buttons go to login for 450; only the second login is
        // completed.
        startedForResult(LoginActivity.class, 450);
        tap(R.id.ib_left);
        logIn(startedForResult(LoginActivity.class, 450), phone);
        // After the login result the banner hides and scanning is offered at once, for a user with
        // deposit and realname done.
        assertFalse(shown(R.id.tv_main_top));
        assertTrue(shown(R.id.tv_scan_code));

        String bike = Home.bike();
        server.addBike(bike, LAT, LNG);
        scanToRide(bike);
        // The backend's new task names this bike under the newly logged-in phone, so requests now
        // carry that phone.
        assertEquals(bike, server.task(server.lastTaskNo(phone)).getString("bicycleCode"));
    }

    @Test
    public void locatesTheDeviceAndShowsTheNearestBikes() {
        // Twelve bikes spaced 0.0001 degrees of latitude apart, running north from the device.
        for (int i = 0; i < 12; i++) server.addBike(Home.bike(), LAT + 0.0001 * i, LNG);
        launch();
        // Eleven markers are the location pin plus ten bikes, so at most ten of the bikes nearby
        // are drawn.
        TestSupport.idleUntil(() -> markers().size() == 11);
        assertEquals(LAT, map().getMapStatus().target.latitude, 1e-9);
        assertEquals(LNG, map().getMapStatus().target.longitude, 1e-9);
        // The map centres on the fix at zoom 18 and the location layer holds the same point.
        assertEquals(18, map().getMapStatus().zoom, 0);
        assertEquals(LAT, map().getLocationData().latitude, 1e-9);
        Marker pin = markers().get(0);
        for (Marker bike : markers().subList(1, 11)) {
            // 0.0012 degrees of slack covers the farthest of the twelve, 11 steps of 0.0001 or
            // 0.0011 from LAT.
            assertEquals(LAT, bike.getPosition().latitude, 0.0012);
            assertNotNull(bike.getExtraInfo().getSerializable("P_INFO"));
        }
        // a tap on the pin, which is no bike, changes nothing
        assertFalse(map().clickMarker(pin));
        // clickMarker returning false means the tap was not handled, and no marker was added or
        // removed.
        assertEquals(11, markers().size());

        // the user moves the map: the pin follows the centre, whose address is looked up
        LatLng there = new LatLng(LAT + 0.01, LNG + 0.01);
        // After a drag the looper must run before the pin reaches the new centre; no toast appears
        // for the lookup.
        map().dragTo(there);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(there, pin.getPosition());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingABikeDrawsTheWalkingRouteFromItToTheTargetInPlaceOfTheMarkers() {
        // a place no other test puts bikes: the target is the device's position there
        double here = LAT + 1, lat = here + 0.0007, lng = LNG - 0.0009;
        // Example: the device is at LAT + 1 and the bike 0.0007 north and 0.0009 west of it.
        Home.device(here, LNG);
        server.addBike(Home.bike(), lat, lng);
        launch();
        // Positions are compared exactly, so the marker must carry the coordinates given to the
        // backend unchanged.
        Predicate<Marker> atBike = m -> m.getPosition().latitude == lat && m.getPosition().longitude == lng;
        TestSupport.idleUntil(() -> markers().stream().anyMatch(atBike));
        Marker bike = markers().stream().filter(atBike).findFirst().get();
        map().clickMarker(bike);
        shadowOf(Looper.getMainLooper()).idle();

        // While the route is shown the bike markers and the pin are all removed.
        assertTrue(markers().isEmpty());
        List<Polyline> lines = overlays(Polyline.class);
        assertEquals(3, lines.size());
        // dotted from the bike to the route's start, dotted from the route's end to the target, then the route itself
        double[][][] expected = {{{lat, lng}, {lat, lng}}, {{here, LNG}, {here, LNG}}, {{lat, lng}, {here, LNG}}};
        // The route here is a single segment from bike to device, so both dotted connectors start
        // and end at one point and have zero length; isDottedLine must be true for indexes 0 and 1
        // only.
        for (int i = 0; i < 3; i++) {
            assertEquals(i < 2, lines.get(i).isDottedLine());
            assertEquals(2, lines.get(i).getPoints().size());
            for (int p = 0; p < 2; p++) {
                assertEquals(expected[i][p][0], lines.get(i).getPoints().get(p).latitude, 1e-9);
                assertEquals(expected[i][p][1], lines.get(i).getPoints().get(p).longitude, 1e-9);
            }
        }
    }

    @Test
    public void aFailedFixIsToasted() {
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // With no last known fix, location fails during launch, so the toast is present once
        // launch returns and no markers are drawn.
        launch();
        assertEquals("定位失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(markers().isEmpty());
    }

    @Test
    public void scanningABareCodeOrAnUnlockLinkStartsTheRide() {
        String phone = Home.signedIn(true, true, 0);
        String bike = Home.bike();
        server.addBike(bike, LAT, LNG);
        launch();
        scanToRide(bike);
        // A bare bike code is taken as the lock number for the new task.
        assertEquals(bike, server.task(server.lastTaskNo(phone)).getString("bicycleCode"));
        rideShown(bike);

        // A new signed-in user takes the second bike, so the two rides do not meet.
        String other = Home.signedIn(true, true, 0);
        String linked = Home.bike();
        server.addBike(linked, LAT, LNG);
        launch();
        // The backend's unlock link for the bike leads to the same unlock; its toasts name the
        // bike and the backend's newest task for this user.
        scanToRide(server.unlockLink(linked));
        assertTrue(ShadowToast.showedToast("正在开锁"));
        assertTrue(ShadowToast.showedToast("车辆" + linked + "开锁指令已发送，行程号" + server.lastTaskNo(other)));
        rideShown(linked);
    }

    @Test
    public void aCodeTypedAtTheScannerUnlocksAndTheHomeScreenShowsTheRide() {
        String phone = Home.signedIn(true, true, 0);
        String bike = Home.bike();
        server.addBike(bike, LAT, LNG);
        launch();
        tap(R.id.tv_scan_code);
        IntentForResult scan = startedForResult(CaptureActivity.class, 99);
        // Robolectric does not pass results between built activities, so each result goes one
        // level up by hand: hand entry to the scanner for its own request, then the scanner to the
        // home screen for 99.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        Home.tap(scanner, R.id.tv_hand_input);
        IntentForResult typing = shadowOf(scanner).getNextStartedActivityForResult();
        HandOpenLockActivity hand = Robolectric.buildActivity(HandOpenLockActivity.class, typing.intent).setup().get();
        ((EditText) hand.findViewById(R.id.et_bikeno)).setText(bike);
        Home.tap(hand, R.id.tv_commit);
        TestSupport.idleUntil(hand::isFinishing);
        shadowOf(scanner).receiveResult(typing.intent, shadowOf(hand).getResultCode(), shadowOf(hand).getResultIntent());
        // Once hand entry returns, the scanner finishes itself and hands the typed code on.
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        rideShown(bike);
        // The unlock push, type 1, makes the screen fetch the server time; a ride started just now
        // then reads 0 minutes.
        Home.push(1, server.lastTaskNo(phone));
        serverTime(1);
        assertEquals("0分钟", text(R.id.tv_time));
    }

    @Test
    public void scanRefusalsAreToasted() {
        String phone = Home.signedIn(true, true, 0);
        String bike = Home.bike();
        // Another user is already riding this bike, for the in-use refusal below.
        Home.riding(Home.user(true, true, 0), bike, LAT, LNG, 0);
        launch();
        // The empty scan is refused in the app, so its toast is there at once; the next two go to
        // the backend and are polled.
        scan("");
        assertEquals("开锁失败，可手动输入锁编号进行开锁", ShadowToast.getTextOfLatestToast());
        scan("ZZ0000");
        TestSupport.idleUntil(() -> "车辆编号ZZ0000不存在".equals(ShadowToast.getTextOfLatestToast()));
        scan(server.unlockLink(bike));
        TestSupport.idleUntil(() -> ("车辆" + bike + "正在使用中").equals(ShadowToast.getTextOfLatestToast()));
        // None of the refusals opened a task for this user.
        assertNull(server.lastTaskNo(phone));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Camera denied: the scan tap asks for the permission and starts nothing else.
        tap(R.id.tv_scan_code);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theRideShowsMinutesFromTheServerClockAndTheFareEachMinute() {
        String phone = Home.signedIn(true, true, 0);
        String bike = Home.bike();
        // Backdated 61 minutes, so the first task list already shows the ride; across the tests 0
        // and 30 minutes cost 1.0 and 61 costs 2.0.
        String taskNo = Home.riding(phone, bike, LAT, LNG, 61);
        launch();
        rideShown(bike);
        assertEquals("61分钟", text(R.id.tv_time));
        assertEquals("2.0元", text(R.id.tv_money));

        Home.push(1, taskNo);
        serverTime(1);
        rideShown(bike);
        // The pushed server time agrees with the backdated start, so the count stays at 61.
        assertEquals("61分钟", text(R.id.tv_time));
        // Each 60 s of simulated looper time adds one minute, and the fare stays 2.0 through
        // minute 63.
        for (int minute = 62; minute <= 63; minute++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals(minute + "分钟", text(R.id.tv_time));
        }
        assertEquals("2.0元", text(R.id.tv_money));
        // During a ride the bar only toasts.
        tap(R.id.ll_main_top);
        assertEquals("您正在骑行中，请注意安全", ShadowToast.getTextOfLatestToast());

        // the screen closed during the ride counts no more minutes
        controller.pause().stop().destroy();
        // Nulled so tearDown does not end the destroyed screen again; another minute of looper
        // time then leaves 63.
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("63分钟", text(R.id.tv_time));
    }

    @Test
    public void anUnlockPushBeforeTheTaskListShowsTheRideEvenWithoutTheMap() {
        // Without location the map cannot be centred, yet the push alone must bring up the ride.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String phone = Home.signedIn(true, true, 0);
        String bike = Home.bike();
        launch();
        // Waits until the screen is ready before the ride exists, so the push rather than the
        // first task list shows it.
        TestSupport.idleUntil(() -> shown(R.id.tv_scan_code));
        String taskNo = Home.riding(phone, bike, LAT, LNG, 0);
        Home.push(1, taskNo);
        serverTime(1);
        rideShown(bike);
        assertEquals("0分钟", text(R.id.tv_time));
    }

    @Test
    public void aTaskListRefusedByTheBackendIsToasted() {
        // The app believes it is signed in from the static flag and a cached user with both steps
        // done, but this phone never logged in at the backend, so the task list is refused and the
        // sign-in toast follows.
        AllShareApplication.isLogin = true;
        SharedPreferenceUtil.setSharedStringData(RuntimeEnvironment.getApplication(), "USER_NAME_CURRENT",
                "{\"phone\":\"" + Home.phone() + "\",\"depositStatus\":true,\"realnameStatus\":true}");
        launch();
        TestSupport.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lockClosedOpensPaymentAndAfterPayingTheScreenIsReadyAgain() {
        // A top-up of 10 gives the balance the ride's 1.0 fare is paid from.
        String phone = Home.signedIn(true, true, 10);
        String bike = Home.bike();
        server.addBike(bike, LAT, LNG);
        launch();
        scanToRide(bike);
        rideShown(bike);
        String taskNo = server.lastTaskNo(phone);
        Home.push(1, taskNo);
        serverTime(1);

        // closeLock returns the task the lock ended, which is the ride just started.
        assertEquals(taskNo, server.closeLock(bike));
        // The lock-closed push, type 3, hides the bar and starts payment for 200 with the task
        // number and source 2 as extras.
        Home.push(3, taskNo);
        assertFalse(shown(R.id.ll_main_top));
        IntentForResult pay = startedForResult(UserPayActivity.class, 200);
        assertEquals(taskNo, pay.intent.getStringExtra("TASK_NO_SHARE"));
        assertEquals(2, pay.intent.getIntExtra("SOURCE_SHARE", 0));
        // Until the ride is paid a scan tap is refused with a toast.
        tap(R.id.tv_scan_code);
        assertEquals("您正在骑行中，不可再次扫码", ShadowToast.getTextOfLatestToast());

        payRide(pay, "1.0元");
        assertEquals(8, server.task(taskNo).getIntValue("status"));
        // The scan button returns only after the payment result is handled, so it is polled; a tap
        // then opens the scanner again.
        TestSupport.idleUntil(() -> shown(R.id.tv_scan_code));
        assertFalse(shown(R.id.ll_main_top));
        tap(R.id.tv_scan_code);
        startedForResult(CaptureActivity.class, 99);
    }

    @Test
    public void anUnpaidRideFoundByThePollOpensPaymentFromTheRideBar() {
        String phone = Home.signedIn(true, true, 0);
        String bike = Home.bike();
        Home.riding(phone, bike, LAT, LNG, 30);
        // The lock is closed before launch, so the screen learns of the ride only from its task
        // list and shows it as unpaid: 30 minutes, fare 1.0, scan hidden.
        String taskNo = server.closeLock(bike);
        launch();
        TestSupport.idleUntil(() -> shown(R.id.ll_main_top) && text(R.id.tv_car_num).equals("未支付的订单"));
        assertEquals("30分钟", text(R.id.tv_time));
        assertEquals("1.0元", text(R.id.tv_money));
        assertFalse(shown(R.id.tv_scan_code));
        tap(R.id.ll_main_top);
        assertEquals(taskNo, startedForResult(UserPayActivity.class, 200).intent.getStringExtra("TASK_NO_SHARE"));
    }

    @Test
    public void serviceMenuOpensItsFourScreens() {
        launch();
        // Signed out, the service button leads to login rather than the menu.
        tap(R.id.iv_service);
        startedForResult(LoginActivity.class, 450);

        Home.signedIn(true, true, 0);
        launch();
        int[] items = {R.id.tv_lock, R.id.tv_fault, R.id.tv_Illegally_parked, R.id.tv_other_question};
        Class<?>[] screens = {LockActivity.class, FixActivity.class, BadParkedActivity.class, OtherQusetionActivity.class};
        for (int i = 0; i < items.length; i++) {
            tap(R.id.iv_service);
            // The popup is looked up after every tap, since each tap shows the menu again and
            // choosing an item closes it.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(items[i]).performClick();
            assertFalse(menu.isShowing());
            started(screens[i]);
        }
    }

    @Test
    public void pushesOfFailuresAreToastedAndOtherMessagesIgnored() throws Exception {
        // before any home screen has been built
        Field presenter = MainActivity.class.getDeclaredField("presenter");
        // presenter is a static field; clearing it puts the app in the state before any home
        // screen was built, so a failure push must then be dropped without a toast.
        presenter.setAccessible(true);
        presenter.set(null, null);
        Home.push(2, "");
        assertNull(ShadowToast.getTextOfLatestToast());

        launch();
        Home.push(2, "");
        assertEquals("开锁失败，请重试", ShadowToast.getTextOfLatestToast());
        Home.push(4, "");
        assertEquals("关锁失败，请重试", ShadowToast.getTextOfLatestToast());
        // Another module's message and an empty message are ignored: only the two failure toasts
        // were shown and no screen was started.
        Home.push("{\"module\":6,\"type\":3,\"key\":\"T1\"}");
        Home.push("");
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theWholeRideRunsFromTheLauncher() throws Exception {
        // An unused phone, so logging in through the screens creates the user.
        String phone = Home.phone();
        String bike = Home.bike();
        server.addBike(bike, LAT, LNG);
        launch();
        tap(R.id.tv_main_top);
        logIn(startedForResult(LoginActivity.class, 450), phone);
        assertEquals("您尚未充押金，无法租车骑行", text(R.id.tv_main_top));

        // the deposit, paid with Alipay; the test plays the wallet app and the payment gateway
        tap(R.id.tv_main_top);
        // The deposit screen is built from the intent the banner tap started.
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView channels = (RecyclerView) deposit.findViewById(R.id.recycleview);
        TestSupport.idleUntil(() -> channels.getChildCount() == 2);
        b.payNext();
        Home.tap(deposit, R.id.tv_commit);
        // Polls with real sleeps, for at most 10 s, until the pay tap has placed an order at the
        // backend.
        for (long end = System.currentTimeMillis() + 10_000; server.lastNotifyUrl(phone) == null; Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        // The gateway callback pays the deposit; the screen closes and the banner moves on to the
        // realname step.
        TestSupport.gateway(server.lastNotifyUrl(phone));
        TestSupport.idleUntil(() -> deposit.isFinishing() && text(R.id.tv_main_top).equals("您尚未实名认证，无法租车骑行"));

        tap(R.id.tv_main_top);
        CertificationActvity certify = Robolectric.buildActivity(CertificationActvity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) certify.findViewById(R.id.et_realname)).setText("王五");
        ((EditText) certify.findViewById(R.id.et_idcardno)).setText("11010119900307123X");
        Home.tap(certify, R.id.tv_identitify);
        TestSupport.idleUntil(() -> certify.isFinishing() && !shown(R.id.tv_main_top) && shown(R.id.tv_scan_code));

        // a top-up in the wallet, then the ride
        server.addRechargeTier(5, 0, null);
        // The top-up is made outside the app, leaving a balance of 5.
        Home.call("user", "recharge", "phoneNo", phone, "payId", 1, "rechargeMoney", 5);
        TestSupport.gateway(server.lastNotifyUrl(phone));
        scanToRide(bike);
        rideShown(bike);
        String taskNo = server.lastTaskNo(phone);
        Home.push(1, taskNo);
        serverTime(1);
        assertEquals("0分钟", text(R.id.tv_time));
        assertEquals("1.0元", text(R.id.tv_money));

        // The lock closes 0.01 degrees north of where the ride began.
        server.closeLock(bike, LAT + 0.01, LNG);
        Home.push(3, taskNo);
        payRide(startedForResult(UserPayActivity.class, 200), "1.0元");
        // 5 topped up less the 1.0 fare leaves 4.0, so the fare came from the balance.
        assertEquals(4.0, server.user(phone).getDoubleValue("balance"), 1e-9);
        TestSupport.idleUntil(() -> shown(R.id.tv_scan_code));
        tap(R.id.tv_scan_code);
        startedForResult(CaptureActivity.class, 99);
    }
}
