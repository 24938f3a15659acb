/*
 * Runs the bike-sharing home screen: it works out a numeric status for the account and any ride,
 * shows the matching prompt, buttons and ride card over a Baidu map, and hands network, navigation
 * and map work to a MainActions presenter that calls back through the MainView methods. Status is
 * first derived from the saved login JSON in initView, then changed by user-info and task-list
 * replies, activity results and the ride start and end callbacks, and the scan button branches on
 * it. During a ride a Handler tick counts minutes, server-time replies reset the count, and a
 * separate java.util.Timer can poll the task list. The presenter sits in a static field so the
 * MainReceiver broadcast receiver can pass push messages to it. Location and the map start only
 * after the location permission is granted, and the lifecycle callbacks forward to the map view
 * and the location client.
 */
package com.dalnetix.allsharebicycle.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomPopupWindow;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.AllShareApplication;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.MessageEvent;
import com.dalnetix.allsharebicycle.google.activity.CaptureActivity;
import com.dalnetix.allsharebicycle.login.DepositActivity;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.main.presenter.MainActions;
import com.dalnetix.allsharebicycle.main.presenter.MainPresenter;
import com.dalnetix.allsharebicycle.main.view.MainView;
import com.dalnetix.allsharebicycle.network.BaseResponse;
import com.dalnetix.allsharebicycle.network.Module;
import com.dalnetix.allsharebicycle.network.Url;
import com.dalnetix.allsharebicycle.network.request.GetUserInfoRequest;
import com.dalnetix.allsharebicycle.network.response.GetServerTimeResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.slide.PersonalCenterActivity;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;
import com.dalnetix.allsharebicycle.slide.minemessage.MineMessageActivity;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.OkHttpUtils;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.TimeUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.functions.Action1;

