/*
 * Robolectric tests of the trips list, the trip detail and the end-of-ride payment screens. Each
 * test builds its rider's state through Rider against the shared BikeServer and opens a screen
 * with Robolectric. It then waits with TestSupport.idleUntil for the screen's asynchronous load
 * and checks both the views and the server's task and user records. Every test uses its own phone
 * and bike numbers, and setUp resets TestSupport before each one.
 */
package com.dalnetix.allsharebicycle.wallet;

import static com.dalnetix.allsharebicycle.wallet.Screens.pull;
import static com.dalnetix.allsharebicycle.wallet.Screens.rows;
import static com.dalnetix.allsharebicycle.wallet.Screens.started;
import static com.dalnetix.allsharebicycle.wallet.Screens.tap;
import static com.dalnetix.allsharebicycle.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.slide.minemoney.RechargeActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.MineSchelduleActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.TripDetialActivity;
import com.dalnetix.allsharebicycle.slide.mineschedule.UserPayActivity;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
    }

    /**
     * Carries the extras the trip screens read; SOURCE_SHARE 2 matches what the list passes when
     * it opens a paid ride's detail.
     */
    private static Intent tripIntent(Class<?> screen, String taskNo) {
        return new Intent(AllShareApplication.getAppContext(), screen)
                .putExtra("TASK_NO_SHARE", taskNo).putExtra("SOURCE_SHARE", 2);
    }

    @Test
    public void myTripsListsRidesNewestFirstAndOpensDetailOrPayment() {
        // Topping up 10 lets the first ride be paid with payId 3, so the list ends up holding one
        // paid ride and one unpaid ride.
        Rider rider = new Rider("13900040101").depositPaid().toppedUp(10);
        String paid = rider.ride("W40101", 10, true);
        rider.call("task", "userPayTask", "taskNo", paid, "payId", 3);
        String unpaid = rider.ride("W40102", 20, true);
        MineSchelduleActivity trips = Robolectric.buildActivity(MineSchelduleActivity.class).setup().get();
        RecyclerView list = (RecyclerView) trips.findViewById(R.id.recycleview);
        TestSupport.idleUntil(() -> rows(list) == 2);
        // Newest first: the unpaid 20-minute ride is row 0.
        assertEquals("自行车编号：W40102", text(list, 0, R.id.tv_number));
        assertEquals("20分钟", text(list, 0, R.id.tv_trip_time));
        assertEquals("自行车编号：W40101", text(list, 1, R.id.tv_number));

        // Each row's state picks the screen: the unpaid ride opens UserPayActivity, the paid one
        // TripDetialActivity.
        tap(list.getLayoutManager().findViewByPosition(0));
        assertEquals(unpaid, started(trips, UserPayActivity.class).getStringExtra("TASK_NO_SHARE"));
        tap(list.getLayoutManager().findViewByPosition(1));
        Intent detail = started(trips, TripDetialActivity.class);
        assertEquals(paid, detail.getStringExtra("TASK_NO_SHARE"));
        assertEquals(2, detail.getIntExtra("SOURCE_SHARE", 0));

        // With only two rides, loading more brings no rows, only the end-of-list toast.
        pull(trips.findViewById(R.id.refresh), list, false);
        TestSupport.idleUntil(() -> "已经没有更数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list));
    }

    @Test
    public void aFailedLoadIsRetriedFromTheErrorView() {
        String phone = "13900040102";
        // Stores a user record without signing that phone in, so the first load fails with the
        // sign-in toast and shows the error view.
        SharedPreferenceUtil.setSharedStringData(AllShareApplication.getAppContext(), "USER_NAME_CURRENT",
                "{\"phone\":\"" + phone + "\"}");
        MineSchelduleActivity trips = Robolectric.buildActivity(MineSchelduleActivity.class).setup().get();
        TestSupport.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ViewGroup status = (ViewGroup) trips.findViewById(R.id.main_multiplestatusview);
        // The error view is taken as the status view's last child.
        View errorView = status.getChildAt(status.getChildCount() - 1);
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // Signing in and riding before the tap gives the retry one ride to load.
        new Rider(phone).depositPaid().ride("W40103", 3, true);
        tap(errorView);
        RecyclerView list = (RecyclerView) trips.findViewById(R.id.recycleview);
        TestSupport.idleUntil(() -> rows(list) == 1);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void tripDetailShowsTheRideAndItsStartAndEndOnTheMap() {
        Rider rider = new Rider("13900040103").depositPaid();
        String taskNo = rider.ride("W40104", 15, true);
        TripDetialActivity detail = Robolectric.buildActivity(TripDetialActivity.class,
                tripIntent(TripDetialActivity.class, taskNo)).setup().get();
        TestSupport.idleUntil(() -> detail.findViewById(R.id.cardview_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_loadings).getVisibility());
        // The shown length is the server's distance read as a long and written with
        // String.valueOf.
        assertEquals(String.valueOf(rider.server.task(taskNo).getLongValue("distance")), text(detail, R.id.tv_length));
        assertEquals(rider.phone, text(detail, R.id.tv_user_name));
        assertEquals("自行车编号：W40104", text(detail, R.id.tv_number));
        List<Overlay> markers = ((TextureMapView) detail.findViewById(R.id.mapView)).getMap().getOverlays();
        // Two markers: the start where Rider.ride adds the bike (latitude 39.9) and the end where
        // it closes the lock (longitude 116.41).
        assertEquals(2, markers.size());
        assertEquals(39.9, ((Marker) markers.get(0)).getPosition().latitude, 1e-9);
        assertEquals(116.41, ((Marker) markers.get(1)).getPosition().longitude, 1e-9);
    }

    @Test
    public void paysAnEndedRideFromTheBalance() {
        // stored() puts the user reply in the preferences before the pay screen opens; the cases
        // below with no user or a zero balance show 去充值 instead of 余额支付.
        Rider rider = new Rider("13900040104").depositPaid().toppedUp(10).stored();
        // The test expects 61 minutes to cost 2.0 yuan here and 5 minutes to cost 1.0 yuan below.
        String taskNo = rider.ride("W40105", 61, true);
        UserPayActivity pay = Robolectric.buildActivity(UserPayActivity.class,
                tripIntent(UserPayActivity.class, taskNo)).setup().get();
        TestSupport.idleUntil(() -> text(pay, R.id.tv_money).equals("2.0元"));
        assertEquals("行程总费用2.0元", text(pay, R.id.tv_amount));
        assertEquals("61分钟", text(pay, R.id.tv_time));
        assertEquals("余额支付", text(pay, R.id.tv_pay));

        tap(pay, R.id.tv_commit);
        TestSupport.idleUntil(pay::isFinishing);
        // Paying from the balance ends with result code 300, task status 8 and a balance of 10 -
        // 2.0 = 8.0.
        assertEquals(300, shadowOf(pay).getResultCode());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(8, rider.server.task(taskNo).getIntValue("status"));
        assertEquals(8.0, rider.server.user(rider.phone).getDoubleValue("balance"), 1e-9);
    }

    @Test
    public void theEndPageOpensWithoutAStoredUser() {
        // T1 is a task number the server never issued and no user is stored; the page must still
        // build, and the top-up tap must not throw.
        UserPayActivity pay = Robolectric.buildActivity(UserPayActivity.class,
                tripIntent(UserPayActivity.class, "T1")).setup().get();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_commit).getVisibility());
        assertEquals("去充值", text(pay, R.id.tv_pay));
        tap(pay, R.id.tv_pay);
    }

    @Test
    public void aZeroBalanceOpensTopUpAndPayingIsRefused() {
        // There is no top-up, so the balance is zero.
        Rider rider = new Rider("13900040105").depositPaid().stored();
        String taskNo = rider.ride("W40106", 5, true);
        UserPayActivity pay = Robolectric.buildActivity(UserPayActivity.class,
                tripIntent(UserPayActivity.class, taskNo)).setup().get();
        TestSupport.idleUntil(() -> text(pay, R.id.tv_money).equals("1.0元"));
        assertEquals("去充值", text(pay, R.id.tv_pay));
        tap(pay, R.id.tv_pay);
        started(pay, RechargeActivity.class);

        // The refused payment leaves the page open and the task at status 4.
        tap(pay, R.id.tv_commit);
        TestSupport.idleUntil(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(4, rider.server.task(taskNo).getIntValue("status"));
    }
}
