// Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app, class b; not served). No wallet runs here: a
// payment answers unpaid (the user cancelled). Only a test's own call to payNext() makes the next payment answer
// paid, with the status AlipayHelper as written takes for paid (its status literals were left empty). Money
// counts at the backend only when the order's notify URL is called.
package com.alipay.sdk.app;

import android.app.Activity;

public class b {
    private static boolean payNext;

    public b(Activity activity) {
    }

    /** Pays the order string; blocks, and answers resultStatus={..};memo={..};result={..}. */
    public String a(String orderInfo) {
        synchronized (b.class) {
            if (payNext) {
                payNext = false;
                return "resultStatus={};memo={};result={}";
            }
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** For tests only: the next payment is paid. */
    public static void payNext() {
        synchronized (b.class) {
            payNext = true;
        }
    }
}
