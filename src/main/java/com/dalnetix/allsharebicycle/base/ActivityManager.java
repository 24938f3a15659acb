/*
 * Lazily created singleton that records each BaseActivity other than TestActivity when it is
 * created and drops it on destroy. It keeps the same activities in both a stack and a list, and
 * only the list is exposed.
 */
package com.dalnetix.allsharebicycle.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 	Activity管理器
 */ 
 public class ActivityManager {
	 
	 private ActivityManager(){}
	 
	 public static ActivityManager instance;
	 
	 // Activity的堆栈
	 private Stack<Activity> activityStack;
	 private List<Activity> activityList = new ArrayList<>();
	 public static ActivityManager getInstance(){
		 if(instance == null){
			 instance = new ActivityManager();
		 }
		 return  instance;
	 }
	 
	/**
     * 添加入栈
     * 
     * @param activity
     */
	 public void addActivity(Activity activity){
		 if(activityStack == null){
			 activityStack = new Stack<>();
		 }
		  if(activityList == null){
			  activityList = new ArrayList<>();
		  }
		 activityList.add(activity);
		 activityStack.add(activity);
	 }
	 
	 /**
     * 移除出栈
     * 
     * @param activity
     */
	 public void removeActivity(Activity activity){
		 // Each collection is cleaned separately; finish() runs only while the activity is not
		 // already finishing.
		 if(activityStack != null && activityStack.size()>0 && activity!= null){
			 if(!activity.isFinishing()){
				 activity.finish();
			 }
			 activityStack.remove(activity);
		 }
         if(activityList != null && activityList.size()>0 && activity!= null){
             if(!activity.isFinishing()){
                 activity.finish();
             }
             activityList.remove(activity);
         }
	 }

    /**
     * Returns the live list rather than a copy, so callers see later additions and removals.
     */
    public List<Activity> getActivities(){
        return activityList;
    }


}
