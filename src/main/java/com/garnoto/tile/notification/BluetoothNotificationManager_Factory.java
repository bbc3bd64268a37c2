/*
 * Static factory that constructs a BluetoothNotificationManager from its six collaborators,
 * passing them to the constructor in the same order.
 */
package com.garnoto.tile.notification;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.tag.TagManagerImpl;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;

public final class BluetoothNotificationManager_Factory {
  public static BluetoothNotificationManager newInstance(
      NotificationsDelegate notificationsDelegate, BluetoothAdapter bluetoothAdapter,
      BleConnectionChangedManager bleConnectionChangedManager, Object scheduler,
      PersistenceManager persistenceManager, TagManagerImpl tagManager) {
    // The scheduler parameter is typed Object and cast here, so an argument that is not a
    // BluetoothNotificationJob.Scheduler throws ClassCastException at this call.
    return new BluetoothNotificationManager(notificationsDelegate, bluetoothAdapter, bleConnectionChangedManager, (BluetoothNotificationJob.Scheduler) scheduler, persistenceManager, tagManager);
  }
}
