package com.garnoto.tile.receivers;

import android.content.Context;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.BleConnectionDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.restartblestack.RestartBleManager;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.MembersInjector;

/**
 * Each method assigns one BluetoothStateReceiver field with no null check, so a null argument is
 * stored as null. The seven calls are independent, and the receiver is fully wired only once all
 * of them have run.
 */
public final class BluetoothStateReceiver_MembersInjector implements MembersInjector<BluetoothStateReceiver> {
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

    public static void injectRestartBleManager(BluetoothStateReceiver instance, RestartBleManager restartBleManager) {
        instance.restartBleManager = restartBleManager;
    }

    public static void injectAppStateTrackerDelegate(BluetoothStateReceiver instance, AppStateTrackerDelegate appStateTrackerDelegate) {
        instance.appStateTrackerDelegate = appStateTrackerDelegate;
    }
}
