/*
 * Keeps the app's geofences, tracks which ones the device is inside, and passes enter and exit
 * events to per-tag listeners. New geofences go into a pending list and are moved to the active
 * set and handed to TileLocationClient only while location is available. When the location
 * connection drops, active geofences move back to pending and are re-added once it returns. Each
 * location fix is checked against every active geofence to raise computed enter or exit events,
 * based on the insideTags set, and an exit removes the geofence along with its listeners. The
 * active set can be saved as JSON, and the constructor reads it back to destroy the geofences left
 * from the previous session.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofenceControllerManager implements LocationConnectionChangedListener, TileLocationListener, GeofenceControllerDelegate {

    private static final String TAG = GeofenceControllerManager.class.getName();

    private final Context context;
    private TileLocationClient tileLocationClient;
    private Location lastLocation;

    // Geofences that are scheduled to be activated.
    private List<TileGeofence> pendingGeofences;

    // Set of active geofences registered with the location client.
    private Collection<TileGeofence> activeGeofences;

    /**
     * Listener sets by tag. removeGeofence stores null for a tag instead of removing the key,
     * which notifyGeofenceEvent treats the same as having no listeners.
     */
    private Map<String, Set> geofenceListeners;

    /**
     * Tags of geofences the device is currently taken to be inside; a tag here is what turns the
     * next outside fix into an exit event.
     */
    private Set<String> insideTags;

    private final PersistenceDelegate persistenceDelegate;

    public GeofenceControllerManager(Context context, LocationConnectionChangedManager locationConnectionManager
            , PersistenceDelegate storage, TileLocationClient client) {
        this.tileLocationClient = client;
        geofenceListeners = Collections.synchronizedMap(new HashMap<String, Set>());
        pendingGeofences = Collections.synchronizedList(new ArrayList<TileGeofence>());
        this.context = context;
        Set<GeofenceControllerManager.TileGeofence> geofenceSet = Collections.synchronizedSet(new HashSet<GeofenceControllerManager.TileGeofence>());
        // Restores the geofences saved as JSON by removeAllGeofences, only so that they can be
        // destroyed below.
        activeGeofences = GeneralUtils.fromJson(storage.getGeofencesJson(), new TypeToken<Set<TileGeofence>>() {
        }.getType(), geofenceSet);
        tileLocationClient.registerLocationListener(this);
        locationConnectionManager.registerListener(this);
        insideTags = new HashSet<>();
        //Destroying all geofences from the previous session.
        tileLocationClient.destroyGeofence(context, new ArrayList<TileGeofence>(this.activeGeofences));
        activeGeofences.clear();
        this.persistenceDelegate = storage;
    }

    /**
     * A circular geofence identified by its tag alone. equals and hashCode use only tag, so a set
     * holds at most one geofence per tag, and tag must not be null.
     */
    public static class TileGeofence implements Parcelable {

        public String tag;
        public double latitude;
        public double longitude;
        public float radius;

        public TileGeofence(final double latitude, final double longitude, final float radius,
                            final String tag) {
            this.latitude = latitude;
            this.longitude = longitude;
            // Radii under 150 are raised to 150, so 80 becomes 150 while 200 stays 200.
            this.radius = Math.max(radius, 150.0F);
            this.tag = tag;
        }

        @Override
        public String toString() {
            return String.format("lat:%s lon:%s radius:%s tag:%s", latitude, longitude, radius, tag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeFloat(radius);
        }

        public static final Creator<TileGeofence> CREATOR = new Creator<TileGeofence>() {
            public TileGeofence createFromParcel(Parcel in) {
                return new TileGeofence(in);
            }

            public TileGeofence[] newArray(int size) {
                return new TileGeofence[size];
            }
        };

        /**
         * Reads the fields in the same order writeToParcel writes them. This path skips the 150
         * minimum and keeps whatever radius was written.
         */
        private TileGeofence(Parcel in) {
            tag = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            radius = in.readFloat();
        }

        @Override
        public int hashCode() {
            return tag.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof TileGeofence) {
                return ((TileGeofence) o).tag.equals(this.tag);
            }
            return false;
        }
    }


    /**
     * Adds to the tag's existing set or starts a new one; a listener already in the set is not
     * added twice.
     */
    public void addGeofenceListener(final String tag, final GeofenceTriggeredListener listener) {
        Set listeners = geofenceListeners.get(tag);
        if (listeners == null) {
            listeners = new HashSet();
        }
        listeners.add(listener);
        MasterLog.debug(TAG, "addGeofenceListener" + tag + " " + listener);

        geofenceListeners.put(tag, listeners);
    }

    @Override
    public void removeGeofence(String tag) {
        // The client is asked to destroy the geofence only when location is available and the tag
        // is active, but the local bookkeeping below is cleared in every case.
        if (LocationUtils.isLocationAvailable(context)) {
            List<TileGeofence> geofences = new ArrayList<>(1);
            TileGeofence tileGeofence = getTileGeofence(tag);
            if (tileGeofence != null) {
                geofences.add(tileGeofence);
                tileLocationClient.destroyGeofence(context, geofences);
            }
        }
        MasterLog.debug(TAG, "destroyGeofence" + tag);

        // Stores null rather than removing the key, which drops all listeners for the tag.
        geofenceListeners.put(tag, null);
        synchronized (pendingGeofences) {
            for (Iterator<TileGeofence> it = pendingGeofences.iterator(); it.hasNext(); ) {
                if (it.next().tag.equals(tag)) {
                    it.remove();
                }
            }
        }
        synchronized (activeGeofences) {
            MasterLog.debug(TAG, "active list: " + activeGeofences);

            TileGeofence geofence = null;
            for (TileGeofence g : activeGeofences) {
                if (g.tag.equals(tag)) {
                    geofence = g;
                    break;
                }
            }
            if (geofence != null) {
                activeGeofences.remove(geofence);
            }
        }
        insideTags.remove(tag);
    }

    @Override
    public void addGeofence(final TileGeofence geofence, final GeofenceTriggeredListener listener) {
        pendingGeofences.add(geofence);

        if (listener != null) {
            addGeofenceListener(geofence.tag, listener);
        }

        // Every queued geofence is flushed, not only this one. With location off, they wait until
        // onLocationConnectionChanged(true) re-adds them.
        if (LocationUtils.isLocationAvailable(context)) {

            synchronized (pendingGeofences) {
                for (TileGeofence tile : pendingGeofences) {
                    // Because equality is by tag, the old entry is removed first so that the new
                    // coordinates and radius replace it; add alone would keep the old entry.
                    activeGeofences.remove(tile);
                    activeGeofences.add(tile);
                }
                MasterLog.debug(TAG, "active list: " + activeGeofences);

                ArrayList<TileGeofence> tilesToRegister = new ArrayList<>(pendingGeofences);
                tileLocationClient.createGeofence(context, tilesToRegister);
                pendingGeofences.clear();
            }
        }
    }

    /**
     * Batch form of addGeofence: listeners are attached per tag, and the whole pending list is
     * flushed in one createGeofence call when location is available.
     */
    public void addGeofences(List<TileGeofence> tileGeofences, final GeofenceTriggeredListener listener) {
        pendingGeofences.addAll(tileGeofences);

        for (TileGeofence geofence : tileGeofences) {
            if (listener != null) {
                addGeofenceListener(geofence.tag, listener);
            }
        }

        if (LocationUtils.isLocationAvailable(context)) {
            synchronized (pendingGeofences) {
                for (TileGeofence tile : pendingGeofences) {
                    activeGeofences.remove(tile);
                    activeGeofences.add(tile);
                }
                MasterLog.debug(TAG, "active list: " + activeGeofences);

                ArrayList<TileGeofence> tilesToRegister = new ArrayList<>(pendingGeofences);
                tileLocationClient.createGeofence(context, tilesToRegister);
                pendingGeofences.clear();
            }
        }
    }

    @Override
    public void notifyGeofenceEvent(final String tag, final GeofenceTriggeredListener.GeofenceEvent event) {
        // Listeners hear the event before insideTags changes. With no listeners for the tag, the
        // event is dropped and insideTags is left as it is.
        final Set set = geofenceListeners.get(tag);
        if (set != null && !set.isEmpty()) {
            for (Object o : set) {
                GeofenceTriggeredListener listener = (GeofenceTriggeredListener) o;
                listener.onGeofenceEvent(tag, event);
            }

            switch (event) {
                case ENTER_TILE_COMPUTED:
                case ENTER:
                    insideTags.add(tag);
                    break;
                case EXIT_TILE_COMPUTED:
                case EXIT:
                    insideTags.remove(tag);
                    // An exit is final: the geofence and its listeners are removed, so a new
                    // geofence must be added to watch the tag again.
                    removeGeofence(tag);
                    break;
            }
        }
    }

    @Override
    public TileGeofence getTileGeofence(String tag) {
        synchronized (activeGeofences) {
            for (TileGeofence tile : activeGeofences) {
                if (tile.tag.equals(tag)) {
                    return tile;
                }
            }
            return null;
        }
    }

    @Override
    public void removeAllGeofences() {
        ArrayList<TileGeofence> geofenceArrayList = new ArrayList<>(activeGeofences);
        Type type = new TypeToken<List<TileGeofence>>() {
        }.getType();
        String gsonString = GeneralUtils.toJson(geofenceArrayList, type);
        persistenceDelegate.saveGeofencesJson(gsonString);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        logGeofenceDistances();

        // do a sanity check for our location and geofence list.
        // for each geofence check if we are inside or outside of the geofence;
        synchronized (activeGeofences) {
            MasterLog.debug(TAG, "geoFences are: " + activeGeofences);

            // Careful if activeGeofences is changed for some reason there's likely to be a concurrent modification exception
            for (TileGeofence geofence : new ArrayList<>(activeGeofences)) {
                final boolean inside = LocationUtils.isWithinRadius(geofence.latitude, geofence.longitude, geofence.radius, location);
                // Check if we think we are inside of a geofence
                if (insideTags.contains(geofence.tag) && !inside) {
                    // inside, now we should be outside.
                    notifyGeofenceEvent(geofence.tag, GeofenceTriggeredListener.GeofenceEvent.EXIT_TILE_COMPUTED);
                    // With listeners present, removeGeofence inside notifyGeofenceEvent has
                    // already dropped the tag. Without listeners, notifyGeofenceEvent changes
                    // nothing, so the tag is removed here.
                    insideTags.remove(geofence.tag);
                } else if (!insideTags.contains(geofence.tag) && inside) {
                    // Outside and now inside.
                    insideTags.add(geofence.tag);
                    // The tag is recorded before notifying, so an enter for a tag without
                    // listeners is still noted and is not raised again on the next fix.
                    notifyGeofenceEvent(geofence.tag, GeofenceTriggeredListener.GeofenceEvent.ENTER_TILE_COMPUTED);
                }
            }
        }
    }

    @Override
    public void onLocationConnectionChanged(boolean newState) {
        // Pending geofences are re-added with no new listener, so the listeners already stored per
        // tag are kept.
        if (newState) {
            // if location connection is true check if we have any pending geofences to create
            if (!pendingGeofences.isEmpty()) {
                List<TileGeofence> pending;
                synchronized (pendingGeofences) {
                    pending = new ArrayList<>(pendingGeofences);
                    pendingGeofences.clear();
                }
                // If location is still reported unavailable, addGeofences leaves these geofences
                // pending again.
                addGeofences(pending, null);
            }
        } else {
            //move the active geofences to a set of pending geofences.
            synchronized (activeGeofences) {
                // We need to try again when the connection is back.
                pendingGeofences.addAll(activeGeofences);
                MasterLog.debug(TAG, "active list: " + activeGeofences);

                activeGeofences.clear();
                // So we will be inside or outside them if we re-add them
                insideTags.clear();
            }
        }
    }

    /**
     * Debug only: logs each active geofence against the last fix, falling back to the client's
     * last known location before any fix has arrived.
     */
    private void logGeofenceDistances() {
        synchronized (activeGeofences) {
            if (activeGeofences != null) {
                Location other;
                if (lastLocation == null) {
                    other = tileLocationClient.getLastLocation();
                } else {
                    other = lastLocation;
                }
                for (TileGeofence gfence : activeGeofences) {
                    double locDist = LocationUtils.distanceBetween(gfence.latitude, gfence.longitude, other.getLatitude(), other.getLongitude());
                    MasterLog.debug(TAG, "Location distance for geofence is: " + (locDist * 1000));
                    MasterLog.debug(TAG, "lat: " + gfence.latitude + "log:" + gfence.longitude + " other one: " + other.getLatitude() + " other long: " + other.getLongitude());
                }
            }
        }
    }
}
