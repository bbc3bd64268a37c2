/*
 * Recurring job whose JobBuilder sets an execution window of 3600 seconds with a 300-second flex.
 * It chooses its request type from whether the app is in the foreground.
 */
package com.garnoto.tile.location.locationupdate;

import android.os.Bundle;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;

import java.util.concurrent.TimeUnit;

public class UnlimitedLocationRequestJob extends LocationRequestJob {

    private static final int INTERVAL_SECONDS = (int) TimeUnit.HOURS.toSeconds(1);
    private static final int FLEX_SECONDS = (int) TimeUnit.MINUTES.toSeconds(5);
    static JobBuilder jobBuilder = new JobBuilder()
            .setTag("UnlimitedLocationRequestJob")
            .setJobName("UnlimitedLocationRequestJob")
            .setExecutionWindow(INTERVAL_SECONDS, FLEX_SECONDS)
            .setRecurring();

    AppStateTrackerDelegate appStateTrackerDelegate;

    public UnlimitedLocationRequestJob() {
        // Injection runs inside the constructor, so appStateTrackerDelegate is set before
        // getRequestType can read it.
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    protected int getRequestType(Bundle extra_bundle) {
        if (appStateTrackerDelegate.isAppInForeground()) {
            return 1;
        } else {
            return 0;
        }
    }
}
