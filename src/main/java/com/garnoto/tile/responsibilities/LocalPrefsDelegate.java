/*
 * Declares boolean device preferences, each with a getter; hasSeenIntro has no setter here, and
 * clearLocalPrefs is a separate call.
 */
package com.garnoto.tile.responsibilities;

public interface LocalPrefsDelegate {

    boolean isFirstLaunch();

    void setFirstLaunch(boolean isFirstLaunch);

    boolean isNotificationsEnabled();

    void setNotificationsEnabled(boolean notificationsEnabled);

    boolean isLocationEnabled();

    void setLocationEnabled(boolean value);

    boolean hasSeenIntro();

    void clearLocalPrefs();

}
