/*
 * Wraps a MobileAppTracker instance behind MatTrackerDelegate. It forwards user, referral and
 * session calls, and maps each numbered trackEvent method to a fixed event name.
 */
package com.garnoto.tile.managers;

import android.app.Activity;
import android.content.Context;

import com.mobileapptracker.MobileAppTracker;
import com.garnoto.tile.responsibilities.MatTrackerDelegate;

public class MatTrackerManager implements MatTrackerDelegate {

    private MobileAppTracker tracker;

    public MatTrackerManager(Context context, String advertiserId, String conversionKey) {
        // The tracker is created once here from the advertiser id and conversion key, and every
        // other method uses this instance.
        tracker = MobileAppTracker.init(context, advertiserId, conversionKey);
    }

    @Override
    public void setExistingUser(boolean existingUser) {
        tracker.setExistingUser(existingUser);
    }

    @Override
    public void setReferralSources(Activity activity) {
        tracker.setReferralSources(activity);
    }

    @Override
    public void measureSession() {
        tracker.measureSession();
    }

    @Override
    public void trackEventOne() {
        // Each trackEvent method sends one fixed name: One sends Login, Two Registration, Three
        // Content View, Four Checkout Initiated and Five Purchase.
        tracker.measureEvent("Login");
    }

    @Override
    public void trackEventTwo() {
        tracker.measureEvent("Registration");
    }

    @Override
    public void trackEventThree() {
        tracker.measureEvent("Content View");
    }

    @Override
    public void trackEventFour() {
        tracker.measureEvent("Checkout Initiated");
    }

    @Override
    public void trackEventFive() {
        tracker.measureEvent("Purchase");
    }
}
