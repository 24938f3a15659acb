/*
 * Settings screen that lists menu entries and offers logout. initView builds a
 * SettingPresenterImpl with this activity as its MineGuideListener and calls init, which has the
 * model build the menu and hand it back through onMineGuidesLoaded. Taps on the list and on the
 * logout text go to the presenter, which owns navigation and the version check.
 */
package com.dalnetix.allsharebicycle.slide.minesetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.MineSettingAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.MineGuideBeans;
import com.dalnetix.allsharebicycle.slide.minesetting.callback.MineGuideListener;
import com.dalnetix.allsharebicycle.slide.minesetting.presenter.SettingPresenter;
import com.dalnetix.allsharebicycle.slide.minesetting.presenter.SettingPresenterImpl;

import java.util.List;

@ContentView(R.layout.activity_minesetting)
public class MineSettingActivity extends BaseActivity implements MineGuideListener {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private SettingPresenter presenter;
    private MineSettingAdapter adapter;

    @Override
    protected void initView() {
        toolBar.setMainText("设置");
        tvCommit.setText("退出登录");

        // The presenter must exist before any click, since both click handlers call it.
        presenter = new SettingPresenterImpl(context,this);
        presenter.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated toolbar, logout text and list fields from the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        presenter.logout(this);
    }

    @Override
    public void onMineGuidesLoaded(List<MineGuideBeans> mineGuideListBeans) {

        // The list is set up here rather than in initView because it needs the menu beans; each
        // call replaces the adapter.
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineSettingAdapter(context,R.layout.item_mine_guide,mineGuideListBeans);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The row position is passed unchanged, and the presenter's switch reads it as the
                // menu index, so 0 is the version check and 4 the about screen.
                presenter.onItemClick(position, MineSettingActivity.this);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
