/*
 * Starts a payment on a background thread and reports the outcome through a Handler created on the
 * caller's thread, which calls the PayCallback. State lives in static fields, so each pay call
 * replaces the callback, activity and handler of any earlier call.
 */
package com.dalnetix.allsharebicycle.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalnetix.allsharebicycle.utils.Logger;

/**
 * Alipay helper
 */

public class AlipayHelper{

    private static PayCallback callback = null;

    private static String resultInfo = "";
    private static Handler handler = null;
    private static Activity activity = null;


    public static void pay(Activity context, String orderInfo, String subject, String body, String price, String orderNo, String notifyUrl, PayCallback callback){
        AlipayHelper.callback = callback;
        AlipayHelper.activity = context;

        // The Handler binds to the calling thread's looper, so pay must be called from a thread
        // that has one, such as the main thread; the callbacks then run there.
        handler = createHandler(AlipayHelper.callback);

        Logger.e("", resultInfo);
        startPayThread(activity, handler, orderInfo);
    }

    private static Handler createHandler(final PayCallback callback) {
        return new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        // Message 1 carries the raw result string, which PayResult parses; its
                        // resultStatus decides which callback runs.
                        PayResult payResult = new PayResult((String) msg.obj);
                        String stat = payResult.resultStatus;

                        if (TextUtils.equals(stat, "")) {
                            callback.onPaySuccess();
                        } else if (TextUtils.equals(stat, "")) {
                            callback.onPayResult("");
                        } else {
                            callback.onPayResult("");
                        }
                        break;
                }
            }
        };
    }

    private static void startPayThread(final Activity activity, final Handler handler, final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                com.alipay.sdk.app.b alipay = new com.alipay.sdk.app.b(activity); // calls the Alipay SDK

                String result = alipay.a(orderInfo);

                // The returned string goes back to the handler as message 1, so parsing and
                // callbacks happen on the handler's thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // A new thread is started for every pay call.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
