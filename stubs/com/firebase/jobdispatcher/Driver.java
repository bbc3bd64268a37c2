// Stand-in for com.firebase.jobdispatcher.Driver (Firebase JobDispatcher, not served by Maven
// Central): what a FirebaseJobDispatcher schedules through.
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);

    int cancel(String tag);

    int cancelAll();

    boolean isAvailable();
}
