/*
 * Shows the user's trip list page by page and opens a trip when a row is tapped. initView creates
 * a TaskListPresenterImpl with this activity as its view, then asks for the first page; the
 * presenter answers through showTasks, showRefreshedTasks and showMoreTasks. Those methods and
 * onItemClick share trips, the list the adapter displays, and pageNo, which pull-to-refresh resets
 * to 1 and load-more advances. Tapping a row opens TripDetialActivity or UserPayActivity, chosen
 * by the trip's status code.
 */
package com.dalnetix.allsharebicycle.slide.mineschedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.MineTripAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.response.GetTaskListResponse;
import com.dalnetix.allsharebicycle.slide.mineschedule.presenter.TaskListPresenter;
import com.dalnetix.allsharebicycle.slide.mineschedule.presenter.TaskListPresenterImpl;
import com.dalnetix.allsharebicycle.slide.mineschedule.view.TaskListView;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程
 */
@ContentView(R.layout.activity_minescheldule)
public class MineSchelduleActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener,TaskListView {

    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    private TaskListPresenter presenter;

    private MineTripAdapter adapter;
    /**
     * Rows shown by adapter; showTasks builds a new list, while refresh and load-more change this
     * same list in place so the adapter keeps seeing it.
     */
    private List<GetTaskListResponse> trips;

    @Override
    protected void initView() {
        toolBar.setMainText("我的行程");
        // The refresh listeners call presenter when the list is pulled.
        presenter=new TaskListPresenterImpl(context,this);
        initRefreshListener();
        // Asks for the first page; policeNo, pageNo and pageSize are fields inherited from
        // BaseActivity, and 14 is passed unchanged to every task request here.
        presenter.loadTasks(policeNo,14,pageNo,pageSize);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
        mainMultiplestatusview.showLoading();
    }

    @Override
    public void showContent() {
        mainMultiplestatusview.showContent();
    }

    @Override
    public void showEmpty() {
        mainMultiplestatusview.showEmpty();
    }

    @Override
    public void showRetry(View.OnClickListener listener) {
        // Shows the error state and wires its retry button to the listener the presenter supplies.
        mainMultiplestatusview.showError();
        mainMultiplestatusview.setOnRetryClickListener(listener);
    }

    @Override
    public void showTasks(List<GetTaskListResponse> tasks) {
        // A new list each time, so a first load drops earlier rows; when tasks is null or empty,
        // no adapter or layout manager is set and the list stays empty.
        trips=new ArrayList<>();
        if (tasks!=null&&tasks.size()!=0) {
            for (int i=0;i<tasks.size();i++){
                trips.add(tasks.get(i));
            }

            // The adapter is built around trips itself, which lets the later methods update rows
            // by changing trips and calling notifyDataSetChanged.
            recycleview.setLayoutManager(new LinearLayoutManager(context));
            adapter=new MineTripAdapter(context,R.layout.item_mine_trip,trips);
            recycleview.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }
    /**
     *初始化listview Data 刷新、加载更多监听事件
     */
    public void initRefreshListener() {
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
               // Refresh always restarts from page 1, so the next load-more asks for page 2.
               pageNo=1;
                presenter.refreshTasks(policeNo,14,pageNo,pageSize);
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // pageNo moves ahead before the request. An empty reply in showMoreTasks steps
                // it back, so the same page is asked for next time.
                pageNo++;
                presenter.loadMoreTasks(policeNo,14,pageNo,pageSize);
            }

        });

    }

    /**
     * Replaces the rows in place, keeping the list the adapter already holds. It does nothing
     * but end the refresh until showTasks has created trips.
     */
    @Override
    public void showRefreshedTasks(List<GetTaskListResponse> tasks) {
        refresh.finishRefresh();
        if(trips!=null&&tasks!=null) {
            trips.clear();
            for (int i=0;i<tasks.size();i++){
                trips.add(tasks.get(i));
            }
            if (trips.size() >0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMoreTasks(List<GetTaskListResponse> tasks) {
        // Ends the load-more spinner first, so it stops whether or not rows arrive.
        refresh.finishRefreshLoadMore();
        // A null reply, an empty reply, or a reply before showTasks made trips each roll pageNo
        // back by one and show a toast; for example, on page 3 load-more asks for 4, and an empty
        // reply sets pageNo back to 3.
        if(tasks==null){
            pageNo--;
            ToastUtil.getInstance().showToast("已经没有更数据了");
        }else{
            if (trips!=null) {
                if (tasks.size() > 0) {
                    for (int i=0;i<tasks.size();i++){
                        trips.add(tasks.get(i));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    pageNo--;
                    ToastUtil.getInstance().showToast("已经没有更数据了");
                }
            }else{
                pageNo--;
                ToastUtil.getInstance().showToast("已经没有更数据了");
            }
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Status 8 opens the trip map, status 4 or 2 opens the payment page, and any other status
        // ignores the tap; both screens get the trip number and source 2 as extras.
        if (trips.get(position).getStatus()==8){
            Intent intent=new Intent(context, TripDetialActivity.class);
            intent.putExtra("TASK_NO_SHARE",trips.get(position).getTripNo());
            intent.putExtra("SOURCE_SHARE",2);
            context.startActivity(intent);
        }else if (trips.get(position).getStatus()==4||trips.get(position).getStatus()==2){
            Intent intent=new Intent(context, UserPayActivity.class);
            intent.putExtra("TASK_NO_SHARE",trips.get(position).getTripNo());
            intent.putExtra("SOURCE_SHARE",2);
            context.startActivity(intent);
        }
    }
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
