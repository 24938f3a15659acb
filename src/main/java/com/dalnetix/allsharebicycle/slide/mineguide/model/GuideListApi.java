/*
 * Contract for fetching, asynchronously, the help topic list for a phone number.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.model;

public interface GuideListApi {
    void requestGuideList(String phoneNo, GuideListCallback guideListCallback);
}
