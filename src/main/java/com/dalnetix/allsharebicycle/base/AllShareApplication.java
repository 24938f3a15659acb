/*
 * Process-wide setup: stores the base context in a static field, reads the saved login flag,
 * initializes the Baidu map SDK, AutoLayout and JPush, and, when logged in, re-registers the saved
 * push alias. Alias registration goes through aliasHandler with message 1001. On result code 6002,
 * the callback reposts that message 60 seconds later, so a timed-out registration keeps retrying
 * until some other code comes back.
 */
package com.dalnetix.allsharebicycle.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mapapi.SDKInitializer;
import com.dalnetix.allsharebicycle.jpush.ExampleUtil;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.SharedPreferenceUtil;

import java.util.Set;

public class AllShareApplication extends Application {

	// 全局context
	public static  Context appContext;

	public static boolean isLogin = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// appContext and isLogin are static and read by other classes; appContext must be set
		// before the next line calls getAppContext.
		appContext = getBaseContext();
		isLogin = SharedPreferenceUtil.getSharedBooleanData(getAppContext(), "PM_IS_LOGIN");
		SDKInitializer.initialize(this);
		com.zhy.autolayout.config.AutoLayoutConifg.getInstance().useDeviceSize();
		initJPush();
        if (isLogin) {
			restoreAlias();
		}
	}


	private void initJPush() {
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		try {
			// Class.forName initializes the AsyncTask class here, at application start.
			Class.forName("android.os.AsyncTask");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	//获取全局context
	public static Context getAppContext() {
		return appContext;
	}

	private final TagAliasCallback aliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
				case 0:
					logs = "设置别名成功，登录成功";
					break;
				case 6002:
					logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
					// Example: code 6002 schedules message 1001 carrying the same alias 60000 ms
					// later, and handleMessage turns it into another setAliasAndTags call.
					aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(1001, alias), 1000 * 60);
					break;
				default:
					logs = "Failed with errorCode = " + code;
			}
			Logger.e(">>>", logs+code);

		}
	};

	private final Handler aliasHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1001:
					Logger.e(">>>","Set alias in handler." + msg.obj);
					JPushInterface.setAliasAndTags(getAppContext(), (String) msg.obj, null, aliasCallback);
					break;
				default:
					Logger.e("Fragment_ZOU","Unhandled msg - " + msg.what);
			}
		}
	};


	/**
	 * 获取别名
	 */
	private void restoreAlias() {
		// Reads the same preference key that BaseActivity uses for openId; the alias is sent only
		// when it is non-empty and ExampleUtil.isValidTagAndAlias accepts it.
		String alias = SharedPreferenceUtil.getSharedStringData(getAppContext(),"POEN_ID_FG");
		Logger.e(">>>",""+alias);
		if (TextUtils.isEmpty(alias)) {
			Logger.e(">>>","");
			return;
		}
		if (!ExampleUtil.isValidTagAndAlias(alias)) {
			Logger.e(">>>","");
			return;
		}
		//设置别名
		aliasHandler.sendMessage(aliasHandler.obtainMessage(1001, alias));
	}

}
