/*
 * Supplies the nested Scheduler of SmartAlertNotificationJob, built on each get() from a
 * JobManager and a Gson instance that are resolved only when get() runs.
 */
package com.garnoto.tile.leftbehind.common;

import com.google.gson.Gson;
import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class SmartAlertNotificationJob_Scheduler_Factory implements Provider {

    public final Provider<JobManager> jobManager;
    public final Provider<Gson> gson;

    public SmartAlertNotificationJob_Scheduler_Factory(
            Provider<JobManager> jobManager,
            Provider<Gson> gson
    ) {
        this.jobManager = jobManager;
        this.gson = gson;
    }

    @Override
    public Object get() {
        // Scheduler is a nested type, so it is constructed through the outer class name.
        return new SmartAlertNotificationJob.Scheduler(
                jobManager.get(),
                gson.get()
        );
    }
}
