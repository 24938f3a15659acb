/*
 * Shows one user-guide page as a web page. initView reads the guide id and title from the
 * launching Intent, puts the title on the toolbar and loads the base address with the id appended
 * into the bound LiveWebView. onCreate binds the views through ButterKnife after the base class
 * setup.
 */
package com.dalnetix.allsharebicycle.slide.mineguide;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.allview.LiveWebView;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;

/**
 *  用户指南详情  H5
 */
@ContentView(R.layout.activity_guide_web)
public class GudieWebActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.webView)
    LiveWebView webView;

    private String baseUrl = "http://admin.bikeshare.example:8001/webpage/message/";
    private String guideId = "";
    private String guideName = "";
    @Override
    protected void initView() {
        guideId = getIntent().getStringExtra("GUIDE_ID");
        guideName = getIntent().getStringExtra("NAME");
        toolBar.setMainText(guideName);
        // The id is appended as-is, so an id of 12 loads the base path ending in message/12.
        webView.loadUrl(baseUrl + guideId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
