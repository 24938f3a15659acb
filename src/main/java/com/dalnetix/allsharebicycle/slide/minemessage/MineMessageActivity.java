/*
 * Lists the user's messages in a RecyclerView with pull-to-refresh and load-more paging, and
 * implements MessageListView for MessageListPresenterImpl. initView issues the first request, and
 * the refresh listener issues further requests with an adjusted pageNo. The presenter answers
 * through showMessages, showRefreshedMessages or showMoreMessages. All three share one messages
 * list that the adapter displays, so they mutate it and notify instead of replacing it. Tapping an
 * item hands that message and its position to the presenter's openDetail.
 */
package com.dalnetix.allsharebicycle.slide.minemessage;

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
import com.dalnetix.allsharebicycle.adapter.MineMessageAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.network.response.GetMessageListResponse;
import com.dalnetix.allsharebicycle.slide.minemessage.presenter.MessageListPresenter;
import com.dalnetix.allsharebicycle.slide.minemessage.presenter.MessageListPresenterImpl;
import com.dalnetix.allsharebicycle.slide.minemessage.view.MessageListView;
import com.dalnetix.allsharebicycle.utils.Logger;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_minemessage)
public class MineMessageActivity extends BaseActivity implements MessageListView {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mainMultiplestatusview;
    /**
     * The same list instance is given to the adapter, so adding or clearing here followed by
     * notifyDataSetChanged updates what is shown.
     */
    private List<GetMessageListResponse> messages;
    private MessageListPresenter presenter;
    private MineMessageAdapter adapter;

    @Override
    protected void initView() {
        toolBar.setMainText("我的消息");
        presenter = new MessageListPresenterImpl(context, this);
        // The list must exist before the first request's results arrive, because every show method
        // writes into it.
        messages = new ArrayList<>();
        // The last argument is 1 here, 2 on refresh and 3 on load more, so the presenter can tell
        // the three requests apart.
        presenter.requestMessages(policeNo, pageNo, pageSize, 1);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh always restarts from the first page, whatever page load more had
                // reached.
                pageNo = 1;
                presenter.requestMessages(policeNo, pageNo, pageSize, 2);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page number is advanced before the request, so if the last page loaded was
                // 1, this asks for page 2.
                pageNo++;
                presenter.requestMessages(policeNo, pageNo, pageSize, 3);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessages(final List<GetMessageListResponse> list) {
        // New items are appended, so calling this again adds to the existing list.
        for (int i = 0; i < list.size(); i++) {
            messages.add(list.get(i));
            Logger.e(">>>", list.get(i).getContent());
        }
        // The layout manager and adapter are created anew on each call, and the new adapter takes
        // over the shared messages list.
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineMessageAdapter(context, R.layout.item_mine_message, messages);
        recycleview.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter shows, so it selects the tapped
                // message.
                presenter.openDetail(messages.get(position), position, MineMessageActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void showMoreMessages(List<GetMessageListResponse> list) {
        // The load-more indicator is stopped first, so it also ends on the path where no adapter
        // exists yet.
        refresh.finishRefreshLoadMore();
        // If no page has been shown yet, the first full display goes through showMessages, which
        // creates the adapter.
        if (adapter == null) {
            showMessages(list);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            messages.add(list.get(i));
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showRefreshedMessages(List<GetMessageListResponse> list) {
        // The list is cleared before either path, so a refresh that returns 10 items leaves
        // exactly those 10 and not the old ones plus 10.
        messages.clear();
        // The refresh indicator is stopped before the list is rebuilt, on both the adapter and the
        // no-adapter path.
        refresh.finishRefresh();
        if (adapter == null) {
            showMessages(list);
            return;
        }
        messages.addAll(list);
        adapter.notifyDataSetChanged();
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
    public void showRetry(View.OnClickListener clickListener) {
        // The error view is shown and its retry button gets the caller's listener, so a retry runs
        // whatever request that listener issues.
        mainMultiplestatusview.showError();
        mainMultiplestatusview.setOnRetryClickListener(clickListener);
    }
}
