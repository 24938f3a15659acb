/*
 * Shows the list of user-guide categories and opens the detail screen for a tapped one. initView
 * reads SOURCE_ID and shows the all-questions row only when it is 0. It then starts the list
 * request through GuideListPresenterImpl, with this activity as its GuideListReceiver, and puts
 * the status view into loading. The presenter answers through showGuideList or showError. Taps on
 * a row or on the all-questions text go back to the presenter to navigate.
 */
package com.dalnetix.allsharebicycle.slide.mineguide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.MineGudieAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.ErrorResponse;
import com.dalnetix.allsharebicycle.network.response.GetHelpListResonse;
import com.dalnetix.allsharebicycle.slide.mineguide.presenter.GuideListPresenterImpl;
import com.dalnetix.allsharebicycle.slide.mineguide.presenter.GuideListView;
import com.dalnetix.allsharebicycle.slide.mineguide.view.GuideListReceiver;
import com.dalnetix.allsharebicycle.tools.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户指南：SOURCE_ID 为 0 时显示全部问题入口，否则隐藏
 */
@ContentView(R.layout.activity_mineguide)
public class MineGudieActivity extends BaseActivity implements GuideListReceiver {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_all_question)
    TextView tvAllQuestion;
    @BindView(R.id.ll_all_qusetion)
    LinearLayout llAllQusetion;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    private GuideListView presenter;
    private MineGudieAdapter adapter;
    private List<GetHelpListResonse> helpList;
    /**
     * Decides visibility of the all-questions row: 0 shows it, and any other value, for example 3,
     * hides it with GONE so it takes no space.
     */
    private int sourceId = 0;

    @Override
    protected void initView() {
        // getIntExtra returns 0 when the extra is missing, so a launch without SOURCE_ID shows the
        // row.
        sourceId = getIntent().getIntExtra("SOURCE_ID",0);
        toolBar.setMainText("用户指南");
        if (sourceId == 0) {
            llAllQusetion.setVisibility(View.VISIBLE);
        }else {
            llAllQusetion.setVisibility(View.GONE);
        }
        presenter = new GuideListPresenterImpl(context, this);
        presenter.loadGuideList(policeNo);
        // Loading is shown after the request is started; the result callbacks later replace it
        // with content, empty, error or no-network.
        showLoading();
    }

    private void showLoading() {
        mainMultiplestatusview.showLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.tv_all_question)
    public void onViewClicked() {
        // This handler is wired in MineGudieActivity_ViewBinding through a debouncing click
        // listener on tv_all_question.
        presenter.openGuideList();
    }

    /**
     * 请求数据成功
     * @param info
     */
    @Override
    public void showGuideList(List<GetHelpListResonse> info) {
        // Content is shown before the null check. A null list then switches to the empty state,
        // while a non-null empty list stays on content with no rows.
        mainMultiplestatusview.showContent();
        if (info != null) {
            helpList = new ArrayList<>();
            for (int i = 0; i < info.size(); i++) {
                helpList.add(info.get(i));
            }
            // A new FullyLinearLayoutManager and adapter are created on every successful response,
            // replacing any previous ones.
            recycleview.setLayoutManager(new FullyLinearLayoutManager(context));
            adapter = new MineGudieAdapter(context, R.layout.item_mine_guide, helpList);
            recycleview.setAdapter(adapter);
            // A row tap passes orderNum converted to a string, so 4 becomes "4", together with the
            // row's name as the second argument.
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // 这里用的是 orderNum 去获取数据
                    presenter.openGuideDetail(String.valueOf(helpList.get(position).getOrderNum()), helpList.get(position).getName());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }else {
            // 没数据
            mainMultiplestatusview.showEmpty();
        }
    }

    /**
     * 请求数据失败
     * @param response
     */
    @Override
    public void showError(ErrorResponse response) {
        // A null ErrorResponse is treated as a network failure and shows the no-network state; any
        // non-null response shows the generic error state.
        if (response == null) {
            mainMultiplestatusview.showNoNetwork();
        }else {
            mainMultiplestatusview.showError();
        }
    }
}
