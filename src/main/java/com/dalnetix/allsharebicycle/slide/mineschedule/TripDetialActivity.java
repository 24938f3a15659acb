/*
 * Shows one trip's details and its route on a Baidu map. initView reads the trip number from the
 * TASK_NO_SHARE extra and asks a TaskMapPresenterImpl for the trip. The presenter replies through
 * showTaskInfo, which fills the text views and hands the map view, its BaiduMap and the response
 * back to the presenter to draw. The lifecycle overrides pass resume, pause and destroy on to the
 * map view.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.response.GetTaskInfoResponse;
import com.dalnetix.allsharebicycle.slide.mineschedule.presenter.TaskMapPresenterImpl;
import com.dalnetix.allsharebicycle.slide.mineschedule.presenter.TaskMapView;
import com.dalnetix.allsharebicycle.slide.mineschedule.view.TaskInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 行程详情
 */
@ContentView(R.layout.activity_trip_detial)
public class TripDetialActivity extends BaseActivity implements TaskInfoView {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.cardview_content)
    CardView cardviewContent;
    @BindView(R.id.ll_loadings)
    LinearLayout llLoadings;
    /**
     * Holds the TaskMapPresenterImpl that loads the trip and later draws it on the map.
     */
    private TaskMapView presenter;
    private String taskNo;
    private BaiduMap baiduMap;


    @Override
    protected void initView() {
        toolBar.setMainText("行程详情");
        presenter=new TaskMapPresenterImpl(context,this);
        // The BaiduMap is taken once here and reused when the trip arrives.
        baiduMap = mapView.getMap();
        taskNo=getIntent().getStringExtra("TASK_NO_SHARE");
        presenter.loadTaskInfo(policeNo,taskNo);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Swaps the loading layout for the card holding the trip details.
     */
    @Override
    public void showContent() {
        llLoadings.setVisibility(View.GONE);
        cardviewContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showRetry(View.OnClickListener listener) {
    }

    @Override
    public void showTaskInfo(GetTaskInfoResponse response) {
        // A null response leaves the screen as it is, with no map drawn.
        if(response!=null) {
            tvLength.setText(String.valueOf(response.getDistance()));
            tvUserName.setText(response.getUserName());
            tvNumber.setText("自行车编号："+response.getBicycleCode());
            presenter.showTripMap(mapView, baiduMap, response);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's lifecycle through these three forwarding calls, as
        // the Baidu map SDK requires.
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
