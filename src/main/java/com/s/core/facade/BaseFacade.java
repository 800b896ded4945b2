/*
 * Lets each subclass pass plugin ActionResults to a single game listener. A result that arrives
 * before setListener, or after the listener is set to null, is dropped.
 */
package com.s.core.facade;

import com.s.core.model.ActionResult;
import com.solmerix.framework.UGOSDKListener;

/**
 * 接口类基类,持有游戏的回调并把插件的结果交给它
 */
public abstract class BaseFacade {
    private UGOSDKListener listener;

    /**
     * FacadeRegistry uses this value as its map key, so two facades returning the same tag replace
     * each other there.
     */
    protected abstract int getTag();//与插件标记一致

    public void setListener(UGOSDKListener listener) {
        this.listener = listener;
    }

    protected void onActionResult(ActionResult result) {
        if (listener != null) {
            listener.onCallBack(result.action, result.result);
        }
    }
}
