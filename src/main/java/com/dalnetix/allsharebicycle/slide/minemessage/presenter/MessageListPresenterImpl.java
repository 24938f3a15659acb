/*
 * Connects the message list screen to its data source. requestMessages stores the phone number,
 * page, size and loadType, then asks the model, passing itself as the callback. The answer returns
 * through onLoadSuccess or onLoadError. These read the stored loadType to pick a first-page,
 * refresh or append view call, or they show a retry that uses this presenter as its click
 * listener. Each accepted request overwrites the stored fields, so any reply is read with the
 * loadType of the most recent request. openDetail starts the detail activity with the chosen
 * message attached.
 */
package com.dalnetix.allsharebicycle.slide.minemessage.presenter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;
import com.dalnetix.allsharebicycle.slide.minemessage.MessageDetialActivity;
import com.dalnetix.allsharebicycle.slide.minemessage.model.MessageListCallback;
import com.dalnetix.allsharebicycle.slide.minemessage.model.MessageListDataSource;
import com.dalnetix.allsharebicycle.slide.minemessage.model.MessageListModel;
import com.dalnetix.allsharebicycle.slide.minemessage.view.MessageListView;
import com.dalnetix.allsharebicycle.utils.StringUtil;

import java.util.List;

public class MessageListPresenterImpl implements  View.OnClickListener,MessageListCallback,MessageListPresenter{
    private MessageListView view;
    private Context  context;
    /**
     * Always a MessageListModel, created in the constructor.
     */
    private MessageListDataSource model;
    /**
     * The last accepted request; onClick replays it and onLoadSuccess reads loadType from it.
     */
    private  String phoneNo;
    private  int pageIndex;
    private  int pageSize;
    private  int loadType;
    public  MessageListPresenterImpl(Context context,MessageListView view){
        this.view =view;
        this.context =context;
        model=new MessageListModel();
    }

    @Override
    public void onClick(View v) {
          // A retry repeats the last request with its own loadType.
          requestMessages(phoneNo,pageIndex,pageSize,loadType);
    }

    @Override
    public void onLoadSuccess(List<GetMessageListResponse> list) {
        // The status view switches to content before the list is checked, so the empty branch
        // passes through content before it shows empty.
        view.showContent();
        // A loadType outside 1 to 3 leaves a non-empty result undisplayed; an empty load more
        // only ends it, and any other null or empty list shows the empty view.
        if (list!=null&&(list.size()>0||loadType==3)) {
            switch (loadType){
                case 1:
                    view.showMessages(list);
                    break;
                case 2:
                    view.showRefreshedMessages(list);
                    break;
                case 3:
                    view.showMoreMessages(list);
                    break;
            }
        }else {
            view.showEmpty();
        }
    }

    @Override
    public void onLoadError(ErrorResponse errorResponse) {
        // A null error changes nothing, so the status view keeps whatever it last showed.
        if (errorResponse!=null){
            view.showRetry(this);
        }
    }

    @Override
    public void requestMessages(String phoneNo, int pageIndex, int pageSize, int loadType) {
        // An empty phone number makes the call a no-op: no state is stored and no callback fires.
        if (!StringUtil.isEmpty(phoneNo)) {
            this.pageIndex =pageIndex;
            this.pageSize =pageSize;
            this.phoneNo=phoneNo;
            this.loadType=loadType;
            model.loadMessages(phoneNo,pageIndex,pageSize,this);
        }
    }

    @Override
    public void openDetail(GetMessageListResponse message, int position, AppCompatActivity activity) {
        Intent intent =new Intent(activity, MessageDetialActivity.class);
        Bundle bundle =new Bundle();
        // The message goes into the extras as a Serializable under the key MSG_DETIAL_SHARE.
        bundle.putSerializable("MSG_DETIAL_SHARE",message);
        intent.putExtras(bundle);
        // The launch goes through the stored Context rather than the activity, and NEW_TASK lets a
        // non-activity context start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 21 the activity builds a scene-transition options bundle; older versions start
        // without it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            this.context.startActivity(intent);
        }
    }
}
