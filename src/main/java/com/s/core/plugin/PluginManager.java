/*
 * Holds the loaded plugins in one list, in the order they were added, and forwards each activity
 * lifecycle call to all of them in that order. Plugins enter through addPlugin, or through
 * loadPlugin, which builds one by reflection from its class. loadDefaultPlugins does the same for
 * two preset class names whenever those classes exist. A class is loaded at most once, matched by
 * its full name. attachActivity initialises only the plugins present when it runs, so plugins must
 * be loaded before it if they are to receive the activity.
 */
package com.s.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件管理器,负责加载插件并分发活动生命周期
 */
public final class PluginManager {

    /**
     * Created lazily by getInstance; the single manager and its plugin list are shared by every
     * caller.
     */
    private static PluginManager instance;
    /*预置通用系统插件*/
    private final String[] pluginClassNames = {"com.s.plugin.platform.SPlatformWrapper","com.s.plugin.share.SShareWrapper"};
    /*所有已加载插件*/
    private List<Plugin> plugins;
    private PluginManager(){
        plugins = new ArrayList<Plugin>();
    }
    public static PluginManager getInstance(){
        if(instance==null){ instance=new PluginManager(); }
        return instance;
    }

    /*-----------辅助功能-----------*/
    /**
     * 成功加载则返回true,否则false
     *
     * @param item
     * @return
     */
    public boolean addPlugin(Plugin item){
        if(item==null){ return false; }
        // Duplicates are judged by exact class name, so a second instance of the same class is
        // refused, while a subclass of a loaded class is still accepted.
        if(findPlugin(item.getClass())!=null){ return false; }
        return plugins.add(item);
    }
    public boolean loadPlugin(Class<?> item){
        boolean added = false;
        // This null check has to come before findPlugin, which calls item.getName().
        if(item==null){ return false; }
        if(findPlugin(item)!=null){ return false; }
        try {
            // newInstance needs an accessible no-argument constructor. Any failure is caught and
            // printed and leaves added false, including a class that is not a Plugin and fails the
            // cast.
            Object obj = item.newInstance();
            added = addPlugin((Plugin)obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return added;
    }

    /*-----------查找-----------*/
    /**
     * 以Class查找
     *
     * @param item
     * @return
     */
    public Plugin findPlugin(Class<?> item){
        Plugin result = null;
        for(Plugin plugin : plugins){
            if(plugin.getClass().getName().equals(item.getName())){ result=plugin; break; }
        }
        return result;
    }
    /**
     * 以类名查找
     *
     * @param name
     * @return
     */
    public Plugin findPluginByName(String name){
        Plugin result = null;
        for(Plugin plugin : plugins){
            if(plugin.getClass().getName().equals(name)){ result=plugin; break; }
        }
        return result;
    }
    /**
     * 以类型查找
     *
     * @param item
     * @return
     */
    public Plugin findPluginByType(Class<?> item){
        Plugin result = null;
        for(Plugin plugin : plugins){
            // Unlike findPlugin, this also matches subclasses and implementing classes; for
            // example, passing Plugin.class returns the first plugin in the list.
            if(item.isAssignableFrom(plugin.getClass())){ result=plugin; break; }
        }
        return result;
    }
    /**
     * 以标签查找
     *
     * @param tag
     * @return
     */
    public Plugin findPluginByTag(int tag){
        Plugin result = null;
        for(Plugin plugin : plugins){
            // Several plugins may share a tag, since every PlatformPlugin returns 0 unless it
            // overrides getTag, so the earliest added one is returned.
            if(tag==plugin.getTag()){ result=plugin; break; }
        }
        return result;
    }






    /*-----------生命周期-----------*/
    /**********
     * 获取Activity
     * 1.创建，插件初始化
     */
    public void attachActivity(Activity activity){
        // Plugins added after this call are not initialised by it.
        for(Plugin plugin : plugins){ plugin.init(activity); }
    }
    /**
     * 加载默认插件
     */
    public void loadDefaultPlugins(){
        for(String pluginClassName:pluginClassNames){
            // Names already loaded are skipped. A class absent from the build throws
            // ClassNotFoundException, which is swallowed, so that plugin is simply left out.
            if(findPluginByName(pluginClassName)==null){
                try{
                    Class<?> pluginClass = Class.forName(pluginClassName);
                    loadPlugin(pluginClass);
                }catch(ClassNotFoundException e){}
            }
        }
    }
    public void onStart(){
        // Each forwarding method walks the list in insertion order, so plugins loaded earlier
        // receive every event first.
        for(Plugin plugin : plugins){ plugin.onStart(); }
    }
    public void onPause(){
        for(Plugin plugin : plugins){ plugin.onPause(); }
    }
    public void onResume(){
        for(Plugin plugin : plugins){ plugin.onResume(); }
    }
    public void onStop(){
        for(Plugin plugin : plugins){ plugin.onStop(); }
    }
    public void onDestroy(){
        for(Plugin plugin : plugins){ plugin.onDestroy(); }
    }
    public void onRestart(){
        for(Plugin plugin : plugins){ plugin.onRestart(); }
    }
    public void onNewIntent(Intent data){
        for(Plugin plugin : plugins){ plugin.onNewIntent(data); }
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        for(Plugin plugin : plugins){ plugin.onActivityResult(requestCode,resultCode,data); }
    }
    public void onConfigurationChanged(Configuration newConfig){
        for(Plugin plugin : plugins){ plugin.onConfigurationChanged(newConfig); }
    }
    public void onWindowFocusChanged(boolean hasFocus){
        for(Plugin plugin : plugins){ plugin.onWindowFocusChanged(hasFocus); }
    }
    public void onSaveInstanceState(Bundle outState){
        for(Plugin plugin : plugins){ plugin.onSaveInstanceState(outState); }
    }
    public void onBackPressed(){
        for(Plugin plugin : plugins){ plugin.onBackPressed(); }
    }
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults){
        for(Plugin plugin : plugins){ plugin.onRequestPermissionsResult(requestCode,permissions,grantResults); }
    }
    public void release(){
        // The list is not emptied, so plugins stay registered after release.
        for(Plugin plugin : plugins){ plugin.release(); }
    }

}
