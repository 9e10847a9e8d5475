// Stand-in for SMSSDK, which is not available: own code, written from the app's calls.
package cn.smssdk;

/**
 * Stand-in for the unavailable SMSSDK: the error reported when the app's OnSendMessageHandler
 * stopped a code from being sent.
 */
public class UserInterruptException extends Exception {
}
