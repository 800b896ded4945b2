package com.s.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.util.LogUtil;

/**
 * 插件基类,被所有插件继承
 */
public abstract class Plugin {

    public abstract int getTag();//插件标记

    private Activity activity;

    protected Activity getActivity(){ return activity; }
    /**
     * 初始化
     * @param activity
     */
    protected void init(Activity activity){
        this.activity = activity;
        LogUtil.d(getClass().getName()+"->init");
    }
    /**
     * 活动开始
     */
    protected void onStart(){
        LogUtil.d(getClass().getName()+"->onStart");
    }
    /**
     * 活动暂停
     */
    protected void onPause(){
        LogUtil.d(getClass().getName()+"->onPause");
    }
    /**
     * 活动恢复
     */
    protected void onResume(){
        LogUtil.d(getClass().getName()+"->onResume");
    }
    /**
     * 活动停止
     */
    protected void onStop(){
        LogUtil.d(getClass().getName()+"->onStop");
    }
    /**
     * 活动结束
     */
    protected void onDestroy(){
        LogUtil.d(getClass().getName()+"->onDestroy");
    }
    /**
     * 活动重启
     */
    protected void onRestart(){
        LogUtil.d(getClass().getName()+"->onRestart");
    }
    /**
     * 重活动栈激活时触发
     * @param intent
     */
    protected void onNewIntent(Intent intent){
        LogUtil.d(getClass().getName()+"->onNewIntent");
    }
    /**
     * 当其他活动返回是触发
     * @param requestCode
     * @param resultCode
     * @param data
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        LogUtil.d(getClass().getName()+"->onActivityResult");
    }
    /**
     * 当屏幕发生配置改变时触发
     * @param newConfig
     */
    protected void onConfigurationChanged(Configuration newConfig){
        LogUtil.d(getClass().getName()+"->onConfigurationChanged");
    }
    /**
     * 当活动得到焦点或者失去焦点时触发
     * @param hasFocus
     */
    protected void onWindowFocusChanged(boolean hasFocus){
        LogUtil.d(getClass().getName()+"->onWindowFocusChanged");
    }
    /**
     * 当活动保存状态时触发
     * @param outState
     */
    protected void onSaveInstanceState(Bundle outState){
        LogUtil.d(getClass().getName()+"->onSaveInstanceState");
    }
    /**
     * 当返回键被点击时触发
     */
    protected void onBackPressed(){
        LogUtil.d(getClass().getName()+"->onBackPressed");
    }
    /**
     * 当权限请求回调时触发
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        LogUtil.d(getClass().getName()+"->onRequestPermissionsResult");
    }


    /**
     * 释放资源
     */
    protected void release(){
        LogUtil.d(getClass().getName()+"->release");
    }

}
