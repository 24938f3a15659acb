/*
 * Receives the result of an ID card update: the parsed response on success, or the ErrorResponse
 * on failure.
 */
package com.dalnetix.allsharebicycle.slide.mineinfo.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.UpdateIdCardResponse;

public interface IdCardCallback {

    void onIdCardUpdated(UpdateIdCardResponse response);
    void onError(ErrorResponse response);
}
