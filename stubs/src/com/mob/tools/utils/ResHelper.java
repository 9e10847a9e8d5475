// Stand-in for MobSDK, which is not available: own code, written from the app's calls.
package com.mob.tools.utils;

import android.content.Context;

/**
 * Stand-in for the unavailable MobSDK tools: finds a resource id by its name (0 when absent).
 */
public class ResHelper {

    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getStyleRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
