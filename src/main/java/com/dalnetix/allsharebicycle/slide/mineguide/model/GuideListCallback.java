/*
 * Receives the outcome of a help topic list request: the parsed topic list, or an ErrorResponse
 * when the server reports failure.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetHelpListResonse;

import java.util.List;

public interface GuideListCallback {
    void onGuideListLoaded(List<GetHelpListResonse> list);
    void onFailure(ErrorResponse errorResponse);
}
