// Stand-in for Sophix, which is not available: own code, written from the app's calls.
package com.taobao.sophix;

import android.app.Application;
import android.os.Process;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Stand-in for the unavailable Sophix hot-fix service: takes the settings, never finds a patch
 * (each query reports PatchStatus.CODE_REQ_NOUPDATE to the listener), has no patches to clean,
 * and killProcessSafely ends the process as asked.
 */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener mListener;
    private String mAppVersion;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        mAppVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        mListener = listener;
        return this;
    }

    public void initialize() {
    }

    public void queryAndLoadNewPatch() {
        if (mListener != null) {
            mListener.onLoad(0, PatchStatus.CODE_REQ_NOUPDATE, "no patch for version " + mAppVersion, 0);
        }
    }

    public void cleanPatches() {
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
