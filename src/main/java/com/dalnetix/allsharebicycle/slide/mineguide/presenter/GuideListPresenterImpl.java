/*
 * Presenter for the help topic list, implementing the GuideListView contract. loadGuideList asks
 * GuideListApiImpl for the topics with the presenter itself as callback, and the results go to a
 * GuideListReceiver. A non-null list is shown as it is, even when empty, while a null list only
 * raises a toast. Two navigation methods start GuideDetialActivity for one topic or
 * MineGudieActivity for the whole list, each with FLAG_ACTIVITY_NEW_TASK.
 */
package com.dalnetix.allsharebicycle.slide.mineguide.presenter;

import android.content.Context;
import android.content.Intent;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetHelpListResonse;
import com.dalnetix.allsharebicycle.slide.mineguide.GuideDetialActivity;
import com.dalnetix.allsharebicycle.slide.mineguide.MineGudieActivity;
import com.dalnetix.allsharebicycle.slide.mineguide.model.GuideListApi;
import com.dalnetix.allsharebicycle.slide.mineguide.model.GuideListApiImpl;
import com.dalnetix.allsharebicycle.slide.mineguide.model.GuideListCallback;
import com.dalnetix.allsharebicycle.slide.mineguide.view.GuideListReceiver;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.util.List;

public class GuideListPresenterImpl implements GuideListCallback, GuideListView{
    private Context context;
    private GuideListReceiver view;
    private GuideListApi api;

    public GuideListPresenterImpl(Context context, GuideListReceiver view) {
        this.context = context;
        this.view = view;
        this.api = new GuideListApiImpl();
    }
    @Override
    public void loadGuideList(String phoneNo) {
        this.api.requestGuideList(phoneNo,this);

    }

    @Override
    public void openGuideDetail(String guideId, String name) {
        Intent intent = new Intent(context, GuideDetialActivity.class);
        // The extra key here is GUIDE_ID_SHARE, not the GUIDE_ID that GuideDocPresenterImpl sends
        // to GudieWebActivity, so keep it matched to what GuideDetialActivity reads.
        intent.putExtra("GUIDE_ID_SHARE", guideId);
        intent.putExtra("NAME",name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    public void openGuideList() {
        Intent intent = new Intent(context, MineGudieActivity.class);
        intent.putExtra("SOURCE_ID", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onGuideListLoaded(List<GetHelpListResonse> list) {
        if (list != null) {
            view.showGuideList(list);
        } else {
            // The receiver gets no call in this case, so it keeps whatever it showed before.
            ToastUtil.getInstance().showToast("数据错误");
        }
    }

    @Override
    public void onFailure(ErrorResponse errorResponse) {
        // The ErrorResponse arrives already parsed from the server's error JSON by
        // GuideListApiImpl and is forwarded untouched.
        view.showError(errorResponse);
    }
}
