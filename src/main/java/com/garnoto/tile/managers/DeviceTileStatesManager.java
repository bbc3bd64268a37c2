/*
 * Specializes TileStatesManager for a tile device. It fixes the no-location and
 * phone-services-error checks at true and ties the renewal check to a mutable enabled flag.
 * Callers change that flag through setDeviceEnabled, which then triggers updateState.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TilesDelegate;

/**
 * Handles state for the tile inside of a tile device
 */
public class DeviceTileStatesManager extends TileStatesManager {

    /**
     * Starts true, so renewal checking stays on until setDeviceEnabled(false) is called.
     */
    private boolean deviceEnabled = true;

    public DeviceTileStatesManager(Context context,
                                   TilesDelegate tilesDelegate,
                                   AuthenticationDelegate authenticationDelegate,
                                   DateProvider dateProvider,
                                   ConnectionChangedListener<BleConnectionChangedListener> bleConnectionChangedListener,
                                   ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionChangedListener) {
        super(context,  tilesDelegate, authenticationDelegate, dateProvider, bleConnectionChangedListener, locationConnectionChangedListener);
    }

    @Override
    protected boolean shouldCheckRenewal() {
        return deviceEnabled;
    }

    @Override
    protected boolean shouldCheckNoLocation() {
        // Fixed at true, and unlike the renewal check it does not depend on deviceEnabled.
        return true;
    }

    @Override
    public boolean hasPhoneServicesError() {
        return true;
    }

    public void setDeviceEnabled(boolean deviceEnabled) {
        this.deviceEnabled = deviceEnabled;
        // Called after the assignment, so any shouldCheckRenewal call made during updateState sees
        // the new flag value.
        updateState();
    }
}
