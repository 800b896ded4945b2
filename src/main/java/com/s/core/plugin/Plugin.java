/*
 * Base class for plugins driven by an activity. init stores the activity that getActivity later
 * returns, and each lifecycle hook by default only logs the concrete class name followed by the
 * hook name. Subclasses override the hooks they need. PluginManager calls these hooks on every
 * loaded plugin and uses getTag to find a plugin by number.
 */
package com.s.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.common.LogUtil;

/**
 * 插件基类,被所有插件继承
 */
public abstract class Plugin {

    /**
     * Compared by PluginManager.findPluginByTag, which returns the first plugin in load order
     * whose tag matches.
     */
    public abstract int getTag();//插件标记

    /**
     * Set only by init, so getActivity returns null for a plugin that has not yet been
     * initialised.
     */
    private Activity activity;

    protected Activity getActivity(){ return activity; }
    /**
     * 初始化
     * @param activity
     */
    protected void init(Activity activity){
        // A subclass overriding init must call this version, or getActivity stays null for it.
        this.activity = activity;
        LogUtil.debug(getClass().getName()+"->init");
    }
    /**
     * 活动开始
     */
    protected void onStart(){
        LogUtil.debug(getClass().getName()+"->onStart");
    }
    /**
     * 活动暂停
     */
    protected void onPause(){
        LogUtil.debug(getClass().getName()+"->onPause");
    }
    /**
     * 活动恢复
     */
    protected void onResume(){
        LogUtil.debug(getClass().getName()+"->onResume");
    }
    /**
     * 活动停止
     */
    protected void onStop(){
        LogUtil.debug(getClass().getName()+"->onStop");
    }
    /**
     * 活动结束
     */
    protected void onDestroy(){
        LogUtil.debug(getClass().getName()+"->onDestroy");
    }
    /**
     * 活动重启
     */
    protected void onRestart(){
        LogUtil.debug(getClass().getName()+"->onRestart");
    }
    /**
     * 重活动栈激活时触发
     * @param intent
     */
    protected void onNewIntent(Intent intent){
        LogUtil.debug(getClass().getName()+"->onNewIntent");
    }
    /**
     * 当其他活动返回是触发
     * @param requestCode
     * @param resultCode
     * @param data
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        LogUtil.debug(getClass().getName()+"->onActivityResult");
    }
    /**
     * 当屏幕发生配置改变时触发
     * @param newConfig
     */
    protected void onConfigurationChanged(Configuration newConfig){
        LogUtil.debug(getClass().getName()+"->onConfigurationChanged");
    }
    /**
     * 当活动得到焦点或者失去焦点时触发
     * @param hasFocus
     */
    protected void onWindowFocusChanged(boolean hasFocus){
        LogUtil.debug(getClass().getName()+"->onWindowFocusChanged");
    }
    /**
     * 当活动保存状态时触发
     * @param outState
     */
    protected void onSaveInstanceState(Bundle outState){
        LogUtil.debug(getClass().getName()+"->onSaveInstanceState");
    }
    /**
     * 当返回键被点击时触发
     */
    protected void onBackPressed(){
        LogUtil.debug(getClass().getName()+"->onBackPressed");
    }
    /**
     * 当权限请求回调时触发
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        LogUtil.debug(getClass().getName()+"->onRequestPermissionsResult");
    }


    /**
     * 释放资源
     */
    protected void release(){
        // Called by PluginManager.release; this base version frees nothing and only logs.
        LogUtil.debug(getClass().getName()+"->release");
    }

}
