package com.telterio.applock;

/**
 * Told by HomeWatcher when the Home key closes the system dialogs.
 */
public interface OnHomePressedListener {

    void onHomePressed();

    /**
     * The recent-apps key, which the system reports the same way.
     */
    void onHomeLongPressed();
}
