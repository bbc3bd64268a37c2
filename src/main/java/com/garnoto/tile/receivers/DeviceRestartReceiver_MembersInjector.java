/*
 * Sets persistenceDelegate and tileBleClient on a DeviceRestartReceiver from two providers stored
 * at construction; create is a static shortcut for the constructor.
 */
package com.garnoto.tile.receivers;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRestartReceiver_MembersInjector implements MembersInjector<DeviceRestartReceiver> {
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  /**
   * Null providers are rejected only when assertions are enabled. Otherwise the first
   * injectMembers call fails with a NullPointerException.
   */
  public DeviceRestartReceiver_MembersInjector(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileBleClient> tileBleClientProvider) {  
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert tileBleClientProvider != null;
    this.tileBleClientProvider = tileBleClientProvider;
  }

  public static MembersInjector<DeviceRestartReceiver> create(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileBleClient> tileBleClientProvider) {  
      return new DeviceRestartReceiver_MembersInjector(persistenceDelegateProvider, tileBleClientProvider);
  }

  @Override
  public void injectMembers(DeviceRestartReceiver instance) {  
    // A null receiver throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are read in onReceive, the delegate on every broadcast, so each injection must
    // set both.
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
  }
}
