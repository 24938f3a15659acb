/*
 * Presenter contract for the help document screen: load the documents, then open one in a web
 * page.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.presenter;

public interface GuideDocPresenter {
    void loadGuideDocs(String phoneNo,String helpId);
    void openGuideWeb(String name, String guideId);
}
