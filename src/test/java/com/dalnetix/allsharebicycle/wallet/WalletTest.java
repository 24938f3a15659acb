/*
 * Robolectric tests of the wallet screen and the screens it opens for the deposit, top-up, refund
 * and money details. Rider sets up each account, and every wallet is built through wallet() so
 * tearDown can destroy it. Taps, dialog buttons and the payment gateway's notice drive the flows.
 * Results are checked on the screens, in the latest toast and in the server's user record. Waits
 * go through TestSupport.idleUntil because the screens reload asynchronously, for instance after a
 * child activity finishes.
 */
package com.dalnetix.allsharebicycle.wallet;

import static com.dalnetix.allsharebicycle.wallet.Screens.pull;
import static com.dalnetix.allsharebicycle.wallet.Screens.rows;
import static com.dalnetix.allsharebicycle.wallet.Screens.started;
import static com.dalnetix.allsharebicycle.wallet.Screens.tap;
import static com.dalnetix.allsharebicycle.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.slide.minemoney.MineMoneyActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.MoneyDetialsActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.RebackActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.RechargeActivity;
import com.dalnetix.allsharebicycle.slide.minemoney.RechargeDepositActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Every wallet controller a test builds, kept so tearDown can destroy each one.
     */
    private final List<ActivityController<MineMoneyActivity>> wallets = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.reset();
    }

    /** The wallets leave EventBus's (static) subscribers when they are destroyed. */
    @After
    public void tearDown() {
        for (ActivityController<MineMoneyActivity> wallet : wallets) wallet.destroy();
    }

    private MineMoneyActivity wallet() {
        wallets.add(Robolectric.buildActivity(MineMoneyActivity.class).setup());
        return wallets.get(wallets.size() - 1).get();
    }

    /**
     * Taps the recharge button of a user who has no deposit and checks that the latest dialog asks
     * for the 99 yuan deposit; callers then press one of its buttons.
     */
    private static AlertDialog askedForTheDeposit(MineMoneyActivity wallet) {
        tap(wallet, R.id.tv_recharge);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("骑行示例车必须支付99元押金，押金可退还",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void walletShowsTheUserAndPaysTheDepositThenReloads() throws InterruptedException {
        // Topped up 20 with no deposit, the wallet shows the balance and offers the deposit.
        Rider rider = new Rider("13900040001").toppedUp(20).stored();
        MineMoneyActivity wallet = wallet();
        assertEquals("20.0", text(wallet, R.id.tv_money));
        assertEquals("押金99元", text(wallet, R.id.tv_deposit));
        assertEquals("充押金", text(wallet, R.id.tv_recharge_deposit));

        askedForTheDeposit(wallet).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = started(wallet, RechargeDepositActivity.class);
        RechargeDepositActivity deposit = Robolectric.buildActivity(RechargeDepositActivity.class, intent).setup().get();
        assertEquals("99元", text(deposit, R.id.tv_money));
        RecyclerView channels = (RecyclerView) deposit.findViewById(R.id.recycleview);
        assertEquals(2, rows(channels));
        assertEquals("支付宝", text(channels, 0, R.id.tv_pay));

        // Remembers the top-up's notify URL so gatewayPaysOrderAfter can tell when the deposit
        // order has been placed.
        String topUpOrder = rider.server.lastNotifyUrl(rider.phone);
        com.alipay.sdk.app.b.payNext();
        tap(deposit, R.id.tv_commit);
        rider.gatewayPaysOrderAfter(topUpOrder);
        TestSupport.idleUntil(deposit::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        // The wallet reloads once the deposit screen finishes, so the button changes to the refund
        // label and the server marks the deposit as paid.
        TestSupport.idleUntil(() -> text(wallet, R.id.tv_recharge_deposit).equals("押金退款"));
        assertTrue(rider.server.user(rider.phone).getBooleanValue("depositStatus"));
    }

    @Test
    public void topUpIsReachedFromTheWalletButItsTierListFailsOnTheLeftEmptyColour() {
        Rider rider = new Rider("13900040002");
        // A tier with a 5 yuan bonus; the rider has no deposit, so the recharge tap still asks for
        // it.
        rider.server.addRechargeTier(50, 5, "送5元");
        MineMoneyActivity wallet = wallet();
        // The negative button opens top-up for a result, with request code 200.
        askedForTheDeposit(wallet).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idleUntil(() -> shadowOf(wallet).peekNextStartedActivityForResult() != null);
        assertEquals(200, shadowOf(wallet).peekNextStartedActivityForResult().requestCode);
        Intent intent = started(wallet, RechargeActivity.class);

        // AmountOfMoneyAdapter colours every unselected tier with Color.parseColor(""): the literal stays
        // empty, so the top-up screen throws as soon as the tiers are laid out.
        ActivityController<RechargeActivity> recharge = Robolectric.buildActivity(RechargeActivity.class, intent);
        // The idle condition never holds, so only the exception raised while the tiers are laid
        // out ends this block.
        assertThrows(StringIndexOutOfBoundsException.class, () -> {
            recharge.setup();
            TestSupport.idleUntil(() -> false);
        });
        // The adapters were set before the throw: the list with id recycleview holds two rows and
        // the tier list at least one.
        assertEquals(2, rows((RecyclerView) recharge.get().findViewById(R.id.recycleview)));
        assertTrue(rows((RecyclerView) recharge.get().findViewById(R.id.recycleview_money)) > 0);
    }

    @Test
    public void refundsTheDepositAndTheWalletReloads() {
        // The deposit is paid and stored, so the wallet offers the refund.
        Rider rider = new Rider("13900040003").depositPaid().stored();
        MineMoneyActivity wallet = wallet();
        assertEquals("押金退款", text(wallet, R.id.tv_recharge_deposit));

        tap(wallet, R.id.tv_recharge_deposit);
        Intent intent = started(wallet, RebackActivity.class);
        // The server already shows the deposit as refunded when the refund screen is started,
        // before that screen is built.
        assertFalse(rider.server.user(rider.phone).getBooleanValue("depositStatus"));
        // Building the refund screen is enough to make the wallet reload to the deposit label, and
        // the recharge tap then asks for the deposit again.
        Robolectric.buildActivity(RebackActivity.class, intent).setup();
        TestSupport.idleUntil(() -> text(wallet, R.id.tv_recharge_deposit).equals("充押金"));
        askedForTheDeposit(wallet);
    }

    @Test
    public void refundIsRefusedWhileARideIsOpen() {
        Rider rider = new Rider("13900040004").depositPaid().stored();
        // close false leaves the ride open, which blocks the refund: a toast appears, no screen
        // starts and the deposit stays paid.
        rider.ride("W40004", 5, false);
        MineMoneyActivity wallet = wallet();
        tap(wallet, R.id.tv_recharge_deposit);
        TestSupport.idleUntil(() -> "您有未结束或未支付的行程，暂不能退押金".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertTrue(rider.server.user(rider.phone).getBooleanValue("depositStatus"));
    }

    @Test
    public void moneyDetailsArePagedNewestFirstWithLoadMoreAndRefresh() {
        Rider rider = new Rider("13900040005");
        rider.server.addRechargeTier(10, 0, "");
        // Sixteen recharges of 10; only the last uses payId 2, which the newest-first list shows
        // as 微信 in row 0.
        for (int i = 1; i <= 16; i++) rider.call("user", "recharge", "rechargeMoney", 10, "payId", i == 16 ? 2 : 1);
        // Only the newest order gets the gateway's notice.
        rider.gatewayPays();
        MineMoneyActivity wallet = wallet();
        tap(wallet.toolBar.findViewById(R.id.tv_right_text));
        MoneyDetialsActivity details = Robolectric.buildActivity(MoneyDetialsActivity.class,
                started(wallet, MoneyDetialsActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.recycleview);
        View refresh = details.findViewById(R.id.refresh);
        // A page holds 15 rows: the first load shows 15, loading more adds the 16th, the next
        // load-more only shows a toast, and pulling down reloads the first page of 15.
        TestSupport.idleUntil(() -> rows(list) == 15);
        assertEquals("10.0", text(list, 0, R.id.tv_amount));
        assertEquals("微信", text(list, 0, R.id.tv_pay_type));
        // Times are shown to the minute, as yyyy-MM-dd HH:mm.
        assertTrue(text(list, 0, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("", text(list, 0, R.id.tv_status));

        pull(refresh, list, false);
        TestSupport.idleUntil(() -> rows(list) == 16);
        pull(refresh, list, false);
        TestSupport.idleUntil(() -> "已经没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(16, rows(list));
        pull(refresh, list, true);
        TestSupport.idleUntil(() -> rows(list) == 15);
    }
}
