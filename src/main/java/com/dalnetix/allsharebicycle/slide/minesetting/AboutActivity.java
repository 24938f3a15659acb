/*
 * Static about screen: its layout comes from the ContentView annotation, and initView only sets
 * the toolbar title to "About us".
 */
package com.dalnetix.allsharebicycle.slide.minesetting;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;

@ContentView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {

    @Override
    protected void initView() {
        toolBar.setMainText("关于我们");
    }
}
