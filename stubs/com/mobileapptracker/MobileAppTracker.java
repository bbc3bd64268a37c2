// Stand-in for com.mobileapptracker.MobileAppTracker (TUNE / MobileAppTracking attribution SDK,
// not served by Maven Central): a plain stand-in that measures nothing and sends nothing.
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;

/**
 * measureSession, measureEvent and setReferralSources are empty here, whereas the real SDK records
 * and reports what they measure.
 */
public class MobileAppTracker {
    private static MobileAppTracker instance;

    private final String advertiserId;
    private final String conversionKey;
    private boolean existingUser;

    private MobileAppTracker(String advertiserId, String conversionKey) {
        this.advertiserId = advertiserId;
        this.conversionKey = conversionKey;
    }

    public static synchronized MobileAppTracker init(Context context, String advertiserId, String conversionKey) {
        if (instance == null) {
            instance = new MobileAppTracker(advertiserId, conversionKey);
        }
        return instance;
    }

    public static synchronized MobileAppTracker getInstance() {
        return instance;
    }

    public void setExistingUser(boolean existingUser) {
        this.existingUser = existingUser;
    }

    public void setReferralSources(Activity activity) {
    }

    public void measureSession() {
    }

    public void measureEvent(String eventName) {
    }
}
