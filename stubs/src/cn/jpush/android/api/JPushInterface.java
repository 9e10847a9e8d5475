// Stand-in for JPush, which is not available: own code, written from the app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

/**
 * Stand-in for the unavailable JPush push service: no push channel exists; init is noted and
 * setAlias keeps the alias (getAlias) and reports success (code 0) to the callback on the main
 * thread.
 */
public class JPushInterface {
    private static final String TAG = "JPushStandIn";
    private static boolean sDebug;
    private static boolean sInited;
    private static String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sInited = true;
        if (sDebug) {
            Log.d(TAG, "init");
        }
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        sAlias = alias;
        if (sDebug) {
            Log.d(TAG, "alias set: " + alias + (sInited ? "" : " (before init)"));
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, Collections.<String>emptySet());
                }
            });
        }
    }

    /** The alias last set (for a host or a test). */
    public static String getAlias() {
        return sAlias;
    }
}