/**
 * The layout comes from the ContentView annotation, and the BindView fields below are filled when
 * ButterKnife.bind runs in onCreate.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements MainView {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.ll_main_top)
    LinearLayout llMainTop;
    @BindView(R.id.tv_main_top)
    TextView tvMainTop;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_top_tips)
    TextView tvTopTips;
    @BindView(R.id.tv_top_tips_qeu)
    TextView tvTopTipsQeu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_service)
    ImageView ivService;
    /**
     * Covers the screen until startWelcomeAnimation ends, which only happens when the launch
     * source is not 4.
     */
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    private BaiduMap baiduMap;
    /**
     * Static so MainReceiver can reach it without an activity instance; each initView call
     * replaces it with a presenter for the newest activity.
     */
    private static MainActions presenter;
    //进行中服务
    private GetTaskListResponse taskListResponse;
    /**
     * Parsed from the USER_NAME_CURRENT preference JSON; it stays null when the user is not logged
     * in or nothing was stored.
     */
    private LoginResponse loginResponse;
    /**
     * Launch source taken from the SOURCE_SHARE extra, 1 when the extra is absent; only 4 changes
     * behaviour.
     */
    private int source;
    private Timer timer;
    /**
     * Ride minutes shown on the ride card; server-time replies overwrite it, ticks add one, and
     * endRide resets it to 0.
     */
    private int minuteCount;
    /**
     * Status codes as this class uses them: 0 not logged in, 1 deposit unpaid, 5 real-name check
     * missing, 6 ready to scan, 2 riding, 4 unpaid finished order, 3 after endRide, 10 only shows
     * a toast.
     */
    private int status = 0;

    /**
     * 声明LocationClient类实例并配置定位参数
     */
    public LocationClient locationClient = null;
    /**
     * Created with the activity, but registered only when startLocation runs after the location
     * permission is granted.
     */
    public BDLocationListener locationListener = new LocationListener();
    // 行程编号
    private String tripNo = "";

    /**
     * 欢迎页动画
     */
    private Animation welcomeAnimation = null;

    @Override
    protected void initView() {
        // For example, an intent without the extra gives 1, so the welcome image is animated and
        // the login flag is kept as already held in memory.
        source = getIntent().getIntExtra("SOURCE_SHARE", 1);
        if(source == 4){
            // With source 4 the in-memory login flag is overwritten from preferences before any of
            // the status checks below read it.
            AllShareApplication.isLogin = SharedPreferenceUtil.getSharedBooleanData(context, "PM_IS_LOGIN");
        }else{
            startWelcomeAnimation();
        }
        // A logged-in user starts from 6, the ready state; the deposit and real-name checks below
        // can lower it.
        if(AllShareApplication.isLogin){
            status = 6;
        }
        //设置title颜色
        toolbar.setTitleTextColor(Color.parseColor("#ef6a57"));
        //设置title文字
        toolbar.setTitle("众乐享单车");
        if(AllShareApplication.isLogin) {
            // Read before the presenter exists because the status checks below need the deposit
            // and real-name flags.
            loginResponse = JsonUtil.getObj(SharedPreferenceUtil.getSharedStringData(context, "USER_NAME_CURRENT"), LoginResponse.class);
        }
        //设置右侧菜单icon
        toolbar.showRightImage();
        // Must be built before getTaskList and updateViewByStatus, which both call into the
        // presenter.
        presenter = new MainPresenter(context, this, policeNo, this);

        if (!AllShareApplication.isLogin) {
            status = 0;
        }
        if (AllShareApplication.isLogin) {
              // Asks for the running task; the reply reaches updateTaskInfo, which can move status
              // to 2 or 4 later.
              presenter.getTaskList(6, policeNo, pageNo, pageSize);
            if(loginResponse!=null){
                if (!loginResponse.isDepositStatus()) {
                    //缴纳押金
                    status = 1;
                } else {
                    if (!loginResponse.isRealnameStatus()) {
                        status = 5;
                    }
                }
            }else{
                // Without stored user JSON a logged-in user is treated as ready to scan.
                status = 6;
            }
        }
        // Shows the prompt for the status worked out above before location setup begins.
        updateViewByStatus();
        // Location is requested last, so a denied permission leaves the status UI in place but no
        // map or location client.
        requestLocationPermission();
    }

    /**
     * 界面动画
     */
    private void startWelcomeAnimation() {
        // Alpha goes from 1.0 to 1.0, so nothing fades; the animation only keeps the welcome image
        // up for 3000 ms and then fires onAnimationEnd.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(3000);
        ivWelcome.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the image uncovers the map; the version check runs only once the storage
                // permission is granted.
                ivWelcome.setVisibility(View.GONE);
                /**
                 * 检查版本更新
                 */
                RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean permissionGranted) {
                                if (permissionGranted) {
                                    checkAppVersion();
                                }
                            }});
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // The map must be set up first because every location fix passes baiduMap to the
        // presenter.
        initMap();
        // 声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        locationClient.registerLocationListener(locationListener);
        // 配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        // 设置定位模式
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回经纬度坐标类型
        locationOption.setCoorType("bd09ll");
        // 设置发起定位请求的间隔
        locationOption.setScanSpan(300000);
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setIsNeedAddress(true);
        // 设置是否开启Gps定位
        locationOption.setOpenGps(true);
        // 设置是否当GPS有效时按照1S1次频率输出GPS结果
        locationOption.setLocationNotify(true);
        // 设置是否需要位置语义化结果
        locationOption.setIsNeedLocationDescribe(true);
        // 设置是否需要POI结果
        locationOption.setIsNeedLocationPoiList(true);
        // 设置stop时是否杀死定位进程
        locationOption.setIgnoreKillProcess(false);
        // 设置是否收集CRASH信息，默认收集
        locationOption.SetIgnoreCacheException(false);
        // 设置是否需要过滤GPS仿真结果，默认需要
        locationOption.setEnableSimulateGps(false);
        // 将配置好的参数传递给客户端
        locationClient.setLocOption(locationOption);
        // 启动定位
        locationClient.start();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mapView.showZoomControls(false);
        // baiduMap stays null until this runs, which is why startRide checks it before clearing.
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(false);
    }

    /**
     * 请求定位权限，获得授权后启动定位
     */
    public void requestLocationPermission() {
        // A denied permission skips startLocation, so locationClient stays null and onResume,
        // onStop and onDestroy skip it.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean permissionGranted) {
                        if (permissionGranted) {
                            startLocation();
                        }
                    }});
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void showServiceMenu() {
        final CustomPopupWindow popupWindow = new CustomPopupWindow(context);
        popupWindow.setOnItemClickListener(new CustomPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {

                // The id of the tapped item decides which page the presenter opens; the popup is
                // dismissed after every tap.
                presenter.openPage(v.getId(), MainActivity.this);
                popupWindow.dismiss();

            }
        });
        // Anchored to the root layout at the bottom centre, raised 60 pixels from the bottom edge.
        popupWindow.showAtLocation(this.findViewById(R.id.ll_main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 60);
    }

    /**
     * 检查版本更新
     */
    public void checkAppVersion() {
        // A failure reading the installed version or sending the request is only printed, so the
        // home screen keeps working.
        try {
            presenter.requestVersion(Utils.getCurrentVersion(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTaskInfo(GetTaskListResponse response) {
        // A null reply changes nothing; otherwise status takes whatever value the server reports,
        // without calling updateViewByStatus.
        if (response != null) {
            tripNo = response.getTripNo();
            status = response.getStatus();
            // Riding and unpaid orders hide the scan and locate buttons; any other server status
            // shows them again.
            if(status==2 ||status==4){
                tvScanCode.setVisibility(View.GONE);
                presenter.updateState(true,status);
                ivLocation.setVisibility(View.GONE);
            }else{
                tvScanCode.setVisibility(View.VISIBLE);
                presenter.updateState(false,status);
                ivLocation.setVisibility(View.VISIBLE);
            }
                // Only status 2 stores the reply in taskListResponse, which updateRideTime needs
                // for the start time and bike code.
                if (status == 2) {
                    //用车中
                    presenter.updateState(true,status);
                    taskListResponse = response;
                    tvCarNum.setText("正在用车" + response.getBicycleCode());
                    // Start time arrives in seconds; appending "000" gives milliseconds, and the
                    // minutes run up to the phone's current clock.
                    int differenceTime = TimeUtil.getMiuteDifferece(Long.parseLong(response.getStartbyTime() + "000"), System.currentTimeMillis());
                    SpannableString spannableString = new SpannableString(String.valueOf(differenceTime) + "分钟");
                    // For "75分钟" the first span styles the digits "75" and the second the
                    // two-character unit, so the split is always length minus 2.
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_text0), 0, spannableString.length() - 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_text1), spannableString.length() - 2,
                            spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTime.setText(spannableString);
                    // Integer division makes whole hours, plus 0.5, then rounded: 30 minutes gives
                    // 0 + 0.5 → 1, shown "1.0元"; 75 minutes gives 1 + 0.5 → 2, shown "2.0元".
                    double amount = Math.round(differenceTime / 60 + 0.5);
                    SpannableString amountString = new SpannableString(String.valueOf(amount) + "元");
                    int length = amountString.length();
                    amountString.setSpan(new TextAppearanceSpan(this, R.style.style_text0), 0,
                            length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amountString.setSpan(new TextAppearanceSpan(this, R.style.style_text1), length - 1,
                            length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMoney.setText(amountString);
                }else if(status == 4){
                    presenter.updateState(true,status);
                    tvCarNum.setText("未支付的订单");
                    // An unpaid order is measured from start to end time, both in seconds turned
                    // to milliseconds, so its minutes no longer grow.
                    int differenceTime = TimeUtil.getMiuteDifferece(Long.parseLong(response.getStartbyTime() + "000"),Long.parseLong(response.getEndbyTime()+"000"));
                    SpannableString spannableString = new SpannableString(String.valueOf(differenceTime) + "分钟");
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_text0), 0, spannableString.length() - 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_text1), spannableString.length() - 2,
                            spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTime.setText(spannableString);
                    double amount = Math.round(differenceTime / 60 + 0.5);
                    SpannableString amountString = new SpannableString(String.valueOf(amount) + "元");
                    int length = amountString.length();
                    amountString.setSpan(new TextAppearanceSpan(this, R.style.style_text0), 0,
                            length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amountString.setSpan(new TextAppearanceSpan(this, R.style.style_text1), length - 1,
                            length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMoney.setText(amountString);
                }
            }
    }

    @Override
    public void showTopBar() {
        llMainTop.setVisibility(View.VISIBLE);
        tvScanCode.setVisibility(View.GONE);
        ivLocation.setVisibility(View.GONE);
    }

    @Override
    public void hideTopBar() {
        llMainTop.setVisibility(View.GONE);
        tvScanCode.setVisibility(View.VISIBLE);
        ivLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void startRide() {
        // Marks riding before any other step so the scan button and later ticks see status 2.
        status = 2;
        // A fallback tick is posted one minute ahead. requestServerTime's reply reaches
        // updateRideTime, which sets the real elapsed time and replaces that pending tick.
        handler.postDelayed(serverTimeRunnable, 60000);
        presenter.updateState(false,status);
        presenter.requestServerTime(policeNo);
        // Map overlays are cleared when a ride starts (there is no map while location is not
        // allowed), and the top bar hides the scan and locate buttons.
        if (baiduMap != null) {
            baiduMap.clear();
        }
        showTopBar();
    }

    /**
     * 更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Reloads the user's account flags from the server on each MessageEvent, using the phone
        // number held in policeNo.
        GetUserInfoRequest request = new GetUserInfoRequest();
        GetUserInfoRequest.GetUserInfo getUserInfo = new GetUserInfoRequest.GetUserInfo();
        getUserInfo.setPhoneNo(policeNo);

        request.setMethod(Url.GET_USERINFO);
        request.setModule(Module.USER);
        request.setParms(getUserInfo);
        OkHttpUtils.getInstance().post(Url.GET_USERINFO, request, BaseResponse.class, new OkHttpUtils.OnOkHttpListener() {
            @Override
            public void onOkResponse(BaseResponse baseResponse) {
                // Only a successful reply is stored and parsed; otherwise the status stays as it
                // was.
                if (baseResponse.isSuccess()) {
                    SharedPreferenceUtil.setSharedStringData(AllShareApplication.getAppContext(),"USER_NAME_CURRENT", baseResponse.getResult());
                    // The fresh JSON is saved first so later reads of USER_NAME_CURRENT, such as
                    // in initView, see the same flags.
                    loginResponse = JsonUtil.getObj(baseResponse.getResult(), LoginResponse.class);
                    if (!loginResponse.isDepositStatus()) {
                        status = 1;
                    } else {
                        if (!loginResponse.isRealnameStatus()) {
                            status = 5;
                        }else{
                            status = 6;
                        }
                    }
                    updateViewByStatus();
                }
            }
        });
        // Refreshes with whatever status is current at this point, without waiting for the
        // user-info reply.
        updateViewByStatus();
    }

    /**
     * 根据状态更新界面
     */
    private void updateViewByStatus() {
        // Every handled case also tells the presenter the status; ride statuses 2, 3 and 4 fall to
        // default and leave the views alone.
        switch (status) {
            // Cases 0, 1 and 5 hide the scan button and show a prompt in tvMainTop, which opens
            // the matching page through openPageWithData when tapped.
            case 0:
                //未手机认证
                presenter.updateState(true,status);
                tvMainTop.setVisibility(View.VISIBLE);
                tvMainTop.setText("您尚未完成手机验证，请先进行手机验证");
                tvScanCode.setVisibility(View.GONE);
                break;
            case 1:
                //未缴纳押金
                presenter.updateState(true,status);
                tvMainTop.setVisibility(View.VISIBLE);
                tvScanCode.setVisibility(View.GONE);
                tvMainTop.setText("您尚未充押金，无法租车骑行");
                break;
            case 5:
                //未实名认证
                presenter.updateState(true,status);
                tvMainTop.setVisibility(View.VISIBLE);
                tvScanCode.setVisibility(View.GONE);
                tvMainTop.setText("您尚未实名认证，无法租车骑行");
                break;
            // Ready state: both the prompt and the ride card are hidden and the locate and scan
            // buttons shown.
            case 6:
                //约车扫描二维码
                presenter.updateState(true,status);
                tvMainTop.setVisibility(View.GONE);
                llMainTop.setVisibility(View.GONE);
                ivLocation.setVisibility(View.VISIBLE);
                tvScanCode.setVisibility(View.VISIBLE);
                break;
            // Shows a toast and changes no view.
            case 10:
                ToastUtil.getInstance().showToast("");
                break;
            default:
                break;
        }
    }

    @Override
    public void endRide() {
        // Status 3 makes the scan button show a riding toast until another status replaces it.
        status = 3;
        minuteCount = 0;
        // Stops the minute chain; without this the tick would keep adding minutes after the ride.
        handler.removeCallbacks(serverTimeRunnable);
        hideTopBar();
        presenter.updateState(true,status);
    }

    /**
     * 每分钟刷新一次骑行时长
     */
    Handler handler = new Handler();
    /**
     * Posted on the main-thread Handler, so updateRideTime runs on the UI thread; a null argument
     * means one minute has passed.
     */
    Runnable serverTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateRideTime(null);
        }
    };

    @Override
    public void updateRideTime(GetServerTimeResponse serverTimeResponse) {
        // Reports the current status each time, including every one-minute tick.
        presenter.updateState(true,status);
        // taskListResponse is only assigned in updateTaskInfo for status 2. When the unlock push
        // comes before the task list has shown the ride, the task list is asked for first.
        if (taskListResponse == null) {
            presenter.getTaskList(6, policeNo, pageNo, pageSize);
            return;
        }
        tvCarNum.setText("正在用车" + taskListResponse.getBicycleCode());
        if (serverTimeResponse != null) {
            // The server clock is used rather than the phone clock; both times are seconds turned
            // to milliseconds.
            minuteCount = TimeUtil.getMiuteDifferece(Long.parseLong(taskListResponse.getStartbyTime() + "000"),
                    Long.parseLong(serverTimeResponse.getServerTime() + "000"));
        } else {
            // Without a server reply the count is advanced by one, e.g. 12 after a reply becomes
            // 13 and 14 on the next two ticks.
            ++minuteCount;
        }
        // Same split as the ride card: digits in the first style, the two-character unit in the
        // second.
        SpannableString spannableString = new SpannableString(String.valueOf(minuteCount) + "分钟");
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_text0), 0, spannableString.length() - 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_text1), spannableString.length() - 2,
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTime.setText(spannableString);
        // 59 minutes gives 0 + 0.5 → 1, shown "1.0元"; 60 minutes gives 1 + 0.5 → 2, shown "2.0元".
        double amount = Math.round(minuteCount / 60 + 0.5);
        SpannableString amountString = new SpannableString(String.valueOf(amount) + "元");
        int length = amountString.length();
        amountString.setSpan(new TextAppearanceSpan(this, R.style.style_text0), 0,
                length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountString.setSpan(new TextAppearanceSpan(this, R.style.style_text1), length - 1,
                length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoney.setText(amountString);
        // Each call schedules the next tick, so the refresh keeps running once a minute until
        // endRide removes serverTimeRunnable from the handler. A tick still pending (startRide posts
        // one) is dropped first, so only one chain adds a minute each minute.
        handler.removeCallbacks(serverTimeRunnable);
        handler.postDelayed(serverTimeRunnable, 60000);
    }

    @Override
    public void startTimer() {
        // A new Timer is made on every call; stopTimer and onDestroy cancel whichever one the
        // field holds.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, first after 10 seconds and then every
                // 60 seconds.
                presenter.getTaskList(6, policeNo, pageNo, pageSize);
            }
        };
        // 延时10s开始每隔1分钟执行一次task
        timer.schedule(timerTask, 10000, 60000);
    }

    @Override
    public void stopTimer() {
        // A Timer that was never started is skipped; the field keeps the cancelled Timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 接收推送消息
     */
    public static class MainReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the string under this extra key is read; the log line prints it as received.
            String message = intent.getStringExtra("ALL_SHARE_2017");
            Logger.e(">>>","Mian推送："+message);
            if(!StringUtil.isEmpty(message) && presenter != null){
                // Goes to whichever presenter the static field holds at that moment. Null or empty
                // messages, and messages before any home screen has been built, are dropped.
                presenter.handlePush(message);
            }
        }
    }

    /**
     * 定位结果监听
     */
    public class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Logger.e(">>>", "定位成功");
            // 61: GPS定位结果，161: 网络定位结果
            if (location.getLocType() != 61 && location.getLocType() != 161) {
                // Any other location type counts as failure and only shows a toast; the map is not
                // updated.
                ToastUtil.getInstance().showToast("定位失败，请重试");
            } else {
                // Each successful fix, from the five-minute scan span or an onResume request, is
                // passed to the presenter with the map.
                presenter.onMapReady(baiduMap, location);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    @Override
    protected void onResume() {
        /**
         * 页面重新获得焦点时，页面停留处理
         */
        super.onResume();
        // The map view must follow the activity lifecycle, so resume, pause and destroy are
        // forwarded.
        mapView.onResume();
        // Asks for a fresh fix on return to the screen when location was started.
        if (locationClient != null) {
            locationClient.requestLocation();
        }
    }

    @Override
    protected void onStop() {
        /**
         * 如果开启了定位，停止定位
         */
        super.onStop();
        // Stops updates while the screen is not visible, but keeps the client object for onResume.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 is the scanner; a scan result is handled first, and the task list is then
        // asked for to pick up the ride.
        if (resultCode == CaptureActivity.RESULT_SCAN && requestCode == 99) {
            presenter.handleScanResult(data, policeNo);
            presenter.getTaskList(6, policeNo, pageNo, pageSize);
        }else if(requestCode == 99){
            // The scanner came back without a scan result, e.g. after a typed code unlocked a bike.
            presenter.getTaskList(6, policeNo, pageNo, pageSize);
        }else if(requestCode==200 && resultCode == 300){
            // Result 300 for request 200 puts the screen back in the ready state before reloading
            // the task list.
            status = 6;
            presenter.getTaskList(6, policeNo, pageNo, pageSize);
        }else if(requestCode== 450 &&resultCode==500){
            // Login returned result 500, so user JSON and the phone number are reloaded from
            // storage before status is worked out again.
            loginResponse = JsonUtil.getObj(SharedPreferenceUtil.getSharedStringData(context, "USER_NAME_CURRENT"), LoginResponse.class);
            // policeNo is refreshed because later requests such as getTaskList send it.
            policeNo = Utils.getCurrentPloiceNo(context);
            if (!loginResponse.isDepositStatus()) {
                //缴纳押金
                status = 1;
            } else {
                if (!loginResponse.isRealnameStatus()) {
                    status = 5;
                }else{
                    status = 6;
                }
            }
            updateViewByStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // 销毁地图
        mapView.onDestroy();
        // 停止定位
        if (locationClient != null) {
            // Clearing the field keeps any later call from touching a stopped client.
            locationClient.stop();
            locationClient = null;
        }
        // Timer, pending tick and EventBus registration are all released so nothing calls back
        // into a destroyed activity.
        if (timer != null) {
                timer.cancel();
        }
        handler.removeCallbacks(serverTimeRunnable);
        //解注册eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLeftButtonClick() {
        // Logged-out users are sent to login with request 450, which onActivityResult handles when
        // it returns 500.
        if(AllShareApplication.isLogin){
            Utils.moveTo(context,this,PersonalCenterActivity.class);
        }else{
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            startActivityForResult(intent,450);
        }
    }

    @Override
    public void onRightButtonClick() {
        if(AllShareApplication.isLogin){
            Utils.moveTo(context, this, MineMessageActivity.class);
        }else{
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            startActivityForResult(intent,450);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to the layout after super.onCreate.
        ButterKnife.bind(this);
        //注册EventBus
        if(!EventBus.getDefault().isRegistered(this)) {
            // Registers once; if already registered only a log line is written.
            EventBus.getDefault().register(this);
        }else{
            Logger.e(">>>","注册好了");
        }
    }

    @OnClick({R.id.tv_main_top, R.id.tv_scan_code, R.id.iv_service, R.id.ll_main_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_code:
                // Only the ready state opens the camera; statuses 5 and 1 send the user to finish
                // real-name or deposit steps.
                if (status == 6) {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean permissionGranted) {
                                    if (permissionGranted) {
                                        // 用户已经同意该权限
                                        if(AllShareApplication.isLogin){
                                            Intent intent = new Intent(MainActivity.this, CaptureActivity.class);

                                            // Request code 99 lets onActivityResult pick up the
                                            // scanner's result.
                                            startActivityForResult(intent, 99);
                                        }else{
                                            Intent intent = new Intent();
                                            intent.setClass(context, LoginActivity.class);
                                            startActivityForResult(intent,450);
                                        }

                                    }
                                }});

                } else if (status == 5) {
                    Utils.moveTo(context, this, CertificationActvity.class);
                } else if (status == 1) {
                    Utils.moveTo(context, this, DepositActivity.class);
                }
                // Checked apart from the chain above, so status 3 only shows the toast.
                if (status == 3) {
                    ToastUtil.getInstance().showToast("您正在骑行中，不可再次扫码");
                }
                break;
            case R.id.tv_main_top:
                Logger.e(">>>","状态点击"+status);
                // The presenter picks the page from the status and gets tripNo, which is empty
                // until a task reply sets it.
                presenter.openPageWithData(status, this,tripNo);
                break;
            case R.id.ll_main_top:
                //进行中订单，跳转详情
                if(!StringUtil.isEmpty(tripNo))
                    presenter.openPageWithData(status,MainActivity.this,tripNo);
                break;
            case R.id.iv_service:
                // Logged-out users go to login with request 450 instead of seeing the menu.
                if(AllShareApplication.isLogin){
                    presenter.showServiceMenu();
                }else{
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    startActivityForResult(intent, 450);
                }
                break;
            default:
                break;
        }
    }
}
