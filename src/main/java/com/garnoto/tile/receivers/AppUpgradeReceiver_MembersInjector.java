/*
 * Sets persistenceDelegate and tileBleClient on an AppUpgradeReceiver from two providers stored at
 * construction; create is a static shortcut for the constructor.
 */
package com.garnoto.tile.receivers;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpgradeReceiver_MembersInjector implements MembersInjector<AppUpgradeReceiver> {
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  /**
   * Null providers are caught only when assertions are enabled. Otherwise the failure shows up as
   * a NullPointerException in injectMembers.
   */
  public AppUpgradeReceiver_MembersInjector(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileBleClient> tileBleClientProvider) {  
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert tileBleClientProvider != null;
    this.tileBleClientProvider = tileBleClientProvider;
  }

  public static MembersInjector<AppUpgradeReceiver> create(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<TileBleClient> tileBleClientProvider) {  
      return new AppUpgradeReceiver_MembersInjector(persistenceDelegateProvider, tileBleClientProvider);
  }

  @Override
  public void injectMembers(AppUpgradeReceiver instance) {  
    // A null receiver throws before any provider is read, so nothing is fetched for bad input.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per field per injection, in declaration order.
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
  }
}
