/*
 * Resolves a resource id by name and type within the context's own package; Android returns 0 when
 * nothing matches.
 */
package com.fentato.sdk.u;

import android.content.Context;

public class RR {
    public static int getId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
