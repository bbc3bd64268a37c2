package com.garnoto.tile.receivers;

import android.content.Context;

import com.garnoto.tile.managers.DataSaverStatusChangedManager;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.MembersInjector;

/**
 * Sets the four DataSaverStateReceiver fields by direct assignment, so those fields must remain
 * visible within this package. Nothing here orders the calls, and any field not yet injected reads
 * as null.
 */
public final class DataSaverStateReceiver_MembersInjector implements MembersInjector<DataSaverStateReceiver> {
    public static void injectContext(DataSaverStateReceiver instance, Context context) {
        instance.context = context;
    }

    public static void injectPersistenceDelegate(DataSaverStateReceiver instance, PersistenceDelegate persistenceDelegate) {
        instance.persistenceDelegate = persistenceDelegate;
    }

    public static void injectAppStateTrackerDelegate(DataSaverStateReceiver instance, AppStateTrackerDelegate appStateTrackerDelegate) {
        instance.appStateTrackerDelegate = appStateTrackerDelegate;
    }

    public static void injectDataSaverStatusChangedManager(DataSaverStateReceiver instance, DataSaverStatusChangedManager dataSaverStatusChangedManager) {
        instance.dataSaverStatusChangedManager = dataSaverStatusChangedManager;
    }
}
