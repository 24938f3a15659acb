/*
 * Listener for AlipayHelper results: onPaySuccess for the success branch, onPayResult with a
 * status text otherwise.
 */
package com.dalnetix.allsharebicycle.pay;

/**
 * PayCallback
 */

public interface PayCallback {

    void onPaySuccess();
    void onPayResult(String stat);
}
