/*
 * View contract for the help document screen, adding a document-list display to the loading,
 * content, empty and retry states inherited from BaseView.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.view;

import com.dalnetix.allsharebicycle.base.BaseView;
import com.dalnetix.allsharebicycle.network.response.GetHelpDocListResponse;

import java.util.List;

public interface GuideDocView extends BaseView {
    void showGuideDocs(List<GetHelpDocListResponse> list);
}
