/*
 * Supplies a DataSaverStateReceiver with a Context, the persistence delegate, the app-state
 * tracker and the data-saver status manager. The four providers are held from construction.
 * injectMembers resolves them in that order and routes each value through a static setter that
 * assigns the matching receiver field. The setters are public and static, so any single field can
 * be set without an injector instance.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;
import android.content.Context;

import com.garnoto.tile.managers.DataSaverStatusChangedManager;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.MembersInjector;

public final class DataSaverStateReceiver_MembersInjector implements MembersInjector<DataSaverStateReceiver> {
    private final Provider<Context> contextProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    private final Provider<DataSaverStatusChangedManager> dataSaverStatusChangedManagerProvider;

    public DataSaverStateReceiver_MembersInjector(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<DataSaverStatusChangedManager> dataSaverStatusChangedManagerProvider) {
        this.contextProvider = contextProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
        this.dataSaverStatusChangedManagerProvider = dataSaverStatusChangedManagerProvider;
    }

    /**
     * Returns a new injector on every call, holding the four given providers unchanged.
     */
    public static MembersInjector<DataSaverStateReceiver> create(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<DataSaverStatusChangedManager> dataSaverStatusChangedManagerProvider) {
        return new DataSaverStateReceiver_MembersInjector(contextProvider, persistenceDelegateProvider, appStateTrackerDelegateProvider, dataSaverStatusChangedManagerProvider);
    }

    /**
     * Resolves the four providers one after another, with the data-saver manager fetched last, so
     * a failure in any earlier provider leaves dataSaverStatusChangedManager unset. Calling it
     * again on the same receiver overwrites all four fields with fresh provider results.
     */
    @Override
    public void injectMembers(DataSaverStateReceiver instance) {
        injectContext(instance, contextProvider.get());
        injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
        injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get());
        injectDataSaverStatusChangedManager(instance, dataSaverStatusChangedManagerProvider.get());
    }

    public static void injectContext(DataSaverStateReceiver instance, Context context) {
        instance.context = context;
    }

    public static void injectPersistenceDelegate(DataSaverStateReceiver instance, PersistenceDelegate persistenceDelegate) {
        instance.persistenceDelegate = persistenceDelegate;
    }

    public static void injectAppStateTrackerDelegate(DataSaverStateReceiver instance, AppStateTrackerDelegate appStateTrackerDelegate) {
        instance.appStateTrackerDelegate = appStateTrackerDelegate;
    }

    /**
     * Assigns directly, so dataSaverStatusChangedManager must be a non-private field of
     * DataSaverStateReceiver in this package.
     */
    public static void injectDataSaverStatusChangedManager(DataSaverStateReceiver instance, DataSaverStatusChangedManager dataSaverStatusChangedManager) {
        instance.dataSaverStatusChangedManager = dataSaverStatusChangedManager;
    }
}
