/*
 * Dagger factory that builds a TileModernBleScanResultReader.Provider whose four dependencies (the
 * scan result reader, event analytics delegate, KeySmartAlert delegate and BLE thread delegate)
 * arrive as Lazy handles rather than instances. get() wraps each injected provider with
 * DoubleCheck.lazy, so constructing the Provider resolves none of them. Each dependency is fetched
 * on the first Lazy.get() and then reused.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.KeySmartAlertDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory for the nested Provider class, not for javax.inject.Provider. Because the two
 * share a simple name, the nested one is always written qualified here.
 */
public final class TileModernBleScanResultReader_Provider_Factory implements Factory<TileModernBleScanResultReader.Provider> {
  private final Provider<TileBleScanResultReader> tileBleScanResultReaderProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<KeySmartAlertDelegate> keySmartAlertDelegateProvider;

  private final Provider<BleThreadDelegate> bleThreadDelegateProvider;

  public TileModernBleScanResultReader_Provider_Factory(
      Provider<TileBleScanResultReader> tileBleScanResultReaderProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<KeySmartAlertDelegate> keySmartAlertDelegateProvider,
      Provider<BleThreadDelegate> bleThreadDelegateProvider) {
    assert tileBleScanResultReaderProvider != null;
    this.tileBleScanResultReaderProvider = tileBleScanResultReaderProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    assert keySmartAlertDelegateProvider != null;
    this.keySmartAlertDelegateProvider = keySmartAlertDelegateProvider;
    assert bleThreadDelegateProvider != null;
    this.bleThreadDelegateProvider = bleThreadDelegateProvider;
  }

  @Override
  public TileModernBleScanResultReader.Provider get() {
    // New Lazy wrappers are made on every get(), so two Provider objects from this factory keep
    // separate caches and may each fetch their own dependency instances unless the underlying
    // providers are scoped. DoubleCheck uses double-checked locking, so concurrent first calls on
    // one handle get a single value.
    return new TileModernBleScanResultReader.Provider(
        DoubleCheck.lazy(tileBleScanResultReaderProvider),
        DoubleCheck.lazy(tileEventAnalyticsDelegateProvider),
        DoubleCheck.lazy(keySmartAlertDelegateProvider),
        DoubleCheck.lazy(bleThreadDelegateProvider));
  }

  public static Factory<TileModernBleScanResultReader.Provider> create(
      Provider<TileBleScanResultReader> tileBleScanResultReaderProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<KeySmartAlertDelegate> keySmartAlertDelegateProvider,
      Provider<BleThreadDelegate> bleThreadDelegateProvider) {
    return new TileModernBleScanResultReader_Provider_Factory(tileBleScanResultReaderProvider, tileEventAnalyticsDelegateProvider, keySmartAlertDelegateProvider, bleThreadDelegateProvider);
  }
}
