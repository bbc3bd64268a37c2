/*
 * Creates and removes the geofence for a trusted place as a background job. createJob and
 * removeJob pack the request into job extras: a type, the place's type string as the geofence id,
 * and, for creation, its coordinates and radius. onRunJob injects the job's fields, reads the type
 * and sends it to createGeofence or removeGeofence. Both call the geofence client and log remotely
 * on success; removal also clears any recorded dwell for that id. The job returns 0 on success, 1
 * when the client call fails, and 2 when the extras are missing or the type is unknown.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.location.geofence.TileGeofence;
import com.garnoto.tile.location.geofence.TileGeofenceClient;
import com.garnoto.tile.logs.MasterLog;

public class LeftHomeWithoutXGeofenceJob implements TileJob {
    private static final String BACKGROUND_TAG = "LeftHomeWithoutXGeofenceJob";

    /**
     * createJob, removeJob and the run methods must all use these keys, or values put in one place
     * will not be found in the other.
     */
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_LATITUDE = "EXTRA_LATITUDE";
    private static final String EXTRA_LONGITUDE = "EXTRA_LONGITUDE";
    private static final String EXTRA_ACCURACY = "EXTRA_ACCURACY";
    private static final String TYPE_CREATE = "CREATE";
    private static final String TYPE_REMOVE = "REMOVE";

    TileGeofenceClient geofenceClient;
    LeftHomeWithoutXLogger logger;
    LeftHomeWithoutXRepository repository;
    LeftHomeWithoutXFeatureManager featureManager;

    /**
     * The place's type becomes the geofence id, so a later removeJob for the same place targets
     * the same geofence.
     */
    public static JobBuilder createJob(TrustedPlace trustedPlace) {
        return new JobBuilder()
                .setTag(BACKGROUND_TAG)
                .setJobName(BACKGROUND_TAG)
                .applyDefaults()
                .putString(EXTRA_TYPE, TYPE_CREATE)
                .putString(EXTRA_ID, trustedPlace.type)
                .put(EXTRA_LATITUDE, trustedPlace.latitude)
                .put(EXTRA_LONGITUDE, trustedPlace.longitude)
                .put(EXTRA_ACCURACY, trustedPlace.radius)
                .complete();
    }

    /**
     * Only the type and the id are sent, because removal needs no coordinates.
     */
    public static JobBuilder removeJob(TrustedPlace trustedPlace) {
        return new JobBuilder()
                .setTag(BACKGROUND_TAG)
                .setJobName(BACKGROUND_TAG)
                .applyDefaults()
                .putString(EXTRA_TYPE, TYPE_REMOVE)
                .putString(EXTRA_ID, trustedPlace.type)
                .complete();
    }

    @Override
    public int onRunJob(JobParameters jobParameters) {
        // Injection has to come first, so the fields are set before either branch uses them.
        TileApplication.getAppComponent().inject(this);
        if (jobParameters == null || jobParameters.getExtras() == null) {
            return 2;
        }

        Bundle extras = jobParameters.getExtras();
        String type = extras.getString(EXTRA_TYPE);
        switch (type) {
            case TYPE_CREATE:
                return createGeofence(extras);
            case TYPE_REMOVE:
                return removeGeofence(extras);
            default:
                return 2;
        }
    }

    private int createGeofence(Bundle extras) {
        String geofenceId = extras.getString(EXTRA_ID);
        double latitude = extras.getDouble(EXTRA_LATITUDE);
        double longitude = extras.getDouble(EXTRA_LONGITUDE);
        // The trusted place's radius is read as a float and becomes the geofence radius.
        float accuracyMeters = extras.getFloat(EXTRA_ACCURACY);

        TileGeofence geofence;
        // With dwell on, the geofence also reports dwell events once the loitering delay has
        // passed; otherwise it reports only exit and enter.
        if (featureManager.isDwellEnabled()) {
            // loitering_delay is in seconds, and multiplying by 1000 gives milliseconds, so the
            // default 120 becomes 120000. The multiplication is done in long before the cast to
            // int.
            int loiteringDelay = (int) (featureManager.getLoiteringDelay() * 1000L);
            geofence = new TileGeofence(geofenceId, latitude, longitude, accuracyMeters, new String[]{
                    "exit",
                    "enter",
                    "dwell"})
                    .setLoiteringDelay(loiteringDelay);
        } else {
            geofence = new TileGeofence(geofenceId, latitude, longitude, accuracyMeters, new String[]{
                    "exit",
                    "enter"});
        }

        // Only success is reported to the feature logger; a failure is logged locally and returns
        // 1.
        if (geofenceClient.addGeofence(geofence)) {
            logger.logGeofenceCreated(geofenceId);
            MasterLog.v(BACKGROUND_TAG, "Geofence creation succeeded: " + geofence.toString());
            return 0;
        }
        MasterLog.v(BACKGROUND_TAG, "Geofence creation failed: " + geofence.toString());
        return 1;
    }

    private int removeGeofence(Bundle extras) {
        String geofenceId = extras.getString(EXTRA_ID);

        if (geofenceClient.removeGeofence(geofenceId)) {
            logger.logGeofenceRemoved(geofenceId);
            // The recorded dwell for this id is cleared only after the client confirms removal, so
            // a failed removal leaves it in place.
            repository.removeDwelledGeofence(geofenceId);
            MasterLog.v(BACKGROUND_TAG, "Geofence removal succeeded: " + geofenceId);
            return 0;
        }
        MasterLog.v(BACKGROUND_TAG, "Geofence removal failed: " + geofenceId);
        return 1;
    }
}
