/*
 * Drives one rider's account into the state a screen test needs. The constructor signs the phone
 * in, call sends any backend request with phoneNo added, and the builder steps each return this so
 * they chain. Paying has two steps: a request creates an order, then gatewayPays calls the notify
 * URL that server.lastNotifyUrl gives for the phone's newest order, so it must come after the
 * request that placed that order. The server field is the same BikeServer the tests query
 * afterwards.
 */
package com.dalnetix.allsharebicycle.wallet;

import static org.junit.Assert.assertTrue;

import backend.BikeServer;

import com.dalnetix.allsharebicycle.TestSupport;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

/**
 * A rider signed in through the app's LoginModelImpl (SMS code from the backend), brought to each state the
 * way the app's other screens and the backend's parties do: backend requests, the payment gateway's
 * notice, the bike lock.
 */
final class Rider {
    final BikeServer server = TestSupport.server();
    final String phone;

    Rider(String phone) {
        this.phone = phone;
        TestSupport.signIn(phone);
    }

    /** One backend request with this rider's phone (TestSupport.call); returns the result. */
    String call(String module, String method, Object... keyValues) {
        // The phone pair goes first and the caller's pairs follow unchanged, so call("user",
        // "recharge", "rechargeMoney", 10) sends four values: phoneNo, phone, rechargeMoney, 10.
        Object[] withPhone = new Object[keyValues.length + 2];
        withPhone[0] = "phoneNo";
        withPhone[1] = phone;
        System.arraycopy(keyValues, 0, withPhone, 2, keyValues.length);
        return TestSupport.call(module, method, withPhone);
    }

    /** The payment gateway calls the notify URL of this rider's newest order. */
    void gatewayPays() {
        TestSupport.gateway(server.lastNotifyUrl(phone));
    }

    /** As gatewayPays, for the order the app places after previous; the app's looper does not run meanwhile. */
    void gatewayPaysOrderAfter(String previous) throws InterruptedException {
        // Checks every 10 ms until the newest notify URL differs from previous, and fails the
        // assertion once 30 seconds pass with no new order.
        long deadline = System.currentTimeMillis() + 30_000;
        while (previous.equals(server.lastNotifyUrl(phone))) {
            assertTrue("no new order", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        gatewayPays();
    }

    Rider depositPaid() {
        call("user", "userPayDeposit", "payId", 1);
        gatewayPays();
        return this;
    }

    Rider toppedUp(double money) {
        // Registers a tier for exactly this amount with no bonus before the recharge request names
        // that amount with giveMoney 0.
        server.addRechargeTier(money, 0, "");
        call("user", "recharge", "rechargeMoney", money, "giveMoney", 0, "payId", 1);
        gatewayPays();
        return this;
    }

    /** Unlocks bike (a new 6-character code), rides for minutes and, if close, locks it again; the taskNo. */
    String ride(String bike, long minutes, boolean close) {
        call("user", "updateIdCard", "realName", "张三", "idCard", "110101199001011234");
        server.addBike(bike, 39.9, 116.4);
        call("task", "openLock", "lockNo", bike);
        // Backdates the open ride by minutes times 60 seconds, so 61 minutes becomes 3660; with
        // close false the ride stays open.
        String taskNo = server.backdateRide(bike, minutes * 60);
        if (close) server.closeLock(bike, 39.91, 116.41);
        return taskNo;
    }

    /** The stored user record, replaced by the backend's getUserInfo reply as the app stores it. */
    Rider stored() {
        SharedPreferenceUtil.setSharedStringData(AllShareApplication.getAppContext(), "USER_NAME_CURRENT",
                call("user", "getUserInfo"));
        return this;
    }
}
