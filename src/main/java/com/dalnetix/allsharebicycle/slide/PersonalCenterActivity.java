/*
 * Shows a profile screen with a collapsing app bar that holds the avatar and a name, and a list of
 * entries below it. initView parses the login record stored in preferences, loads its picture,
 * sets up the toolbars and starts MinePresenter. showItems is the MineView callback that fills the
 * list. Taps on list items and on the name go back to the presenter. While the activity is
 * registered with EventBus, each UpdatePictureResponse reloads the avatar.
 */
package com.dalnetix.allsharebicycle.slide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.adapter.PersonalAdapter;
import com.dalnetix.allsharebicycle.adapter.baserecycleviewadapter.MultiItemTypeAdapter;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.beans.PersonalBeans;
import com.dalnetix.allsharebicycle.network.response.LoginResponse;
import com.dalnetix.allsharebicycle.network.response.UpdatePictureResponse;
import com.dalnetix.allsharebicycle.slide.presenter.MinePresenter;
import com.dalnetix.allsharebicycle.slide.view.MineView;
import com.dalnetix.allsharebicycle.slide.mineinfo.MineInfoActivity;
import com.dalnetix.allsharebicycle.tools.AppBarStateChangeListener;
import com.dalnetix.allsharebicycle.utils.JsonUtil;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@ContentView(R.layout.activity_personal_center)
public class PersonalCenterActivity extends BaseActivity implements MineView {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    /**
     * The support Toolbar that initToolbar installs as the action bar and whose title the app-bar
     * listener swaps.
     */
    @BindView(R.id.toolbars)
    Toolbar toolbars;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Created in initView; item taps and the name tap call it, so they depend on initView having
     * run first.
     */
    private MinePresenter presenter;
    private LoginResponse loginResponse;
    @BindView(R.id.iv_user_header)
    CircleImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    private PersonalAdapter personalAdapter;

    @Override
    protected void initView() {
        toolBar.setMainText("");
        presenter = new MinePresenter(context, this);
        // Reads the JSON stored under the USER_NAME_CURRENT key and parses it into a
        // LoginResponse; the next line calls getPicture on the result, so a record must already be
        // stored.
        loginResponse = JsonUtil.getObj(SharedPreferenceUtil.getSharedStringData(context, "USER_NAME_CURRENT"), LoginResponse.class);
        // A null picture URL becomes an empty string before it reaches Glide; the protrait
        // drawable is the placeholder for the avatar view.
        Glide.with(context).load(loginResponse.getPicture() == null ? "" : loginResponse.getPicture()).placeholder(R.drawable.protrait).into(ivUserHeader);
        tvUserName.setText(policeNo);
        // initToolbar must run before the title calls below, because it clears the collapsing toolbar
        // title.
        initToolbar();
        presenter.start();
        // Set after initToolbar cleared it, so this is the title that is shown.
        collapsingToolbar.setTitle("\u4f17\u4e50\u4eab\u5355\u8f66");
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.app_color_deep));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back into view, and EventBus rejects a second
        // registration of the same subscriber, so the isRegistered check guards each later call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Fills the list using a vertical LinearLayoutManager and a new PersonalAdapter over items;
     * each call replaces both.
     */
    @Override
    public void showItems(final List<PersonalBeans> items) {
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        personalAdapter = new PersonalAdapter(context, R.layout.item_presonal, items);
        recycleview.setAdapter(personalAdapter);
        // The listener captures items, so a tap hands the presenter the same list the adapter
        // shows, together with the tapped view and its position.
        personalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                presenter.openItem(view, position, PersonalCenterActivity.this, items);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

    }

    /**
     * The Up arrow arrives as android.R.id.home and finishes the activity, which returns true; any
     * other item goes to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isReturn = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            isReturn = super.onOptionsItemSelected(item);
        }
        return isReturn;
    }

    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setSupportActionBar(toolbars);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbars.setCollapsible(true);
        toolbars.setNavigationIcon(R.drawable.common_white_back);

        if (collapsingToolbar != null) {
            // 设置折叠后toolbar背景色
            collapsingToolbar.setContentScrimColor(Color.parseColor("#ef6a57"));
            collapsingToolbar.setTitle("");
        }

        if (appbar != null) {
            // toolbars gets one title when fully expanded and another when fully collapsed; any
            // other state keeps whichever title was set last.
            appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State newState) {
                    if (newState == State.EXPANDED) {
                        // 展开状态
                        toolbars.setTitle("\u4f17\u4e50\u4eab\u5355\u8f66");
                    } else if (newState == State.COLLAPSED) {
                        // 折叠状态
                        toolbars.setTitle("\u4e2a\u4eba\u4e2d\u5fc3");

                    }
                }
            });
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the Glide call and the view update
     * run there whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePictureResponse response) {
        Glide.with(context).load(response.getPicture()).placeholder(R.drawable.protrait).into(ivUserHeader);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three bound ids; the avatar opens MineInfoActivity, and the name goes
     * through presenter.openLogin.
     */
    @OnClick({R.id.iv_user_header, R.id.tv_user_name, R.id.tv_credit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_header:
                Utils.moveTo(context, PersonalCenterActivity.this, MineInfoActivity.class);
                break;
            case R.id.tv_user_name:
                presenter.openLogin(this);
                break;
        }
    }

    /**
     * Unregisters before super.onDestroy so that no more events reach the activity while it is
     * torn down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
