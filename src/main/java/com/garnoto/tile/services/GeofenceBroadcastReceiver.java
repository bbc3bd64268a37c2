/*
 * Receives geofence broadcasts, builds a GeofencingEvent from the intent and forwards each
 * triggering geofence's request ID to the injected GeofenceControllerDelegate as an ENTER or EXIT
 * event. Errors and any other transition type are only logged, so the delegate hears nothing for
 * them.
 */
package com.garnoto.tile.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;

import javax.inject.Inject;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = GeofenceBroadcastReceiver.class.getName();

    @Inject GeofenceControllerDelegate geofenceControllerDelegate;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The delegate field stays null until this injection runs, so it must come before any use
        // of geofenceControllerDelegate below.
        TileApplication.getComponent().inject(this);
        MasterLog.logInfo(TAG, "received geofence handle intent");
        GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);
        // An event with an error is only logged; its transition and geofence list are never read.
        if (geofenceEvent.hasError()) {
            MasterLog.logError(TAG, "geofence intent service ERROR");
        } else {
            int geofenceTransition = geofenceEvent.getGeofenceTransition();
            MasterLog.logInfo(TAG, "Geofence Transition: " + geofenceTransition);
            // Dwell is reported to the delegate exactly like enter, so listeners cannot tell the
            // two apart.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                // One notification per triggering geofence: if three fences fire in one event, the
                // delegate is called three times, once per request ID.
                for (Geofence geofence : geofenceEvent.getTriggeringGeofences()) {
                    geofenceControllerDelegate.notifyGeofenceEvent(geofence.getRequestId(), GeofenceTriggeredListener.GeofenceEvent.ENTER);
                }
                MasterLog.logInfo(TAG, "OS enter geofence");
            } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                for (Geofence geofence : geofenceEvent.getTriggeringGeofences()) {
                    geofenceControllerDelegate.notifyGeofenceEvent(geofence.getRequestId(), GeofenceTriggeredListener.GeofenceEvent.EXIT);
                }
                MasterLog.logInfo(TAG, "OS exit geofence");
            } else {
                MasterLog.logInfo(TAG, "unknown geofence transition: " + geofenceTransition);
            }
        }
    }
}
