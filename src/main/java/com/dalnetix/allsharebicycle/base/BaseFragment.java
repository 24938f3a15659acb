/*
 * Base class for fragments. onCreateView inflates the @ContentView layout once, caches it in
 * rootView and returns that same view on later calls, so bindings, toolbar setup and initViews run
 * only the first time. The toolbar comes from the layout, or else from createToolbar; if neither
 * supplies one, view creation throws. Its five toolbar callbacks default to toasts or no-ops that
 * subclasses override.
 */
package com.dalnetix.allsharebicycle.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.allview.CustomToolBar;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

/**
 * 	Fragment基类
 */

public abstract class BaseFragment extends Fragment{
    /**
     * Fragment 共有属性
     */
    private View rootView;
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context context;
    public CustomToolBar toolBar;
    public boolean showToolbar = true;
    private boolean isLoaded = false;
    public int pageNo = 1;
    public int pageSize = 15;
    public String title = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView survives between onCreateView calls, so later calls skip inflation and return
        // the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);

            // Looked up before initToolbar so that a toolbar declared in XML takes priority over
            // createToolbar.
            toolBar = (CustomToolBar) rootView.findViewById(R.id.toolbar);
            // 初始化ToolBar,优先使用xml中的,xml中没有时使用子类createToolbar返回的
            initToolbar();
            // initViews sees the savedInstanceState of the first creation only.
            initViews(savedInstanceState);
            initToolbarListeners();
        }
        return rootView;
    }

    /**
     * 初始化 ToolBar
     * 若布局中没有 ToolBar，则使用子类 createToolbar 创建的 ToolBar
     */
    private void initToolbar() {
        if (toolBar == null) {
            toolBar = createToolbar();
            if (toolBar == null) {
                // Thrown when neither the layout nor createToolbar gives a toolbar, so every
                // subclass must supply one.
                throw new IllegalArgumentException("");
            }
        }
    }

    /**
     * 创建 CustomToolBar 对象，默认返回 null
     */
    protected CustomToolBar createToolbar() {
        return null;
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
            // The search field's click is routed to onSearchClick, which is empty by default.
            toolBar.setOnEtSearchEditText(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSearchClick();
                }
            });
        }
    }



    public abstract void initViews(Bundle saveInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 返回xml的布局文件号
     */
    protected int getLayoutId() {
        // Same lookup as in BaseActivity: the runtime class's @ContentView value, or -9999 without
        // one.
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView == null) {
            return -9999;
        }
        return contentView.value();
    }


    /**
     * 右文字点击事件；
     * 默认为空逻辑；
     * 子类复写该方法实现具体业务；
     */
    public void onRightTextClick() {}

    /**
     * 左文字点击事件；
     * 子类复写该方法实现具体业务；
     */
    public void onLeftTextClick() {
        ToastUtil.getInstance().showToast("leftTextClick");
    }

    /**
     * 左按钮点击事件；
     * 子类复写该方法实现具体业务；
     */
    public void onLeftButtonClick() {
        ToastUtil.getInstance().showToast("leftButtonClick");
    }

    /**
     * 右按钮点击事件；
     * 子类复写该方法实现具体业务；
     */
    public void onRightButtonClick() {
        ToastUtil.getInstance().showToast("rightButtonClick");
    }

    /**
     * 搜索按钮点击事件；
     * 默认为空逻辑；
     * 子类复写该方法实现具体业务；
     */
    public void onSearchClick() {

    }

    protected int selectedIndex = -1;


}
