// Stand-in for MobSDK, which is not available: own code, written from the app's calls.
package com.mob;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the unavailable MobSDK: the SMS stand-in (cn.smssdk.SMSSDK) needs no account, so
 * init only notes the app key.
 */
public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
        Log.i("MobSDK", "init " + appKey);
    }
}
