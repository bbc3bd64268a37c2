/*
 * Registry of location listeners that delivers each new location to all of them on the thread of
 * the given Handler.
 */
package com.garnoto.tile.location.locationupdate;

import android.location.Location;
import android.os.Handler;

import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LocationUpdateListeners {

    /**
     * Static, so all instances share one set, and listeners added through one instance are
     * notified by any other.
     */
    protected static final Set<TileLocationListener> listeners = GeneralUtils.newSet(TileLocationListener.class);

    private final Handler handler;

    public LocationUpdateListeners(Handler handler) {
        this.handler = handler;
    }

    public List<TileLocationListener> getListeners() {
        // Returns a copy, so listeners can add or remove themselves during notification without
        // disturbing the loop.
        return new ArrayList<>(listeners);
    }

    public void addListener(TileLocationListener tileLocationListener) {
        listeners.add(tileLocationListener);
    }

    public void removeListener(TileLocationListener tileLocationListener) {
        listeners.remove(tileLocationListener);
    }

    public void notifyListeners(final Location location) {
        // Delivery is deferred: the listener set is copied when the runnable runs, not when
        // notifyListeners is called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (TileLocationListener l : getListeners()) {
                    l.onLocationChanged(location);
                }
            }
        });
    }
}
