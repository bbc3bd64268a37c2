/*
 * Job that removes the app's fused location request; it is also the base for LocationRequestJob,
 * which reuses its permission check, pending intent and blocking wait. The broadcast intent
 * targets LocationUpdatesBroadcastReceiver with ACTION_LOCATION_UPDATES and request code 0, so the
 * PendingIntent passed to remove matches the one passed to request.
 */
package com.garnoto.tile.location.locationupdate;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.TileJob;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RemoveLocationRequestJob implements TileJob {

    public static final String TAG = RemoveLocationRequestJob.class.getName();

    /**
     * Its tag differs from the request job's, so cancelling "LocationRequestJob" leaves a queued
     * removal in place.
     */
    static JobBuilder removeJob = new JobBuilder()
            .setTag("RemoveLocationRequestJob")
            .setJobName("RemoveLocationRequestJob")
            .setMode(0)
            .finish();

    Context context;

    protected final Intent intent;

    public RemoveLocationRequestJob() {
        // Injection must come before the intent is built, because the intent needs the injected
        // context.
        TileApplication.getAppComponent().inject(this);

        intent = new Intent(context, LocationUpdatesBroadcastReceiver.class);
        intent.setAction("ACTION_LOCATION_UPDATES");
    }

    @Override
    public int onRunJob(JobParameters params) {
        return removeUpdates();
    }

    protected int removeUpdates() {
        // Without either permission nothing is removed and 0 is returned, the same code as
        // success.
        return hasLocationPermission() ?
                awaitTask(LocationServices.getFusedLocationProviderClient(context)
                        .removeLocationUpdates(getPendingIntent(context)))
                : 0;
    }

    // returns 0 when the task completed in time, 1 otherwise
    protected int awaitTask(Task<Void> task) {
        int result;
        try {
            // Blocks the job thread for up to 5 seconds; this must not be called on the main
            // thread, where Tasks.await throws IllegalStateException.
            Tasks.await(task, 5000, TimeUnit.MILLISECONDS);
            result = 0;
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            // A failed task, an interrupt and a timeout all map to 1.
            result = 1;
        }
        return result;
    }

    protected boolean hasLocationPermission() {
        // Coarse permission alone is enough here, unlike GeofenceLocationUpdateManager, which
        // requires fine location.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    protected PendingIntent getPendingIntent(Context context) {
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras, so
        // repeated calls give equal PendingIntents for the request and remove pair.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
