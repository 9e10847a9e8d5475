// Stand-in for SMSSDK, which is not available: own code, written from the app's calls.
package cn.smssdk;

/**
 * Stand-in for the unavailable SMSSDK: the app's receiver of SMS events (event id, result
 * RESULT_COMPLETE or RESULT_ERROR, data: Boolean on a sent code, a Throwable on an error).
 */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
