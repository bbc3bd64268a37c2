package com.garnoto.tile.appstate;

import android.content.Context;

import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.MembersInjector;

/**
 * Dagger writes each dependency straight into the receiver's non-private fields.
 */
public final class DeviceRestartReceiver_MembersInjector implements MembersInjector<DeviceRestartReceiver> {
    public static void injectContext(DeviceRestartReceiver deviceRestartReceiver, Context context) {
        deviceRestartReceiver.context = context;
    }

    public static void injectPersistenceDelegate(DeviceRestartReceiver deviceRestartReceiver, PersistenceDelegate persistenceDelegate) {
        deviceRestartReceiver.persistenceDelegate = persistenceDelegate;
    }

    public static void injectAppStateTrackerDelegate(DeviceRestartReceiver deviceRestartReceiver, AppStateTrackerDelegate appStateTrackerDelegate) {
        deviceRestartReceiver.appStateTrackerDelegate = appStateTrackerDelegate;
    }
}
