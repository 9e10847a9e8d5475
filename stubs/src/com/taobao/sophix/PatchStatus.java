// Stand-in for Sophix, which is not available: own code, written from the app's calls.
package com.taobao.sophix;

/**
 * Stand-in for the unavailable Sophix hot-fix service: the outcome codes the stand-in reports
 * (only "no new patch", as no patch server exists).
 */
public class PatchStatus {
    public static final int CODE_REQ_NOUPDATE = 6;
}
