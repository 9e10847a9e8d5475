// Stand-in for Sophix, which is not available: own code, written from the app's calls.
package com.taobao.sophix.listener;

/**
 * Stand-in for the unavailable Sophix hot-fix service: told the outcome of a patch query.
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
