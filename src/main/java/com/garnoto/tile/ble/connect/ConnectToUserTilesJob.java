/*
 * Defines a recurring, persisted background job that calls TileBleClient.connectToUserTiles() when
 * Bluetooth is enabled and BLE permissions are granted. Its nested Scheduler registers and cancels
 * that job through JobManager, using one fixed string as both tag and job type.
 */
package com.garnoto.tile.ble.connect;

import android.content.Context;

import com.firebase.jobdispatcher.JobParameters;
import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;

@Deprecated
public class ConnectToUserTilesJob implements TileJob {

    public BleAccessHelper bleAccessHelper;
    public TileBleClient tileBleClient;
    public Context context;

    /**
     * The fields stay null until this injection runs. DiApplication.appComponent must already be
     * set before a job is constructed, or this line throws.
     */
    public ConnectToUserTilesJob() {
        DiApplication.appComponent.inject(this);
    }

    /**
     * Returns 2 without connecting when either check fails, and 0 once the connect call has
     * returned; the outcome of connectToUserTiles() is not examined.
     */
    @Override
    public int onRunJob(JobParameters jobParameters) {

        // Connect only when Bluetooth can be used
        if (bleAccessHelper.isBluetoothEnabled() && bleAccessHelper.hasBlePermissions()) {
            tileBleClient.connectToUserTiles();
        } else {
            return 2;
        }
        return 0;
    }

    @Deprecated
    public static class Scheduler {
        public final JobManager jobManager;

        public Scheduler(JobManager jobManager) {
            this.jobManager = jobManager;
        }

        /**
         * Passes 60 for both the period and the backoff and 2 for the flex, so this is
         * schedule(60, 2, 60).
         */
        public void scheduleDefault() {
            int intervalSec = 60;
            schedule(intervalSec, 2, intervalSec);
        }

        /**
         * Cancels by the same string that schedule() sets as the tag; if only one of the two is
         * changed, cancel no longer matches the scheduled job.
         */
        public void cancel() {
            jobManager.cancel("ConnectToUserTilesJob");
        }

        public final void schedule(int intervalSecs, int flexSecs, int backoffSecs) {
            JobBuilder builder = new JobBuilder();
            builder.setTag("ConnectToUserTilesJob");
            builder.setJobType("ConnectToUserTilesJob");
            builder.setPeriod(intervalSecs, flexSecs);
            builder.setBackoff(backoffSecs);
            builder.setRecurring();
            builder.setPersisted();
            jobManager.schedule(builder);
        }
    }
}
