/*
 * Drives the main map screen. It shows the user's position with a draggable centre pin, loads up
 * to ten nearby bicycles as markers, and plans a walking route from a tapped bicycle to the pin's
 * location. It sends version, unlock, task-list and server-time requests through MainApi with
 * itself as the callback, and turns the replies and push payloads into MainView calls or page
 * launches. onMapReady must run first, because it supplies the BaiduMap and creates the marker
 * list that loadNearbyBicycles and addBicycleMarker use. targetLatLng and startLatLng are shared
 * between the map listeners and the route callback.
 */
package com.dalnetix.allsharebicycle.main.presenter;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.login.DepositActivity;
import com.dalnetix.allsharebicycle.login.LoginActivity;
import com.dalnetix.allsharebicycle.main.api.MainApi;
import com.dalnetix.allsharebicycle.main.api.MainApiCallback;
import com.dalnetix.allsharebicycle.main.api.MainApiImpl;
import com.dalnetix.allsharebicycle.main.view.MainView;
import com.dalnetix.allsharebicycle.map.OverlayManager;
import com.dalnetix.allsharebicycle.map.RouteOverlay;
import com.dalnetix.allsharebicycle.mainservice.fix.FixActivity;
import com.dalnetix.allsharebicycle.mainservice.lock.LockActivity;
import com.dalnetix.allsharebicycle.mainservice.parked.BadParkedActivity;
import com.dalnetix.allsharebicycle.mainservice.question.OtherQusetionActivity;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.request.JPushExtras;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;
import com.dalnetix.allsharebicycle.network.response.GetBicycleListResponse;
import com.dalnetix.allsharebicycle.network.response.GetServerTimeResponse;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.network.response.OpenLockResponse;
import com.dalnetix.allsharebicycle.slide.mineinfo.CertificationActvity;
import com.dalnetix.allsharebicycle.slide.mineschedule.UserPayActivity;
import com.dalnetix.allsharebicycle.tools.UpdateManager;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.StringUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements OnGetRoutePlanResultListener, MainApiCallback, MainActions {
    /**
     * 是否显示路线的起终点图标
     */
    boolean showOverlayIcons;
    private Context context;

    private MainApi api;

    private MainView view;

    private String phoneNo;

    private BaiduMap baiduMap;

    /**
     * Bicycle markers added by addBicycleMarker. The list is null until onMapReady creates it, so
     * loadNearbyBicycles must not run in marker mode before then.
     */
    private List<Marker> markers;

    /**
     * First route line of the last walking result that was drawn.
     */
    private RouteLine routeLine = null;
    /**
     * Set only when the single-route fallback in onGetWalkingRouteResult draws an
     * IconRouteOverlay.
     */
    private OverlayManager routeOverlay = null;

    /**
     * Route destination. loadNearbyBicycles sets it to the loaded location, and it is replaced
     * with the reverse-geocoded pin position each time the map stops moving.
     */
    private LatLng targetLatLng;

    /**
     * True shows bicycle markers; false makes loadNearbyBicycles remove them instead. Only
     * updateState changes it.
     */
    private boolean markerMode = true;

    /**
     * Installed version as a number, compared with the server's version in onCheckVersion. It
     * stays 0 until requestVersion receives a non-empty string.
     */
    private double currentVersion = 0;

    /**
     * Position of the tapped bicycle, used as the route origin that onGetWalkingRouteResult joins
     * to the route's first point.
     */
    private LatLng startLatLng = null;

    /**
     * Used to launch the pay page when a push payload ends a ride.
     */
    private AppCompatActivity activity;

    public MainPresenter(Context context, AppCompatActivity activity, String phoneNo, MainView view) {
        this.context = context;
        this.phoneNo = phoneNo;
        this.activity = activity;
        this.view = view;
        api = new MainApiImpl();
    }

    @Override
    public void requestVersion(String version) {
        // An empty version skips both the parse and the request, so currentVersion keeps its
        // value.
        if (StringUtil.isEmpty(version)) {
            return;
        }
        // Double.parseDouble throws NumberFormatException for a string such as "1.2.3", so the
        // version must be a plain number such as "1.5".
        currentVersion = Double.parseDouble(version);
        api.checkVersion(version, this);
    }

    /**
     * Records the location as the route target. It then either reloads the bicycle markers or,
     * when marker mode is off, wipes them from the map.
     */
    public void loadNearbyBicycles(String phoneNo, double lat, double lng) {
        targetLatLng = new LatLng(lat, lng);
        this.phoneNo = phoneNo;
        if (markerMode) {
            // Only the list is emptied here. Markers already on the map stay until they are
            // removed or the map is cleared, and onBicycleList then adds the new ones.
            markers.clear();
            if (StringUtil.isEmpty(phoneNo)) {
                api.getBicycleList("", lat, lng, this);
            } else {
                api.getBicycleList(phoneNo, lat, lng, this);
            }
        } else {
            // Each tracked marker is removed on its own. baiduMap.clear then drops every other
            // overlay, including the centre pin and any route. The list keeps its entries until
            // the next marker-mode load clears it.
            if (markers != null) {
                for (int i = 0; i < markers.size(); i++) {
                    Logger.e(">>>", i + "**");
                    markers.get(i).remove();
                }
            }
            baiduMap.clear();
        }
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * presenter, and that thread must have one. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Message code posted by onOpenLock.
                case 0x12d:
                    ToastUtil.getInstance().showToast("开锁指令已发送，请耐心等待");
                    break;
            }
            return false;
        }
    });

    @Override
    public void onMapReady(final BaiduMap aMap, final BDLocation bdLocation) {
        // Stored for the later marker, route and clearing calls; every other map operation in this
        // class depends on it being set.
        baiduMap = aMap;
        //定位到指定位置
        markers = new ArrayList<Marker>();
        // A fresh marker list and a cleared map mean that a repeated call starts with no overlays.
        aMap.clear();
        // The direction is fixed at 100 rather than taken from the fix; the accuracy is the fix
        // radius.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(100)
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        final LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        aMap.setMyLocationData(locData);//设置定位数据
        // Centres the map on the fix at zoom 18. The newLatLngZoom update below repeats the same
        // target and zoom.
        aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(18).build()));
        //把图标放在地图的中心
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.transant_bg);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap).draggable(true);
        //在地图上添加Marker，并显示
        final Marker marker = (Marker) aMap.addOverlay(option);
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, 18);//设置缩放等级
        aMap.animateMapStatus(msUpdate);
        // Only the end of a pan or zoom is handled. The pin moves to the new centre, and a reverse
        // geocode of that point decides the route target.
        aMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(final MapStatus mapStatus) {
                marker.setPosition(mapStatus.target);
                // A new GeoCoder is made for each map movement and destroyed in its own result
                // callback after one result.
                final GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // A result with an address moves targetLatLng to the geocoded location.
                        // Otherwise the target keeps its earlier value and a toast reports the
                        // failure.
                        if (!StringUtil.isEmpty(reverseGeoCodeResult.getAddress())) {
                            targetLatLng = reverseGeoCodeResult.getLocation();
                            aMap.removeMarkerClickListener(
                                    new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    ToastUtil.getInstance().showToast("移除");
                                    return false;
                                }
                            });
                        } else {
                            ToastUtil.getInstance().showToast("获取位置信息失败");
                        }
                        geoCoder.destroy();
                    }
                });
            }
        });
        // Loads bicycles around the fix. This also sets targetLatLng to the fix until the first
        // geocode result arrives.
        loadNearbyBicycles(phoneNo, bdLocation.getLatitude(), bdLocation.getLongitude());
    }

    @Override
    public void handleScanResult(Intent data, String phoneNo) {
        Bundle bundle = data.getExtras();
        String result = bundle.getString("scan_result");
        // A result that contains both marker substrings is passed to getLock with isMain=1 and the
        // phone number appended as query parameters. For example "…openlock?id=7" becomes
        // "…openlock?id=7&isMain=1&phoneNo=<phone>".
        if (!StringUtil.isEmpty(result) && result.contains("zhonglexiang") && result.contains("openlock")) {
            ToastUtil.getInstance().showToast("正在开锁");
            api.getLock(result + "&isMain=1&phoneNo=" + phoneNo, this);
        } else if (!StringUtil.isEmpty(result)) {
            // Any other non-empty text is used directly as the lock number, without the
            // six-character check that BicycleCodePresenter.submitCode applies.
            api.openLock(phoneNo, result, this);
        } else {
            ToastUtil.getInstance().showToast("开锁失败，可手动输入锁编号进行开锁");
        }
    }

    @Override
    public void showServiceMenu() {
        view.showServiceMenu();
    }

    @Override
    public void openPage(int viewId, AppCompatActivity activity) {
        // View ids not listed here do nothing.
        switch (viewId) {
            case R.id.tv_lock:
                Utils.moveTo(context, activity, LockActivity.class);
                break;
            case R.id.tv_fault:
                Utils.moveTo(context, activity, FixActivity.class);
                break;
            case R.id.tv_Illegally_parked:
                Utils.moveTo(context, activity, BadParkedActivity.class);
                break;
            case R.id.tv_other_question:
                Utils.moveTo(context, activity, OtherQusetionActivity.class);
                break;
        }
    }

    @Override
    public void openPageWithData(int status, AppCompatActivity activity, String taskNo) {
        // Status chooses the page. 0 opens login for a result with request code 450, 1 opens
        // deposit, 2 only shows a riding toast, 4 opens the pay page for taskNo and 5 opens
        // certification. Status 3 and any other value do nothing, and taskNo is read only for 4.
        switch (status) {
            case 0:
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                activity.startActivityForResult(intent, 450);
                break;
            case 1:
                Utils.moveTo(context, activity, DepositActivity.class);
                break;
            case 2:
                ToastUtil.getInstance().showToast("您正在骑行中，请注意安全");
                break;
            case 4:
                Intent payIntent = new Intent(activity, UserPayActivity.class);
                payIntent.putExtra("TASK_NO_SHARE", taskNo);
                payIntent.putExtra("SOURCE_SHARE", 2);
                // Scene-transition options need API 21; older devices start the same intent
                // without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.startActivityForResult(payIntent, 200, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                } else {
                    activity.startActivityForResult(payIntent, 200);
                }
                break;
            case 5:
                Utils.moveTo(context, activity, CertificationActvity.class);
                break;
        }
    }

    @Override
    public void getTaskList(int status, String phoneNo, int pageIndex, int pageSize) {
        // The argument order differs from the interface: the API takes the phone number first,
        // then the status.
        api.getTaskList(phoneNo, status, pageIndex, pageSize, this);
    }


    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // A null or failed result shows this toast. A null result then stops here, while a failed
        // result still reaches the branches below.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.getInstance().showToast("抱歉，未找到结果");
        }
        if (walkingRouteResult == null) {
            return;
        }
        // An ambiguous start or end point opens a dialog with a single dismiss button and draws no
        // route.
        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            ToastUtil.getInstance().showToast("检索地址有歧义，请重新设置");
            builder.setMessage("检索地址有歧义，请重新设置。\n可通过getSuggestAddrInfo()接口获得建议查询信息");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();

        } else if (walkingRouteResult != null && walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // The route start is the first waypoint of the first step of the first route line, and
            // a dotted grey line joins it to the tapped bicycle at startLatLng. The route list,
            // its steps and its waypoints must be non-empty, or get(0) throws.
            final LatLng latLngStart = new LatLng(walkingRouteResult.getRouteLines().get(0).getAllStep().get(0)
                    .getWayPoints().get(0).latitude, walkingRouteResult.getRouteLines()
                    .get(0).getAllStep().get(0).getWayPoints().get(0).longitude);
            List<LatLng> points = new ArrayList<>();
            points.add(startLatLng);
            points.add(latLngStart);
            OverlayOptions startLine = new PolylineOptions().points(points).color(Color.parseColor("#A9A9A9")).width(10).dottedLine(true);
            baiduMap.addOverlay(startLine);


            // The route end is the last waypoint of the last step. With 3 steps and 5 waypoints in
            // the last step, that is step index 2, waypoint index 4. A second dotted line joins it
            // to targetLatLng, the pin location.
            LatLng latLngEnd = new LatLng(walkingRouteResult.getRouteLines().get(0).getAllStep().get(walkingRouteResult.getRouteLines()
                    .get(0).getAllStep().size() - 1)
                    .getWayPoints().get(walkingRouteResult.getRouteLines().get(0).getAllStep().get(walkingRouteResult.getRouteLines()
                            .get(0).getAllStep().size() - 1)
                    .getWayPoints().size() - 1).latitude, walkingRouteResult.getRouteLines()
                    .get(0).getAllStep().get(walkingRouteResult.getRouteLines().get(0).getAllStep().size() - 1)
                    .getWayPoints().get(walkingRouteResult.getRouteLines().get(0).getAllStep().get(walkingRouteResult.getRouteLines()
                            .get(0).getAllStep().size() - 1)
                    .getWayPoints().size() - 1).longitude);

            List<LatLng> endPoints = new ArrayList<>();
            endPoints.add(latLngEnd);
            endPoints.add(targetLatLng);
            OverlayOptions endLine = new PolylineOptions().points(endPoints).color(Color.parseColor("#A9A9A9")).width(10).dottedLine(true);

            baiduMap.addOverlay(endLine);
            routeLine = walkingRouteResult.getRouteLines().get(0);

            // A plain RouteOverlay draws the first route line, is set as the map's marker-click
            // listener, and zooms the map to fit the route.
            RouteOverlay overlay = new RouteOverlay(baiduMap);


            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(walkingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        } else if (walkingRouteResult.getRouteLines() != null && walkingRouteResult.getRouteLines().size() == 1) {
            // Reached only for errors other than ambiguity when exactly one route line still comes
            // back. That line is drawn with IconRouteOverlay and kept in routeOverlay, without the
            // dotted connector lines.
            routeLine = walkingRouteResult.getRouteLines().get(0);
            RouteOverlay overlay = new IconRouteOverlay(baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            routeOverlay = overlay;
            overlay.setData(walkingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        } else {
            ToastUtil.getInstance().showToast("暂无可规划路线");
        }

    }

    /**
     * Only walking searches are started, so the other route result types are ignored.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onCheckVersion(CheckVersionResponse response) {
        // An update is offered only when the server's version is strictly higher, for example
        // server 1.6 against installed 1.5; equal versions do nothing.
        if (response.getVersionNo() > currentVersion) {
            new UpdateManager(context, response.getDownUrl()).checkUpdateInfo(response);
        }
    }

    @Override
    public void onBicycleList(List<GetBicycleListResponse> responses) {
        // At most ten markers are drawn: 15 results give 10, 4 give 4, and null gives 0.
        int size = responses == null ? 0 : responses.size() > 10 ? 10 :
                responses.size();
        // Results that arrive before onMapReady has set the map are dropped.
        if (baiduMap != null && responses != null) {
            for (int i = 0; i < size; i++) {
                addBicycleMarker(baiduMap, responses.get(i));
            }
        }
    }

    private void addBicycleMarker(BaiduMap baiduMap, GetBicycleListResponse bicycle) {

        // A new icon bitmap is decoded and copied for every marker.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_bicycle).copy(Bitmap.Config.ARGB_8888, true);//Bitmap是不可变位图
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(icon);

        LatLng ll = new LatLng(bicycle.getLat(), bicycle.getLng());
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap).alpha(1).draggable(true);
        Marker marker = (Marker) baiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        // The bicycle response is stored on the marker under "P_INFO". The click listener uses it
        // to tell bicycles from other markers and to find the route start.
        bundle.putSerializable("P_INFO", bicycle);
        marker.setExtraInfo(bundle);
        // Runs for each marker with the same values; the location indicator uses the bicycle icon
        // in compass mode.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.
                LocationMode.COMPASS, true, bitmap));
        // Installed again for every marker. Every install behaves the same, since each one reads
        // the bicycle from the clicked marker itself.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The centre pin and route markers carry no extra info.
                GetBicycleListResponse getBicycleListResponse = marker.getExtraInfo() == null ? null
                        : (GetBicycleListResponse) marker.getExtraInfo().getSerializable("P_INFO");
                if (getBicycleListResponse != null) {

                    // Clearing the map removes all bicycle markers and the centre pin before the
                    // route for the chosen bicycle is searched. The result comes back in
                    // onGetWalkingRouteResult.
                    baiduMap.clear();
                    startLatLng = new LatLng(getBicycleListResponse.getLat(), getBicycleListResponse.getLng());
                    RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
                    routePlanSearch.setOnGetRoutePlanResultListener(MainPresenter.this);
                    // The destination is targetLatLng, which is wherever the pin was last
                    // geocoded, or the loaded location before any geocode.
                    routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(PlanNode.withLocation(startLatLng))
                            .to(PlanNode.withLocation(targetLatLng)));
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        // Tracked so that loadNearbyBicycles can remove it when marker mode is off.
        markers.add(marker);
    }

    @Override
    public void onError(ErrorResponse response) {
        // Any failed request shows the server's error message as a toast.
        ToastUtil.getInstance().showToast(response.getMessage());
    }

    @Override
    public void onOpenLock(OpenLockResponse response) {
        // The toast is shown through the handler. The view's timer runs until a push of type 1 or
        // 2 stops it in handlePush.
        handler.sendEmptyMessage(0x12d);
        view.startTimer();
    }

    @Override
    public void onTaskList(List<GetTaskListResponse> response) {
        // No tasks hides the top bar; otherwise only the first task is shown.
        if (response == null || response.size() == 0) {
            view.hideTopBar();
            return;
        }
        view.showTopBar();
        view.updateTaskInfo(response.get(0));
    }

    @Override
    public void onServerTime(GetServerTimeResponse response) {
        // A null response leaves the ride time unchanged.
        if (response != null) {
            view.updateRideTime(response);
        }
    }

    /**
     * Route overlay whose start and end icons appear only when showOverlayIcons is true; otherwise
     * both getters return null.
     */
    class IconRouteOverlay extends RouteOverlay {

        public IconRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            if (showOverlayIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.search);
            } else {
                return null;
            }
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            if (showOverlayIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.common_white_back);
            } else {
                return null;
            }
        }
    }

    @Override
    public void handlePush(String extraStr) {
        // Payloads that fail to parse, or whose module is not 1, are ignored, and so are types
        // outside 1 to 4.
        JPushExtras extras = JsonUtil.getObj(extraStr, JPushExtras.class);
        if (extras != null && extras.getModule() == 1)
            switch (extras.getType()) {
                case 1:
                    // Type 1 starts the ride view and stops the timer begun in onOpenLock. Type 2
                    // stops that timer and reports an unlock failure.
                    view.startRide();
                    view.stopTimer();
                    break;
                case 2:
                    view.stopTimer();
                    ToastUtil.getInstance().showToast("开锁失败，请重试");
                    break;
                case 3:
                    // Type 3 ends the ride and opens the pay page for the trip number carried in
                    // the key.
                    view.endRide();
                    startUserPay(extras.getKey());
                    break;
                case 4:
                    ToastUtil.getInstance().showToast("关锁失败，请重试");
                    break;
            }
    }

    /**
     * 结算应付金额
     * trip_no【行程号】
     *
     * @param tripNo
     */
    public void startUserPay(String tripNo) {
        //压演数据打开时长费用界面
        Intent intent = new Intent(activity, UserPayActivity.class);
        // Uses the same extras and request code 200 as status 4 in openPageWithData.
        intent.putExtra("TASK_NO_SHARE", tripNo);
        intent.putExtra("SOURCE_SHARE", 2);
        // setPackage limits the intent to this app's own package.
        intent.setPackage(activity.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivityForResult(intent, 200, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivityForResult(intent, 200);
        }

    }


    @Override
    public void requestServerTime(String phoneNo) {
        // No request is sent without a phone number.
        if (!StringUtil.isEmpty(phoneNo))
            api.getServerTime(phoneNo, this);
    }

    @Override
    public void updateState(boolean mode, int status) {
        // Only the mode is stored; status is ignored. The new mode takes effect on the next
        // loadNearbyBicycles call.
        markerMode = mode;
    }
}
