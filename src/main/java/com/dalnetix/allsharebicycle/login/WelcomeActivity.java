/*
 * Welcome screen that shows a toolbar and an image. ButterKnife binds both views after
 * super.onCreate, and initView does no setup.
 */
package com.dalnetix.allsharebicycle.login;

import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;

@ContentView(R.layout.activity_welcome)
public class WelcomeActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;

    private Animation animation = null;

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills toolbar and ivWelcome through WelcomeActivity_ViewBinding; they are null before
        // this call.
        ButterKnife.bind(this);
    }
}
