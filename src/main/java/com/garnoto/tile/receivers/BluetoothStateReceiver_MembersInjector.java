/*
 * Wires seven collaborators into a BluetoothStateReceiver: a Context, persistence, the BLE client,
 * notifications, the BLE connection delegate, the BLE restart manager and the app-state tracker.
 * The constructor and create only hold the seven providers, and no dependency is fetched until
 * injectMembers runs. injectMembers pulls one value from each provider in turn and passes it to a
 * matching static setter, so the receiver is complete only after all seven calls return.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;
import android.content.Context;

import com.garnoto.tile.ble.TileBleClient;
import com.pelsaza.core.connection.ble.BleConnectionDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.garnoto.tile.restartblestack.RestartBleManager;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.MembersInjector;

public final class BluetoothStateReceiver_MembersInjector implements MembersInjector<BluetoothStateReceiver> {
    private final Provider<Context> contextProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<TileBleClient> tileBleClientProvider;
    private final Provider<NotificationsDelegate> notificationsDelegateProvider;
    private final Provider<BleConnectionDelegate> bleConnectionDelegateProvider;
    private final Provider<RestartBleManager> restartBleManagerProvider;
    private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

    /**
     * Keeps the providers unresolved, so each value is fetched only when injectMembers runs, not
     * when the injector is built.
     */
    public BluetoothStateReceiver_MembersInjector(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileBleClient> tileBleClientProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<BleConnectionDelegate> bleConnectionDelegateProvider, Provider<RestartBleManager> restartBleManagerProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
        this.contextProvider = contextProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.tileBleClientProvider = tileBleClientProvider;
        this.notificationsDelegateProvider = notificationsDelegateProvider;
        this.bleConnectionDelegateProvider = bleConnectionDelegateProvider;
        this.restartBleManagerProvider = restartBleManagerProvider;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    }

    /**
     * Equivalent to the constructor, but hands the result back typed as the MembersInjector
     * interface rather than this class.
     */
    public static MembersInjector<BluetoothStateReceiver> create(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileBleClient> tileBleClientProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<BleConnectionDelegate> bleConnectionDelegateProvider, Provider<RestartBleManager> restartBleManagerProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {
        return new BluetoothStateReceiver_MembersInjector(contextProvider, persistenceDelegateProvider, tileBleClientProvider, notificationsDelegateProvider, bleConnectionDelegateProvider, restartBleManagerProvider, appStateTrackerDelegateProvider);
    }

    /**
     * Each call calls get() on every provider again, so injecting two receivers asks each provider
     * twice; whether the same object comes back is up to that provider. The order is fixed. If,
     * say, the TileBleClient provider throws, context and persistenceDelegate are already set and
     * the remaining five fields stay unset.
     */
    @Override
    public void injectMembers(BluetoothStateReceiver instance) {
        injectContext(instance, contextProvider.get());
        injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
        injectTileBleClient(instance, tileBleClientProvider.get());
        injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
        injectBleConnectionDelegate(instance, bleConnectionDelegateProvider.get());
        injectRestartBleManager(instance, restartBleManagerProvider.get());
        injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get());
    }

    /**
     * Each static setter writes one field with no null check and no other side effect, so it can
     * also be called alone, for example to set a single dependency by hand.
     */
    public static void injectContext(BluetoothStateReceiver instance, Context context) {
        instance.context = context;
    }

    public static void injectPersistenceDelegate(BluetoothStateReceiver instance, PersistenceDelegate persistenceDelegate) {
        instance.persistenceDelegate = persistenceDelegate;
    }

    public static void injectTileBleClient(BluetoothStateReceiver instance, TileBleClient tileBleClient) {
        instance.tileBleClient = tileBleClient;
    }

    public static void injectNotificationsDelegate(BluetoothStateReceiver instance, NotificationsDelegate notificationsDelegate) {
        instance.notificationsDelegate = notificationsDelegate;
    }

    public static void injectBleConnectionDelegate(BluetoothStateReceiver instance, BleConnectionDelegate bleConnectionDelegate) {
        instance.bleConnectionDelegate = bleConnectionDelegate;
    }

    /**
     * Overwrites any earlier restartBleManager value, so calling it twice leaves the last one.
     */
    public static void injectRestartBleManager(BluetoothStateReceiver instance, RestartBleManager restartBleManager) {
        instance.restartBleManager = restartBleManager;
    }

    public static void injectAppStateTrackerDelegate(BluetoothStateReceiver instance, AppStateTrackerDelegate appStateTrackerDelegate) {
        instance.appStateTrackerDelegate = appStateTrackerDelegate;
    }
}
