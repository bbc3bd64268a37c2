/*
 * Builds ConnectAndScanCoordinator instances for Dagger by holding one Provider per constructor
 * argument and resolving all sixteen, in parameter order, on each request. The coordinator's
 * constructor registers the new object with both connection delegates and with the scan progress
 * listeners. Each get call therefore yields another registered coordinator, not a shared one. The
 * coordinator's constructor is package-private, so this factory can call it only because it sits
 * in the same package.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.ImprovedBleRefactorFeatureManager;
import com.garnoto.tile.ble.ScanProgressListeners;
import com.garnoto.tile.ble.TileBleConnectionDelegate;
import com.garnoto.tile.ble.TileBleScanResultReader;
import com.garnoto.tile.featureflags.BleAudioFeatureManager;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectAndScanCoordinator_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider;

  /**
   * Supplies the controller that receives the scan bundles and the scan start, stop and reset
   * calls.
   */
  private final Provider<BluetoothScanController> bluetoothScanControllerProvider;

  private final Provider<BoseFeatureManager> boseFeatureManagerProvider;

  private final Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider;

  /**
   * The delegate obtained here gets the coordinator as its phase-completed and stop-scan listener
   * during construction.
   */
  private final Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  /**
   * The discovery delegate; the coordinator registers itself on it as scan delegate.
   */
  private final Provider<TileBleConnectionDelegate> tileBleConnectionDelegateProvider;

  private final Provider<BleControlStatusManager> bleControlStatusManagerProvider;

  /**
   * Runs the activation mode switches off the caller's thread.
   */
  private final Provider<BleThreadDelegate> bleThreadDelegateProvider;

  /**
   * Posts bundle submissions, so a scan starts only when this handler's thread runs the task.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * The coordinator uses this only to register itself and keeps no reference to it.
   */
  private final Provider<ScanProgressListeners> scanProgressListenersProvider;

  /**
   * The coordinator clears this reader's cache when activation mode stops.
   */
  private final Provider<TileBleScanResultReader> tileBleScanResultReaderProvider;

  private final Provider<DateProvider> dateProvider;

  /**
   * Read once per coordinator to decide whether connecting and scanning may overlap.
   */
  private final Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider;

  public ConnectAndScanCoordinator_Factory(Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider, Provider<BluetoothScanController> bluetoothScanControllerProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<TileBleConnectionDelegate> tileBleConnectionDelegateProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<BleThreadDelegate> bleThreadDelegateProvider, Provider<Handler> handlerProvider, Provider<ScanProgressListeners> scanProgressListenersProvider, Provider<TileBleScanResultReader> tileBleScanResultReaderProvider, Provider<DateProvider> dateProvider, Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bleAudioFeatureManagerProvider = bleAudioFeatureManagerProvider;
    this.bluetoothScanControllerProvider = bluetoothScanControllerProvider;
    this.boseFeatureManagerProvider = boseFeatureManagerProvider;
    this.bleConnectionConfigurationFeatureManagerProvider = bleConnectionConfigurationFeatureManagerProvider;
    this.activateTileBleConnectionDelegateProvider = activateTileBleConnectionDelegateProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.tileBleConnectionDelegateProvider = tileBleConnectionDelegateProvider;
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
    this.bleThreadDelegateProvider = bleThreadDelegateProvider;
    this.handlerProvider = handlerProvider;
    this.scanProgressListenersProvider = scanProgressListenersProvider;
    this.tileBleScanResultReaderProvider = tileBleScanResultReaderProvider;
    this.dateProvider = dateProvider;
    this.improvedBleRefactorFeatureManagerProvider = improvedBleRefactorFeatureManagerProvider;
  }

  /**
   * Returns Object because Factory is implemented as a raw type; create exposes the factory as
   * Factory<ConnectAndScanCoordinator>.
   */
  @Override
  public Object get() {
    return newConnectAndScanCoordinator();
  }

  /**
   * Each call queries every provider once, then constructs and registers a new coordinator.
   */
  public ConnectAndScanCoordinator newConnectAndScanCoordinator() {
    return new ConnectAndScanCoordinator(contextProvider.get(), bluetoothAdapterProvider.get(), bleAudioFeatureManagerProvider.get(), bluetoothScanControllerProvider.get(), boseFeatureManagerProvider.get(), bleConnectionConfigurationFeatureManagerProvider.get(), activateTileBleConnectionDelegateProvider.get(), appStateTrackerDelegateProvider.get(), tileBleConnectionDelegateProvider.get(), bleControlStatusManagerProvider.get(), bleThreadDelegateProvider.get(), handlerProvider.get(), scanProgressListenersProvider.get(), tileBleScanResultReaderProvider.get(), dateProvider.get(), improvedBleRefactorFeatureManagerProvider.get());
  }

  /**
   * Gives the same result as the public constructor with these providers.
   */
  public static Factory<ConnectAndScanCoordinator> create(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider,
      Provider<BluetoothScanController> bluetoothScanControllerProvider,
      Provider<BoseFeatureManager> boseFeatureManagerProvider,
      Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider,
      Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<TileBleConnectionDelegate> tileBleConnectionDelegateProvider,
      Provider<BleControlStatusManager> bleControlStatusManagerProvider,
      Provider<BleThreadDelegate> bleThreadDelegateProvider, Provider<Handler> handlerProvider,
      Provider<ScanProgressListeners> scanProgressListenersProvider,
      Provider<TileBleScanResultReader> tileBleScanResultReaderProvider,
      Provider<DateProvider> dateProvider,
      Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider) {
    return new ConnectAndScanCoordinator_Factory(contextProvider, bluetoothAdapterProvider, bleAudioFeatureManagerProvider, bluetoothScanControllerProvider, boseFeatureManagerProvider, bleConnectionConfigurationFeatureManagerProvider, activateTileBleConnectionDelegateProvider, appStateTrackerDelegateProvider, tileBleConnectionDelegateProvider, bleControlStatusManagerProvider, bleThreadDelegateProvider, handlerProvider, scanProgressListenersProvider, tileBleScanResultReaderProvider, dateProvider, improvedBleRefactorFeatureManagerProvider);
  }
}
