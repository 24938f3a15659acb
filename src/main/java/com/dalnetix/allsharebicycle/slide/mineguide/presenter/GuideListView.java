/*
 * Contract that GuideListPresenterImpl implements: load the topics, open the full list, or open
 * one topic's detail screen.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.presenter;

public interface GuideListView {
    void loadGuideList(String phoneNo);
    void openGuideList();
    void openGuideDetail(String guideId, String name);
}
