/*
 * Tracks whether device location is on: the starting state comes from
 * LocationUtils.isLocationEnabled, and the location connect and disconnect callbacks update it
 * through setConnected. notifyListener forwards a connection state to a listener's
 * onLocationConnectionChanged.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.responsibilities.LocationConnectionChangedDelegate;
import com.garnoto.tile.utils.LocationUtils;

public class LocationConnectionChangedManager extends ConnectionChangedManager<LocationConnectionChangedListener> implements LocationConnectionChangedDelegate {

    public LocationConnectionChangedManager(Context context) {
        super(LocationUtils.isLocationEnabled(context));
    }

    @Override
    public void notifyListener(LocationConnectionChangedListener listener, boolean connected) {
        // The listener receives the connected value unchanged.
        listener.onLocationConnectionChanged(connected);
    }

    @Override
    public void onLocationConnected() {
        setConnected(true);
    }

    @Override
    public void onLocationDisconnected() {
        setConnected(false);
    }
}
