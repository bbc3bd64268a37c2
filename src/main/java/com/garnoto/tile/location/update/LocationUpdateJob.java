/*
 * Runs a one-off job that switches location updates to foreground, to background or to stopped,
 * chosen by the "param_action" extra, and provides a Scheduler that enqueues such a job. onRunJob
 * turns missing extras, a missing action or an unknown action into a failure with no retry. A
 * false result from the client becomes a retry. The Scheduler can only enqueue the foreground and
 * background actions.
 */
package com.garnoto.tile.location.update;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.logs.MasterLog;

import javax.inject.Inject;

public class LocationUpdateJob implements TileJob {
    public static final String TAG = LocationUpdateJob.class.getName();

    @Inject
    TileLocationUpdateClient locationUpdateClient;

    public LocationUpdateJob() {
        // The job is created without injection, so it pulls its client from the application
        // component before it runs.
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    public int onRunJob(JobParameters job) {
        Bundle extras = job.getExtras();
        if (extras == null) {
            MasterLog.e(TAG, "Null extras");
            return JobService.RESULT_FAIL_NORETRY;
        }

        String action = extras.getString("param_action");
        if (action == null) {
            MasterLog.e(TAG, "Null action");
            return JobService.RESULT_FAIL_NORETRY;
        }

        MasterLog.v(TAG, "Location job action=" + action);

        boolean result;
        switch (action) {
            case "foreground":
                result = locationUpdateClient.startForegroundUpdates();
                break;
            case "background":
                result = locationUpdateClient.startBackgroundUpdates();
                break;
            case "stop":
                result = locationUpdateClient.stopUpdates();
                break;
            default:
                MasterLog.e(TAG, "Unrecognized job action=" + action);
                return JobService.RESULT_FAIL_NORETRY;
        }
        // For example, if startBackgroundUpdates returns false, the job reports RESULT_FAIL_RETRY,
        // so the dispatcher runs it again.
        return result ? JobService.RESULT_SUCCESS : JobService.RESULT_FAIL_RETRY;
    }

    public static class Scheduler {
        private final JobManager jobManager;

        @Inject
        Scheduler(JobManager jobManager) {
            this.jobManager = jobManager;
        }

        public void scheduleBackground() {
            scheduleJob(jobManager, "background");
        }

        public void scheduleForeground() {
            scheduleJob(jobManager, "foreground");
        }

        private void scheduleJob(JobManager jobManager, String action) {
            // Every action uses this same tag with replace-current set, so each new schedule asks
            // to replace a pending job that has this tag instead of queuing a second one.
            String jobTag = LocationUpdateJob.class.getSimpleName();

            JobBuilder jobBuilder = new JobBuilder()
                    .setTag(jobTag)
                    .setJobName(jobTag)
                    .setReplaceCurrent()
                    .setDelaySeconds(0)
                    .setOneOff()
                    .putExtra("param_action", action);
            jobManager.schedule(jobBuilder);
        }
    }
}
