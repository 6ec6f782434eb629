package com.telterio.applock;

/**
 * Told by AppCheckServices when a locked app comes to the front.
 */
public interface ActivityStartingListener {
    void onActivityStarting(String packageName, String activityName);
}
