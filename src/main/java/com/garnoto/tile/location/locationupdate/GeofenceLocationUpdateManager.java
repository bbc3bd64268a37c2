/*
 * Keeps a set of exit geofences registered while the app is in the background and removes them
 * when the app opens. On close it asks the geofencing client to drop the geofences behind its
 * pending intent and, on success, passes the location to the location manager with message 5; the
 * new set is added in addGeofences. The isUpdating flag stays set from the remove call until a
 * remove fails, a clear finishes or addGeofences finishes, so overlapping replace calls are
 * dropped. setLocationManager must be called before an app-close event or a successful remove,
 * since both use the location manager.
 */
package com.garnoto.tile.location.locationupdate;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.logs.TestLog;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.trackers.AppStateTracker;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class GeofenceLocationUpdateManager implements AppStateTracker.AppStateListener {

    public static final String TAG = GeofenceLocationUpdateManager.class.getName();

    private Context context;
    private GeofenceFactory geofenceFactory;
    protected GeofencingClient geofencingClient;
    /**
     * Guards one remove-then-add cycle at a time: compareAndSet in replaceGeofences sets it, and
     * the callbacks or addGeofences clear it.
     */
    protected AtomicBoolean isUpdating;
    private TileLocationManagerV2 locationManager;
    private PendingIntent pendingIntent;
    private AppStateTrackerDelegate appStateTrackerDelegate;

    public GeofenceLocationUpdateManager(
            Context context,
            GeofenceFactory geofenceFactory,
            GeofencingClient geofencingClient,
            AppStateTrackerDelegate appStateTrackerDelegate
    ) {
        this.context = context;
        this.geofencingClient = geofencingClient;
        this.isUpdating = new AtomicBoolean(false);
        this.geofenceFactory = geofenceFactory;
        Intent intent = new Intent(context, LocationUpdatesBroadcastReceiver.class);
        intent.setAction("ACTION_LOCATION_UPDATE_THRU_GEOFENCE");
        // Request code 299 and the geofence action keep this broadcast apart from the
        // location-update one in RemoveLocationRequestJob, which uses request code 0. The same
        // PendingIntent is used for remove and add, so a remove reaches exactly the geofences
        // added here.
        this.pendingIntent = PendingIntent.getBroadcast(context, 299, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        this.appStateTrackerDelegate = appStateTrackerDelegate;

        // Because it registers in the constructor, the instance receives state changes as soon as
        // it is built, possibly before setLocationManager has run.
        appStateTrackerDelegate.registerListener(this,
                EnumSet.of(AppStateTrackerDelegate.AppStateEnum.APP_OPEN,
                        AppStateTrackerDelegate.AppStateEnum.APP_CLOSE));
    }

    public void setLocationManager(TileLocationManagerV2 locationManager) {
        this.locationManager = locationManager;
    }

    protected GeofencingRequest createGeofencingRequest(Location location) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // INITIAL_TRIGGER_EXIT makes the client fire at once if the device is already outside a
        // geofence when it is added.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT);
        builder.addGeofences(geofenceFactory.createGeofences(location));
        return builder.build();
    }

    public void replaceGeofencesIfInBackground(Location location) {
        if (!appStateTrackerDelegate.isAppInForeground()){
            // 5 is the message id that goes to locationManager.sendMessage once the remove
            // succeeds.
            replaceGeofences(location, 5);
        }
    }

    public void clearGeofences(){
        // A null location and -1 make the success callback clear isUpdating instead of sending a
        // message, so only removal happens.
        replaceGeofences(null,-1);
    }

    protected void replaceGeofences(Location location,
                                    int locationUpdateMsg) {
        // 0 is PackageManager.PERMISSION_GRANTED; without fine location nothing is removed and
        // isUpdating is left as it was.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            // we don't have permissions. just return
        } else if (isUpdating.compareAndSet(false, true)) {
            geofencingClient.removeGeofences(pendingIntent)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            MasterLog.debug(TAG, "onSuccess remove ");
                            TestLog.log(TAG + " onSuccess remove ");
                            // On this path isUpdating stays true; within this class it is next
                            // cleared by addGeofences.
                            if (location != null && locationUpdateMsg != -1){
                                locationManager.sendMessage(locationUpdateMsg, location);
                            } else {
                                isUpdating.set(false);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            isUpdating.set(false);
                            MasterLog.debug(TAG, "onFailure remove " + e.getMessage());
                            TestLog.log(TAG + " onFailure remove " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Ends the cycle that replaceGeofences started: every branch, including missing permission and
     * a null location, clears isUpdating.
     */
    public void addGeofences(Location location) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            // we don't have permissions
            isUpdating.set(false);
        } else if (location == null) {
            isUpdating.set(false);
        } else {
            geofencingClient.addGeofences(createGeofencingRequest(location), pendingIntent)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // The flag is cleared on success and on failure alike, so a failed add
                            // does not block later replacements.
                            isUpdating.set(false);
                            MasterLog.debug(TAG, "onComplete add " + task.isSuccessful() + " " + location);
                            TestLog.log(TAG + " onComplete add " + task.isSuccessful() + " " + location);
                        }
                    });
        }
    }

    @Override
    public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appState) {
        switch (appState) {
            case APP_OPEN:
                clearGeofences();
                break;
            case APP_CLOSE:
                // This acts only if the delegate reports the app as not in the foreground; a null
                // last location leads to removal only.
                replaceGeofencesIfInBackground(locationManager.getLastLocation());
                break;
            default:
                // do nothing
                break;
        }
    }
}
