/*
 * Display contract driven by GuideListPresenterImpl, which delivers either the parsed help topic
 * list or the failure's ErrorResponse.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.view;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetHelpListResonse;

import java.util.List;

public interface GuideListReceiver {
    void showGuideList(List<GetHelpListResonse> list);
    void showError(ErrorResponse errorResponse);
}
