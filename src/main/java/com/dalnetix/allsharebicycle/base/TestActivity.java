/*
 * Minimal BaseActivity with an empty initView; BaseActivity skips registering this class with
 * ActivityManager.
 */
package com.dalnetix.allsharebicycle.base;

/**
 * 	Activity测试基类
 */
 
 public class TestActivity extends BaseActivity{

    @Override
    protected void initView() {
        
    }
}
