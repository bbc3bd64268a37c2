package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.responsibilities.LocationConnectionChangedDelegate;

/**
 * Turns location on and off events into listener calls on the shared connection-changed base.
 */
public class LocationConnectionChangedManager extends ConnectionChangedManager<LocationConnectionChangedListener> implements LocationConnectionChangedDelegate {

    public LocationConnectionChangedManager(Context context) {
        super(context);
    }

    @Override
    protected void notifyListener(LocationConnectionChangedListener listener, boolean connected) {
        listener.onLocationConnectionChanged(connected);
    }

    @Override
    public void onLocationConnected() {
        // The value sent is true on disconnect and false on connect, so it means "disconnected"
        // despite the listener parameter name.
        notifyConnectionChanged(false);
    }

    @Override
    public void onLocationDisconnected() {
        notifyConnectionChanged(true);
    }
}
