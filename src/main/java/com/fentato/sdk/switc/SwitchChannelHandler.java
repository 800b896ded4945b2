package com.fentato.sdk.switc;

import android.content.Context;

import com.fentato.sdk.TYRUtils;

public class SwitchChannelHandler {
    /** meta-data switch_tyy 为 true 时,闪屏图取自 drawable */
    public static boolean get_switch_tyy(Context context) {
        // Either boolean true or the text "true" turns it on; anything else is off.
        return "true".equals(TYRUtils.getMetaData(context, "switch_tyy"));
    }
}
