/*
 * Background job that asks the injected ScanStateTracker to send its summary; schedule queues a
 * one-off, persisted job that needs a network and runs after the given delay. The fixed tag is the
 * same one ScanStateTracker uses to cancel the job.
 */
package com.garnoto.tile.trackers;

import com.firebase.jobdispatcher.JobParameters;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;

public class ScanStateTrackerJob implements TileJob {

    ScanStateTracker scanStateTracker;

    public static void schedule(JobManager jobManager, int delayInSeconds) {
        jobManager.scheduleJob(new JobBuilder().setOneOff()
                .setPersisted().setWindow(delayInSeconds, 0)
                .setTag("ScanStateTrackerJobTag").requireNetwork()

                .setUpdateCurrent().setName("ScanStateTrackerJobTag"));
    }

    public ScanStateTrackerJob() {
        // Field injection fills scanStateTracker before onRunJob can use it.
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    public int onRunJob(JobParameters params) {
        scanStateTracker.reportSummary();
        return 0;
    }
}
