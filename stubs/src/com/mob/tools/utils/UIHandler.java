// Stand-in for MobSDK, which is not available: own code, written from the app's calls.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the unavailable MobSDK tools: runs a callback with a message on the main thread.
 */
public class UIHandler {

    public static boolean sendEmptyMessage(int what, final Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        return handler.sendEmptyMessage(what);
    }
}
