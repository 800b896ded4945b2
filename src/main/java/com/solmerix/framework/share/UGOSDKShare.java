/*
 * Share facade registered under tag 1. Because the constructor registers every new instance,
 * calling the public constructor again replaces the registry entry held by the singleton.
 */
package com.solmerix.framework.share;

import com.s.core.facade.BaseFacade;
import com.s.core.facade.FacadeRegistry;

public final class UGOSDKShare extends BaseFacade {
    private static UGOSDKShare instance;

    public UGOSDKShare() {
        FacadeRegistry.getInstance().register(this);
    }

    @Override
    protected int getTag() {
        return 1;
    }

    public static UGOSDKShare getInstance() {
        if (instance == null) {
            instance = new UGOSDKShare();
        }
        return instance;
    }
}
