/*
 * Process-wide registry that maps each facade's tag to that facade. A plugin reports a result by
 * tag, and the registry passes it to the matching facade and on to that facade's listener.
 */
package com.s.core.facade;

import com.s.core.model.ActionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口类注册表,按标记把插件的结果交给对应的接口类
 */
public final class FacadeRegistry {
    private static FacadeRegistry instance;
    private final Map<Integer, BaseFacade> facades = new HashMap<Integer, BaseFacade>();

    private FacadeRegistry() {
    }

    public static FacadeRegistry getInstance() {
        if (instance == null) {
            instance = new FacadeRegistry();
        }
        return instance;
    }

    public void register(BaseFacade facade) {
        // A later facade with the same tag replaces the earlier one, which then stops receiving
        // results.
        facades.put(facade.getTag(), facade);
    }

    /**
     * 插件结果回调
     * @param tag       插件标记
     * @param result    结果
     */
    public void onActionResult(int tag, ActionResult result) {
        BaseFacade facade = facades.get(tag);
        // A tag that was never registered is ignored without any error.
        if (facade != null) {
            facade.onActionResult(result);
        }
    }
}
