/*
 * Base for platform plugins that adds platform-facing calls to the plugin lifecycle: login,
 * account switch, payment, exit, role updates, anti-addiction query and floating button. By
 * default each of these only logs its class name, method name and arguments. A concrete platform
 * overrides the calls it supports. Every subclass must also supply the name, SDK version,
 * configuration map, user-centre flag and user map.
 */
package com.s.core.plugin.platform;

import com.s.core.common.LogUtil;
import com.s.core.plugin.Plugin;

import java.util.Map;

/**
 * 渠道平台插件基类
 */
public abstract class PlatformPlugin extends Plugin {

    @Override
    public int getTag(){
        // Every platform plugin reports tag 0 unless it overrides this, so findPluginByTag(0)
        // returns the first such plugin loaded.
        return 0;
    }

    public abstract String getPlatformName();

    public abstract String getPlatformSDKVersion();

    public abstract Map<String,String> getPlatformConfig();

    public abstract boolean hasPlatformUserCenter();

    /*-----------渠道SDK方法-----------*/
    /**
     * 渠道登录
     */
    public void doLogin(){
        LogUtil.debug(getClass().getName()+"->doLogin");
    }
    /**
     * 切换渠道账号
     */
    public void doAccountSwitch(){
        LogUtil.debug(getClass().getName()+"->doAccountSwitch");
    }
    /**
     * 角色等级改变
     * @param newLevel
     */
    public void onRoleLevelUpgrade(int newLevel){
        LogUtil.debug(getClass().getName()+"->onRoleLevelUpgrade newLevel:"+newLevel);
    }
    /**
     * 角色名称改变
     * @param newName
     */
    public void onRoleNameUpdate(String newName){
        LogUtil.debug(getClass().getName()+"->onRoleNameUpdate newName:"+newName);
    }
    /**
     * 渠道充值
     *
     * @param info
     */
    public void doPay(Map<String, String> info){
        // info must not be null, because its toString is called while building the log text;
        // setRoleInfo has the same requirement.
        LogUtil.debug(getClass().getName()+"->doPay info:"+info.toString());
    }
    /**
     * 退出应用
     */
    public void doExit(){
        LogUtil.debug(getClass().getName()+"->doExit");
    }
    /**
     * 查询防沉迷状态
     */
    public void doAntiAddictionQuery(){
        LogUtil.debug(getClass().getName()+"->doAntiAddictionQuery");
    }
    /**
     * 进入渠道
     */
    public void doEnterPlatform(){
        LogUtil.debug(getClass().getName()+"->doEnterPlatform");
    }
    /**
     * 设置角色信息
     *
     * @param info
     */
    public void setRoleInfo(Map<String, String> info){
        LogUtil.debug(getClass().getName()+"->setRoleInfo info:"+info.toString());
    }


    /*-----------渠道SDK方法-悬浮球-----------*/
    /**
     * 设置浮动按钮的位置
     */
    public void setHoverButtonLocation(int location){
        LogUtil.debug(getClass().getName()+"->setHoverButtonLocation location:"+location);
    }
    /**
     * 设置浮动按钮是否隐藏
     */
    public void setHoverButtonHidden(Boolean isHidden) {
        // Takes a boxed Boolean, so a null argument is accepted and logged as null.
        LogUtil.debug(getClass().getName()+"->setHoverButtonHidden isHidden:"+isHidden);
    }


    /*-----------渠道SDK接口-----------*/
    public abstract Map<String, String> getUser();

}
