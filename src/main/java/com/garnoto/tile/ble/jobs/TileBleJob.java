/*
 * Schedules BLE work through the JobManager and, when the job runs, passes the job's extras to
 * TileBleJobManager and returns its result.
 */
package com.garnoto.tile.ble.jobs;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.ble.TileBleJobManager;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;

import java.util.UUID;

public class TileBleJob implements TileJob {

    TileBleJobManager bleJobManager;

    public static void schedule(JobManager jobManager, Bundle bundle) {
        // A random UUID gives every scheduled job its own tag.
        String tag = "TileBleJob " + UUID.randomUUID().toString();
        jobManager.scheduleJob(new JobBuilder()
                .setJobType("TileBleJob")
                .setTag(tag)
                .setExtras(bundle));
    }

    @Override
    public int onRunJob(JobParameters params) {
        // Injection has to come first, because bleJobManager is set only by the injector and would
        // still be null on the next line.
        TileApplication.getAppComponent().inject(this);
        return bleJobManager.handleIntent(params.getExtras());
    }
}
