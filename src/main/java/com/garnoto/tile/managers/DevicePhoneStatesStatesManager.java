/*
 * Specializes PhoneTileStatesManager for the built-in phone. It passes every dependency straight
 * to the superclass and overrides only the services-error check, which it fixes at true.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

/**
 * Manager for built in phone
 */
public class DevicePhoneStatesStatesManager extends PhoneTileStatesManager {

    public DevicePhoneStatesStatesManager(Context context,
                                          TilesDelegate tilesDelegate,
                                          PersistenceDelegate persistenceDelegate,
                                          AnalyticsDelegate analyticsDelegate,
                                          AppRaterDelegate appRateDelegate,
                                          Handler handler,
                                          ConnectionChangedListener<BleConnectionChangedListener> bleConnectionChangedListener,
                                          ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionChangedListener) {
        // Adds no state of its own, so the handler and both connection-change sources go only to
        // the superclass.
        super(context, tilesDelegate, persistenceDelegate, analyticsDelegate,
                appRateDelegate, handler, bleConnectionChangedListener, locationConnectionChangedListener);
    }

    @Override
    public boolean hasServicesError() {
        // Returns true unconditionally, so any superclass logic that consults hasServicesError
        // always sees an error for this manager, whatever its fields or dependencies hold.
        return true;
    }
}
