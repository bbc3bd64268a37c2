package com.garnoto.tile.notification;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;

import javax.inject.Provider;

public final class BluetoothNotificationManager_Factory implements Provider {
  /**
   * The scheduler arrives as Object and is cast; anything but a BluetoothNotificationJob.Scheduler
   * throws ClassCastException here, while null passes through.
   */
  public static BluetoothNotificationManager newInstance(
      NotificationsDelegate notificationsDelegate, BluetoothAdapter bluetoothAdapter,
      BleConnectionChangedManager bleConnectionChangedManager, Object scheduler,
      PersistenceManager persistenceManager) {
    return new BluetoothNotificationManager(notificationsDelegate, bluetoothAdapter, bleConnectionChangedManager, (BluetoothNotificationJob.Scheduler) scheduler, persistenceManager);
  }
}
