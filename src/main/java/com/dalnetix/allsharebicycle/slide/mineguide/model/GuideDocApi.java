/*
 * Contract for fetching, asynchronously, the help documents under one help topic.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.model;

public interface GuideDocApi {
    void requestGuideDocs(String phoneNo, String helpId, GuideDocCallback guideDocCallback);
}
