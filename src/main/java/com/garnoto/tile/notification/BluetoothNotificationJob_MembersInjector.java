/*
 * Fills the four injected fields of a BluetoothNotificationJob from Dagger providers. The
 * constructor, or create, stores one provider per field. injectJob then calls get() on each
 * provider once per job and assigns the result directly to the job's package-visible fields.
 * injectMembers is the untyped entry point and casts its argument, so passing anything other than
 * a BluetoothNotificationJob throws ClassCastException.
 */
package com.garnoto.tile.notification;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothNotificationJob_MembersInjector
    implements MembersInjector {
  private final Provider<DateProvider> dateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  @Override
  public void injectMembers(Object instance) {
    // A null argument passes the cast unchanged and is rejected by the null check in injectJob.
    injectJob((BluetoothNotificationJob) instance);
  }

  public BluetoothNotificationJob_MembersInjector(
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.dateProvider = dateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  public static MembersInjector<BluetoothNotificationJob> create(
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BluetoothNotificationJob_MembersInjector(
        dateProvider,
        persistenceDelegateProvider,
        notificationsDelegateProvider,
        bluetoothAdapterProvider);
  }

  public void injectJob(BluetoothNotificationJob bluetoothNotificationJob) {
    // Rejects null up front with a clear message, before any provider is asked for a value.
    if (bluetoothNotificationJob == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a new or a shared instance depends on the provider's binding;
    // this class keeps nothing between calls.
    bluetoothNotificationJob.dateProvider = dateProvider.get();
    bluetoothNotificationJob.persistenceDelegate = persistenceDelegateProvider.get();
    bluetoothNotificationJob.notificationsDelegate = notificationsDelegateProvider.get();
    bluetoothNotificationJob.bluetoothAdapter = bluetoothAdapterProvider.get();
  }
}
