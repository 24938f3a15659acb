/*
 * Screen whose toolbar title depends on the SOURCE_SHARE int extra set by the settings presenter.
 */
package com.dalnetix.allsharebicycle.slide.minesetting;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;

@ContentView(R.layout.activity_setting_web)
public class SettingWebActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    private int sourceType;

    @Override
    protected void initView() {
        // A missing extra gives 0. The presenter passes the tapped row position, so 1 is the user
        // agreement, 2 the deposit notes and 3 the recharge agreement, and any other value keeps
        // the default title.
        sourceType = getIntent().getIntExtra("SOURCE_SHARE",0);
        if(sourceType == 1){
            toolBar.setMainText("用户协议");
        }else if(sourceType == 2){
            toolBar.setMainText("押金说明");
        }else if( sourceType == 3){
            toolBar.setMainText("充值协议");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
