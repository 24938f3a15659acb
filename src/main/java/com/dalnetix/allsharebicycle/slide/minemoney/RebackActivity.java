/*
 * Does nothing beyond setting its title and firing one Divider event through the default EventBus
 * each time initView runs.
 */
package com.dalnetix.allsharebicycle.slide.minemoney;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.common.Divider;

import de.greenrobot.event.EventBus;

/**
 * 押金退款结果页：打开时通知钱包（Divider）重新加载用户信息
 */
@ContentView(R.layout.activity_reback)
public class RebackActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setMainText("押金退款");
        // Posted on every opening, so the wallet reloads again whenever this page is reopened.
        EventBus.getDefault().post(new Divider());
    }
}
