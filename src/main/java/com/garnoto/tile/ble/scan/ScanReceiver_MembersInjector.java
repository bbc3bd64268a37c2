/*
 * Dagger members injector that sets ScanReceiver's scan result reader field, calling the provider
 * once per injectMembers call.
 */
package com.garnoto.tile.ble.scan;

import com.garnoto.tile.ble.TileModernBleScanResultReader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanReceiver_MembersInjector implements MembersInjector<ScanReceiver> {
  private final Provider<TileModernBleScanResultReader> scanResultReaderProvider;

  public ScanReceiver_MembersInjector(
      Provider<TileModernBleScanResultReader> scanResultReaderProvider) {
    this.scanResultReaderProvider = scanResultReaderProvider;
  }

  public static MembersInjector<ScanReceiver> create(
      Provider<TileModernBleScanResultReader> scanResultReaderProvider) {
    return new ScanReceiver_MembersInjector(scanResultReaderProvider);
  }

  @Override
  public void injectMembers(ScanReceiver instance) {
    // A null target throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment relies on the field being package-private and on this class sharing
    // ScanReceiver's package.
    instance.scanResultReader = scanResultReaderProvider.get();
  }
}
