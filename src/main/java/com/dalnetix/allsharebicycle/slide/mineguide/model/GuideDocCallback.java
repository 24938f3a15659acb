/*
 * Receives the outcome of a help-document request: either the parsed document list or an
 * ErrorResponse when the server reports failure.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.model;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetHelpDocListResponse;

import java.util.List;

public interface GuideDocCallback {
    void onGuideDocsLoaded(List<GetHelpDocListResponse> list);
    void onFailure(ErrorResponse errorResponse);
}
