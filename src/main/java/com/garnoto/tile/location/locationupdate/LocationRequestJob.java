/*
 * Job that replaces the app's fused location request. It first runs the superclass removal of the
 * current request and then, unless that removal failed, registers a new request whose accuracy
 * comes from the PARAM_LOCATION_REQUEST_TYPE extra. The two prebuilt job builders share one tag
 * and differ only in that extra: 1 for foreground and 0 for background.
 */
package com.garnoto.tile.location.locationupdate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.TileJob;

public class LocationRequestJob extends RemoveLocationRequestJob implements TileJob {

    public static final String TAG = LocationRequestJob.class.getName();

    static JobBuilder foregroundJob = new JobBuilder()
            .setTag("LocationRequestJob")
            .setJobName("LocationRequestJob")
            .setMode(0)
            .putInt("PARAM_LOCATION_REQUEST_TYPE", 1)
            .finish();

    static JobBuilder backgroundJob = new JobBuilder()
            .setTag("LocationRequestJob")
            .setJobName("LocationRequestJob")
            .setMode(0)
            .putInt("PARAM_LOCATION_REQUEST_TYPE", 0)
            .finish();

    LocationRequestProvider locationRequestProvider;

    public LocationRequestJob() {
        // Runs after the superclass constructor; this call fills context and
        // locationRequestProvider.
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    public int onRunJob(JobParameters params) {
        int result = super.onRunJob(params);
        // 1 means removing the previous request failed
        if (result != 1) {
            int reqType = getRequestType(params.getExtras());
            result = requestUpdates(locationRequestProvider.getRequest(reqType));
        }
        return result;
    }

    protected int getRequestType(Bundle extras) {
        // Missing extras or a missing key give 0, which selects the balanced background request.
        return extras != null ? extras.getInt("PARAM_LOCATION_REQUEST_TYPE", 0)
                : 0;
    }

    @SuppressLint({"MissingPermission"})
    private int requestUpdates(LocationRequest request) {
        // The pending intent and the timed wait both come from the superclass, so the new request
        // targets the same receiver intent that removeUpdates removes.
        return hasLocationPermission() ?
                awaitTask(LocationServices.getFusedLocationProviderClient(context)
                        .requestLocationUpdates(request, getPendingIntent(context)))
                : 0;
    }
}
