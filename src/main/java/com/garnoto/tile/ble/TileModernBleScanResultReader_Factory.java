/*
 * Dagger factory that builds a new TileModernBleScanResultReader on every get(), resolving its
 * three dependencies from providers and then running member injection on the new instance.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.responsibilities.BleThreadDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TileModernBleScanResultReader_Factory implements Factory<TileModernBleScanResultReader> {
  private final MembersInjector<TileModernBleScanResultReader> membersInjector;

  private final Provider<TileBleScanResultReader> scanResultReaderProvider;

  private final Provider<BleThreadDelegate> threadDelegateProvider;

  private final Provider<ScanResultReaderListeners> listenersProvider;

  public TileModernBleScanResultReader_Factory(
      MembersInjector<TileModernBleScanResultReader> membersInjector,
      Provider<TileBleScanResultReader> scanResultReaderProvider,
      Provider<BleThreadDelegate> threadDelegateProvider,
      Provider<ScanResultReaderListeners> listenersProvider) {
    this.membersInjector = membersInjector;
    this.scanResultReaderProvider = scanResultReaderProvider;
    this.threadDelegateProvider = threadDelegateProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public TileModernBleScanResultReader get() {
    // Providers are called in constructor parameter order; injectMembers applies the members
    // injector to the fresh reader and returns it, so each call yields a separate reader with its
    // own references.
    return MembersInjectors.injectMembers(membersInjector, new TileModernBleScanResultReader(scanResultReaderProvider.get(), threadDelegateProvider.get(), listenersProvider.get()));
  }

  /**
   * Only stores the providers; nothing is resolved or constructed until get() is called.
   */
  public static Factory<TileModernBleScanResultReader> create(
      MembersInjector<TileModernBleScanResultReader> membersInjector,
      Provider<TileBleScanResultReader> scanResultReaderProvider,
      Provider<BleThreadDelegate> threadDelegateProvider,
      Provider<ScanResultReaderListeners> listenersProvider) {
    return new TileModernBleScanResultReader_Factory(membersInjector, scanResultReaderProvider, threadDelegateProvider, listenersProvider);
  }
}
