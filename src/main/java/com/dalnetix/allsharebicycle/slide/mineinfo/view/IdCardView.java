/*
 * Declares what the ID card screen must show: success of the update, or an error response.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.view;

import com.dalnetix.allsharebicycle.network.ErrorResponse;

public interface IdCardView {

    void onIdCardUpdated();
    void showError(ErrorResponse errorResponse);

}
