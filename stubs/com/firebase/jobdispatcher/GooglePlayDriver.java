// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (Firebase JobDispatcher, not served by
// Maven Central): keeps the scheduled jobs by tag, in place of handing them to Google Play
// services.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GooglePlayDriver implements Driver {
    private final Context context;
    private final Map<String, Job> scheduled = new LinkedHashMap<>();

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    @Override
    public synchronized int schedule(Job job) {
        if (!job.shouldReplaceCurrent() && scheduled.containsKey(job.a())) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
        }
        scheduled.put(job.a(), job);
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    @Override
    public synchronized int cancel(String tag) {
        scheduled.remove(tag);
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    @Override
    public synchronized int cancelAll() {
        scheduled.clear();
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /** The jobs now scheduled, in the order they were first scheduled. */
    public synchronized List<Job> getScheduledJobs() {
        return new ArrayList<>(scheduled.values());
    }
}
