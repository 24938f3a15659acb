/*
 * Declares the two payment operations, each reporting its result through a PayCallback.
 */
package com.dalnetix.allsharebicycle.slide.minemoney.model;

public interface PayApi {
    void loadPayBeans(PayCallback callback);

    void pay(String phoneNo, int payId, String ip, PayCallback callback);
}
