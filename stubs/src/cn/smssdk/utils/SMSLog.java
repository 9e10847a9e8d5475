// Stand-in for SMSSDK, which is not available: own code, written from the app's calls.
package cn.smssdk.utils;

import android.util.Log;

/**
 * Stand-in for the unavailable SMSSDK: its log.
 */
public class SMSLog {
    private static final SMSLog INSTANCE = new SMSLog();

    public static SMSLog getInstance() {
        return INSTANCE;
    }

    public void w(Throwable t) {
        Log.w("SMSSDK", t);
    }
}
