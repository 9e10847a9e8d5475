// Stand-in for JPush, which is not available: own code, written from the app's calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the unavailable JPush library: told the outcome of setAlias (code 0 = set).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
