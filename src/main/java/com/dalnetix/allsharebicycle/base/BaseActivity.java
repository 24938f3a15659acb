/*
 * Base class for screens. onCreate loads token, openId and police number from preferences,
 * inflates the layout named by the subclass's @ContentView and binds ButterKnife views. It then
 * wires the toolbar's four click callbacks to overridable methods, calls initView, sets the
 * content view and calls onViewReady. Registration with ActivityManager happens at the end of
 * onCreate and removal in onDestroy. Below Lollipop, startActivity and onBackPressed add slide
 * transitions.
 */
package com.dalnetix.allsharebicycle.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLayoutActivity;
import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.dalnetix.allsharebicycle.utils.Utils;

/**
 * 	Activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity{
    public  Context context = null;
    public  CustomToolBar toolBar;
    public String title = "";
    public boolean showToolbar=true;

    public String token;
    public String openId;
    public String policeNo = "";
    public int pageNo = 1;
    public int pageSize = 15;

    //同一空图操作为共用
    protected final int noMoreDataMsg = 201;
    public RxPermissions rxPermissions;


    /**
     * Only noMoreDataMsg (201) is handled, with a toast; returning false lets the Handler's own
     * handleMessage run as well.
     */
    protected Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case noMoreDataMsg:
                    ToastUtil.getInstance().showToast("已经没有更多数据了");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        token = SharedPreferenceUtil.getSharedStringData(context, "token");
        openId = SharedPreferenceUtil.getSharedStringData(context,"POEN_ID_FG");
        policeNo = Utils.getCurrentPloiceNo(context);
        // Inflated with a null parent; getLayoutId returns -9999 when the class has no
        // @ContentView.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this,view);

        // toolBar stays null when the layout has no view with id toolbar, and initToolbarListeners
        // then does nothing.
        toolBar = (CustomToolBar) view.findViewById(R.id.toolbar);
        initToolbarListeners();
        initData();
        rxPermissions = RxPermissions.getInstance(context);
        // initView runs before setContentView, so subclasses must reach views through
        // ButterKnife-bound fields rather than the activity's findViewById.
        initView();
        setContentView(view);
        // onViewReady runs after the content view is set, for work that needs the attached
        // hierarchy.
        onViewReady();
        if (!(this instanceof TestActivity)) {
            ActivityManager.getInstance().addActivity(this);
        }
    }

    /**
     * 加载子类实现
     */
    protected abstract void initView();


    private void initData() {
        
    }

    protected void onViewReady() {

    }

    /**
     * 初始化ToolBar 的各个监听
     * 需要的时候可以自行在子类中重写对应的监听
     */
    private void initToolbarListeners() {
        if (toolBar != null) {
            toolBar.setOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftButtonClick();
                }
            });
            toolBar.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightButtonClick();
                }
            });
            toolBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTextClick();
                }
            });
            toolBar.setOnLeftTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftTextClick();
                }
            });
        }
    }

    public void onLeftTextClick() {
        ToastUtil.getInstance().showToast("left");
    }

    public void onRightTextClick() {
        ToastUtil.getInstance().showToast("rightTextClick");
    }

    public void onLeftButtonClick() {
        // By default the left toolbar button closes the screen.
        finish();
    }

    public void onRightButtonClick() {
        ToastUtil.getInstance().showToast("rightButtonClick");
    }

    /**
     * 返回xml的布局文件号
     */
    protected int getLayoutId() {
        // Reads the annotation on the runtime subclass, so @ContentView(R.layout.x) yields
        // R.layout.x. ContentView has no @Inherited, so a subclass does not pick up its parent's
        // annotation.
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView == null) {
            return -9999;
        }
        return contentView.value();
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.in_right, R.anim.out_left);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy; removeActivity also calls finish if the activity is not
        // yet finishing.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.in_left, R.anim.out_right);

        }
    }

}
