/*
 * Single entry point for payments; it forwards every argument unchanged to AlipayHelper.pay.
 */
package com.dalnetix.allsharebicycle.pay;

import android.app.Activity;

/**
 * PayManager
 */

public class PayManager {

    public static void pay(Activity context, String orderInfo, String subject, String body, String price, String orderNo, String notifyUrl, PayCallback callback){
        AlipayHelper.pay(context, orderInfo, subject, body, price, orderNo, notifyUrl, callback);
    }
}
