// Stand-in for com.crashlytics.android.Crashlytics (the old Fabric Crashlytics SDK, not served by
// Maven Central): the static logging calls the app makes. Messages go to the Android log; keys
// and exceptions are kept nowhere else, since there is no crash report service here.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "logException", throwable);
    }

    public static void setString(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }
}
