/*
 * Contract for submitting a phone number and a lock number for unlocking.
 */
package com.dalnetix.allsharebicycle.main.presenter;

public interface CodeSubmitListener {

    void submitCode(String phoneNo, String lockNo);

}
