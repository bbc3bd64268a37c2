/*
 * Stand-in for Play services' geofencing (the location service behind GeofencingClient), for tests
 * under Robolectric, where Play services is not installed. A test class that names
 * PlayGeofencing.ShadowLocationServices in @Config(shadows) has LocationServices hand the app this
 * stand-in as its GeofencingClient. It keeps the geofences the app asks for, by request id, with
 * the PendingIntent each reports to (a request for an id replaces the earlier one, a removal drops
 * it), and send() delivers for one of them what Play services broadcasts on a transition: the
 * transition, the geofence and the location that triggered it.
 */
package com.garnoto.tile.apiserver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayGeofencing implements GeofencingClient {

    private static PlayGeofencing installed;

    private final Context context;
    private final Map<String, Geofence> geofences = new HashMap<>();
    private final Map<String, PendingIntent> intents = new HashMap<>();

    private PlayGeofencing(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The stand-in the running application was handed. */
    public static PlayGeofencing get() {
        return installed;
    }

    @Override
    public synchronized Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            geofences.put(geofence.getRequestId(), geofence);
            intents.put(geofence.getRequestId(), pendingIntent);
        }
        return Tasks.forResult(null);
    }

    @Override
    public synchronized Task<Void> removeGeofences(List<String> requestIds) {
        for (String requestId : requestIds) {
            geofences.remove(requestId);
            intents.remove(requestId);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        throw new UnsupportedOperationException("not called by the app");
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        throw new UnsupportedOperationException("not called by the app");
    }

    /** The geofence the app asked for under this id, or null. */
    public synchronized Geofence geofence(String requestId) {
        return geofences.get(requestId);
    }

    /** Sends the transition of the asked-for geofence to the app's PendingIntent, at location. */
    public void send(String requestId, int transition, Location location) throws PendingIntent.CanceledException {
        Geofence geofence;
        PendingIntent pendingIntent;
        synchronized (this) {
            geofence = geofences.get(requestId);
            pendingIntent = intents.get(requestId);
        }
        if (geofence == null) throw new IllegalStateException("no geofence asked for: " + requestId);
        Parcel parcel = Parcel.obtain();
        ((Parcelable) geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(parcel.marshall());
        parcel.recycle();
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
        pendingIntent.send(context, 0, event);
    }

    /** LocationServices as the test application's Play services: geofencing goes to the stand-in. */
    @Implements(LocationServices.class)
    public static final class ShadowLocationServices {

        @Implementation
        protected static synchronized GeofencingClient getGeofencingClient(Context context) {
            if (installed == null || installed.context != context.getApplicationContext()) {
                installed = new PlayGeofencing(context);
            }
            return installed;
        }
    }
}
