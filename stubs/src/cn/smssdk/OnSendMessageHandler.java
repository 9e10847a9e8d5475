// Stand-in for SMSSDK, which is not available: own code, written from the app's calls.
package cn.smssdk;

/**
 * Stand-in for the unavailable SMSSDK: asked before a code is sent; true stops the sending.
 */
public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
