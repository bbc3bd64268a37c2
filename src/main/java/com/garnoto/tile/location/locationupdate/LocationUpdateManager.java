/*
 * Drives location updates by scheduling and cancelling jobs through the job manager rather than
 * calling the location client itself. init starts the unlimited request job, the two request
 * methods queue a foreground or background LocationRequestJob, and stopLocationUpdate queues the
 * job that removes the current request.
 */
package com.garnoto.tile.location.locationupdate;

import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.logs.MasterLog;

public class LocationUpdateManager {

    private JobManager jobManager;

    LocationUpdateManager(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    public void init() {
        // Cancel any remaining jobs
        jobManager.cancel("UnlimitedLocationRequestJob");
        jobManager.cancel("LocationRequestJob");
        // Scheduled only after both tags have been cancelled, so the unlimited job is queued on a
        // cleared slate.
        jobManager.schedule(UnlimitedLocationRequestJob.jobBuilder);
    }

    void requestForegroundUpdate() {
        MasterLog.debug(TileLocationClient.TAG, "request foreground update");
        scheduleJob(LocationRequestJob.foregroundJob);
    }

    void requestBackgroundUpdate() {
        MasterLog.debug(TileLocationClient.TAG, "request background update");
        scheduleJob(LocationRequestJob.backgroundJob);
    }

    void stopLocationUpdate() {
        MasterLog.debug(TileLocationClient.TAG, "stop location update");
        jobManager.cancel("UnlimitedLocationRequestJob");
        jobManager.cancel("LocationRequestJob");
        // Queued after both cancels, so the pending request jobs under those tags are cancelled
        // before the removal job is scheduled.
        jobManager.schedule(RemoveLocationRequestJob.removeJob);
    }

    private void scheduleJob(JobBuilder builder) {
        // The foreground and background builders share the tag "LocationRequestJob", so this
        // cancels whichever kind was pending before it queues the new one.
        jobManager.cancel("LocationRequestJob");
        jobManager.schedule(builder);
    }
}
