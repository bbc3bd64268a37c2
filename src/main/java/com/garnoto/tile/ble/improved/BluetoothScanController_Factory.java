/*
 * Builds BluetoothScanController instances for Dagger injection by holding one javax.inject
 * Provider per constructor argument and resolving all seven each time an instance is requested.
 * The static create method and the public constructor produce the same factory. Both get and
 * newBluetoothScanController end in a fresh constructor call, so the factory keeps no instance
 * between calls.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.TileBleScanMode;
import com.garnoto.tile.ble.TileModernBleScanResultReader;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothScanController_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<BoseFeatureManager> boseFeatureManagerProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<TileBleScanMode> bleScanModeProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<TileModernBleScanResultReader> tileModernBleScanResultReaderProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until an instance is
   * requested.
   */
  public BluetoothScanController_Factory(Provider<Context> contextProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<TileBleScanMode> bleScanModeProvider, Provider<Handler> handlerProvider, Provider<DateProvider> dateProvider, Provider<TileModernBleScanResultReader> tileModernBleScanResultReaderProvider) {
    this.contextProvider = contextProvider;
    this.boseFeatureManagerProvider = boseFeatureManagerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bleScanModeProvider = bleScanModeProvider;
    this.handlerProvider = handlerProvider;
    this.dateProvider = dateProvider;
    this.tileModernBleScanResultReaderProvider = tileModernBleScanResultReaderProvider;
  }

  @Override
  public Object get() {
    return newBluetoothScanController();
  }

  public BluetoothScanController newBluetoothScanController() {
    // Calls each provider once per invocation, in the constructor's parameter order. Whether
    // repeated calls share dependencies depends on how each provider is scoped.
    return new BluetoothScanController(contextProvider.get(), boseFeatureManagerProvider.get(), bluetoothAdapterProvider.get(), bleScanModeProvider.get(), handlerProvider.get(), dateProvider.get(), tileModernBleScanResultReaderProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor with these providers.
   */
  public static Factory<BluetoothScanController> create(Provider<Context> contextProvider,
      Provider<BoseFeatureManager> boseFeatureManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<TileBleScanMode> bleScanModeProvider, Provider<Handler> handlerProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileModernBleScanResultReader> tileModernBleScanResultReaderProvider) {
    return new BluetoothScanController_Factory(contextProvider, boseFeatureManagerProvider, bluetoothAdapterProvider, bleScanModeProvider, handlerProvider, dateProvider, tileModernBleScanResultReaderProvider);
  }
}
