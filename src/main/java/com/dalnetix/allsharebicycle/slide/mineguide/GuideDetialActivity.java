/*
 * Lists the help documents under one guide category and opens the chosen one as a web page.
 * initView reads the category id and name from the Intent, titles the toolbar and asks
 * GuideDocPresenterImpl to load the documents; the presenter receives this activity as its
 * GuideDocView. The presenter then drives the status view through the show methods and hands the
 * result to showGuideDocs. showGuideDocs builds the list and routes item taps back to the
 * presenter's openGuideWeb.
 */
package com.dalnetix.allsharebicycle.slide.mineguide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.GuideDetialAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.response.GetHelpDocListResponse;
import com.dalnetix.allsharebicycle.slide.mineguide.presenter.GuideDocPresenter;
import com.dalnetix.allsharebicycle.slide.mineguide.presenter.GuideDocPresenterImpl;
import com.dalnetix.allsharebicycle.slide.mineguide.view.GuideDocView;

import java.util.ArrayList;
import java.util.List;

/**
 *  用户指南详情
 */
@ContentView(R.layout.activity_guide_detial)
public class GuideDetialActivity extends BaseActivity implements GuideDocView {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;

    private GuideDocPresenter presenter;
    private GuideDetialAdapter adapter;
    private List<GetHelpDocListResponse> helpDocs;

    private String guideId = "";
    private String guideName = "";
    @Override
    protected void initView() {
        // The id comes under the key GUIDE_ID_SHARE, not the GUIDE_ID key that GudieWebActivity
        // reads.
        guideId = getIntent().getStringExtra("GUIDE_ID_SHARE");
        guideName = getIntent().getStringExtra("NAME");
        toolBar.setMainText(guideName);
        presenter = new GuideDocPresenterImpl(context, this);
        presenter.loadGuideDocs(policeNo, guideId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
        mainMultiplestatusview.showLoading();
    }

    @Override
    public void showEmpty() {
        mainMultiplestatusview.showEmpty();
    }

    @Override
    public void showContent() {
        mainMultiplestatusview.showContent();
    }

    /**
     * Shows the error state and installs the presenter's listener as the retry action, so a retry
     * tap runs whatever the presenter supplied.
     */
    @Override
    public void showRetry(View.OnClickListener listener) {
        mainMultiplestatusview.showError();
        mainMultiplestatusview.setOnRetryClickListener(listener);
    }

    @Override
    public void showGuideDocs(List<GetHelpDocListResponse> info) {
        // Copies info into a fresh list owned by this activity; info must not be null, and each
        // call replaces the layout manager, adapter and click listener.
        helpDocs = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            helpDocs.add(info.get(i));
        }
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GuideDetialAdapter(context, R.layout.item_mine_guide, helpDocs);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the title first and the numeric help id second as a string, so help id 7
                // becomes "7".
                presenter.openGuideWeb(helpDocs.get(position).getTitle(), String.valueOf(helpDocs.get(position).getHelpId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
