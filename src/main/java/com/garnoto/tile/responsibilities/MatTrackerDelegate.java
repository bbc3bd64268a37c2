/*
 * Declares five numbered event-tracking calls, plus hooks for referral sources from an activity,
 * an existing-user flag and session measurement.
 */
package com.garnoto.tile.responsibilities;

import android.app.Activity;

public interface MatTrackerDelegate {
    void trackEventOne();
    void trackEventTwo();
    void trackEventThree();
    void trackEventFour();
    void trackEventFive();

    void setReferralSources(Activity activity);
    void setExistingUser(boolean isExistingUser);
    void measureSession();
}
