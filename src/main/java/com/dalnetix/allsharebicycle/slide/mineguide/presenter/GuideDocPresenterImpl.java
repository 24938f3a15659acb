/*
 * Links GuideDocView to GuideDocApiImpl. loadGuideDocs shows loading and fires the request with
 * the presenter itself as callback, and the callback methods switch the view to the content, empty
 * or retry state. The last phone number and help ID are stored so that the retry control can
 * repeat the same request, because the presenter is registered as that control's click listener.
 * openGuideWeb starts GudieWebActivity with the chosen document's ID and name.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetHelpDocListResponse;
import com.dalnetix.allsharebicycle.slide.mineguide.GudieWebActivity;
import com.dalnetix.allsharebicycle.slide.mineguide.model.GuideDocApi;
import com.dalnetix.allsharebicycle.slide.mineguide.model.GuideDocApiImpl;
import com.dalnetix.allsharebicycle.slide.mineguide.model.GuideDocCallback;
import com.dalnetix.allsharebicycle.slide.mineguide.view.GuideDocView;

import java.util.List;

public class GuideDocPresenterImpl implements View.OnClickListener, GuideDocCallback, GuideDocPresenter {
    private GuideDocApi api;
    private Context context;
    private GuideDocView view;
    private String phoneNo;
    private String helpId;
    public GuideDocPresenterImpl(Context context, GuideDocView view) {
        this.context = context;
        this.view = view;
        this.api = new GuideDocApiImpl();
    }
    @Override
    public void loadGuideDocs(String phoneNo,String helpId) {
        // Both values are stored so that onClick can rerun this exact request after a failure.
        this.phoneNo = phoneNo;
        this.helpId = helpId;
        view.showLoading();
        api.requestGuideDocs(phoneNo,helpId, this);

    }

    @Override
    public void openGuideWeb(String name, String guideId) {
        Intent intent = new Intent(context, GudieWebActivity.class);
        intent.putExtra("GUIDE_ID",guideId);
        intent.putExtra("NAME",name);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);


    }

    @Override
    public void onClick(View v) {
        loadGuideDocs(phoneNo, helpId);
    }

    @Override
    public void onGuideDocsLoaded(List<GetHelpDocListResponse> list) {
        view.showContent();
        // Null and zero-size lists both lead to the empty state, and showContent has already run,
        // so the loading state is cleared in every case.
        if(list==null || (list!=null && list.size()<=0)){
            view.showEmpty();
        }else{
            view.showGuideDocs(list);
        }
    }

    @Override
    public void onFailure(ErrorResponse errorResponse) {
        view.showContent();
        // Both branches offer retry with this presenter as the click handler, so a tap calls
        // loadGuideDocs again with the stored phone number and help ID.
        if (errorResponse == null ) {
            view.showRetry(this);
        }else {

            view.showRetry(this);
        }
    }
}
