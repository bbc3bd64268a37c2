/*
 * Dagger factory that assembles a TileBleJobManager from 27 providers: BLE connection and control
 * delegates, feature managers, scanning components, Android system services, persistence, logging,
 * analytics and notifications. The constructor and the static create method only store the
 * providers; nothing is resolved until get(). That method calls every provider once and passes the
 * results to the TileBleJobManager constructor in a fixed positional order. Each get() call builds
 * a new job manager, and no members-injection step follows construction.
 */
package com.garnoto.tile.ble;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.partnerconnection.PartnerBlePostActivationConnectionManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.BleConnectionDelegate;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, a Provider whose get() here yields a fresh TileBleJobManager.
 * Unlike the feature-manager factories in this package, it holds no MembersInjector.
 */
public final class TileBleJobManager_Factory implements Factory<TileBleJobManager> {
  /**
   * Supplies the BLE connection delegate; it is the first constructor argument, so its provider is
   * the first one get() calls.
   */
  private final Provider<BleConnectionDelegate> bleConnectionDelegateProvider;

  /**
   * Supplies the feature manager whose analytics-event and start-service-command checks also
   * require its enable flag; BleInitScanningFeatureManager_Factory in this package is one way such
   * an instance is built.
   */
  private final Provider<BleInitScanningFeatureManager> bleInitScanningFeatureManagerProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  /**
   * Handler is android.os.Handler; which thread's looper it posts to is decided by whatever
   * binding supplies it, not here.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider;

  /**
   * Despite its name, this field is a javax.inject.Provider<DateProvider>, so calling get() on it
   * yields a DateProvider object rather than a date.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<LoggingManager> loggingManagerProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Gson comes from com.google.gson and is passed along as is; its configuration, such as
   * registered type adapters, belongs to the binding that supplies it.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  /**
   * Supplies the first RemoteControlStateMachineManager; the factory keeps it in its own field and
   * passes it thirteenth in get().
   */
  private final Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider;

  /**
   * Second RemoteControlStateMachineManager provider. Whether it yields the same instance as the
   * first depends entirely on the bindings passed in, since the factory treats the two as
   * independent.
   */
  private final Provider<RemoteControlStateMachineManager> secondRemoteControlStateMachineManagerProvider;

  /**
   * AlarmManager, BluetoothAdapter and BluetoothManager are Android platform types; this factory
   * only forwards whatever instances their providers return.
   */
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<BleControlDelegate> bleControlDelegateProvider;

  private final Provider<BleControlStatusManager> bleControlStatusManagerProvider;

  /**
   * The scanner, the scan mode and the two reader types below are all resolved on every get()
   * call; any sharing between them comes from the supplying bindings.
   */
  private final Provider<TileBleScanner> tileBleScannerProvider;

  private final Provider<PartnerBlePostActivationConnectionManager> partnerBlePostActivationConnectionManagerProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  /**
   * ScanResultEventsHandler is a nested type of TileBleScanResultReader, supplied separately from
   * the reader itself, which tileBleScanResultReaderProvider holds.
   */
  private final Provider<TileBleScanResultReader.ScanResultEventsHandler> scanResultEventsHandlerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<TileBleScanMode> tileBleScanModeProvider;

  /**
   * The outer Provider is javax.inject.Provider; the inner TileModernBleScanResultReader.Provider
   * is a nested class of the reader, built by TileModernBleScanResultReader_Provider_Factory with
   * lazy handles to its own dependencies.
   */
  private final Provider<TileModernBleScanResultReader.Provider> tileModernBleScanResultReaderProvider;

  /**
   * This reader is also a dependency of TileModernBleScanResultReader.Provider, which receives it
   * lazily, so the job manager may reach a reader both directly here and through that nested
   * Provider.
   */
  private final Provider<TileBleScanResultReader> tileBleScanResultReaderProvider;

  /**
   * The BLE thread delegate is also given, lazily, to TileModernBleScanResultReader.Provider, so
   * the job manager reaches a BleThreadDelegate by two routes.
   */
  private final Provider<BleThreadDelegate> bleThreadDelegateProvider;

  /**
   * BleConnectionConfigurationFeatureManager is also a TileBleClient dependency in
   * TileBleClient_Factory; each factory calls its own provider.
   */
  private final Provider<BleConnectionConfigurationFeatureManager>
      bleConnectionConfigurationFeatureManagerProvider;

  /**
   * Parameters are positional, so callers and create must pass the providers in this exact order.
   * The two RemoteControlStateMachineManager providers are the only pair that can be swapped
   * without a compile error.
   */
  public TileBleJobManager_Factory(
      Provider<BleConnectionDelegate> bleConnectionDelegateProvider,
      Provider<BleInitScanningFeatureManager> bleInitScanningFeatureManagerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<Handler> handlerProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<Gson> gsonProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
      Provider<RemoteControlStateMachineManager> secondRemoteControlStateMachineManagerProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<BleControlDelegate> bleControlDelegateProvider,
      Provider<BleControlStatusManager> bleControlStatusManagerProvider,
      Provider<TileBleScanner> tileBleScannerProvider,
      Provider<PartnerBlePostActivationConnectionManager> partnerBlePostActivationConnectionManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<TileBleScanResultReader.ScanResultEventsHandler> scanResultEventsHandlerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<TileBleScanMode> tileBleScanModeProvider,
      Provider<TileModernBleScanResultReader.Provider> tileModernBleScanResultReaderProvider,
      Provider<TileBleScanResultReader> tileBleScanResultReaderProvider,
      Provider<BleThreadDelegate> bleThreadDelegateProvider,
      Provider<BleConnectionConfigurationFeatureManager>
          bleConnectionConfigurationFeatureManagerProvider) {
    // Each assert runs only with JVM assertions enabled. With them off, a null provider is stored
    // silently and first fails when get() calls it, after the providers earlier in the argument
    // list have already been invoked.
    assert bleConnectionDelegateProvider != null;
    this.bleConnectionDelegateProvider = bleConnectionDelegateProvider;
    assert bleInitScanningFeatureManagerProvider != null;
    this.bleInitScanningFeatureManagerProvider = bleInitScanningFeatureManagerProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    assert tilesDelegateProvider != null;
    this.tilesDelegateProvider = tilesDelegateProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert locationPermissionsRequestDelegateProvider != null;
    this.locationPermissionsRequestDelegateProvider = locationPermissionsRequestDelegateProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert loggingManagerProvider != null;
    this.loggingManagerProvider = loggingManagerProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert notificationsDelegateProvider != null;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    assert remoteControlStateMachineManagerProvider != null;
    this.remoteControlStateMachineManagerProvider = remoteControlStateMachineManagerProvider;
    assert secondRemoteControlStateMachineManagerProvider != null;
    this.secondRemoteControlStateMachineManagerProvider =
        secondRemoteControlStateMachineManagerProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert bleControlDelegateProvider != null;
    this.bleControlDelegateProvider = bleControlDelegateProvider;
    assert bleControlStatusManagerProvider != null;
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
    assert tileBleScannerProvider != null;
    this.tileBleScannerProvider = tileBleScannerProvider;
    assert partnerBlePostActivationConnectionManagerProvider != null;
    this.partnerBlePostActivationConnectionManagerProvider =
        partnerBlePostActivationConnectionManagerProvider;
    assert bluetoothAdapterProvider != null;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    assert scanResultEventsHandlerProvider != null;
    this.scanResultEventsHandlerProvider = scanResultEventsHandlerProvider;
    assert bluetoothManagerProvider != null;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    assert tileBleScanModeProvider != null;
    this.tileBleScanModeProvider = tileBleScanModeProvider;
    assert tileModernBleScanResultReaderProvider != null;
    this.tileModernBleScanResultReaderProvider = tileModernBleScanResultReaderProvider;
    assert tileBleScanResultReaderProvider != null;
    this.tileBleScanResultReaderProvider = tileBleScanResultReaderProvider;
    assert bleThreadDelegateProvider != null;
    this.bleThreadDelegateProvider = bleThreadDelegateProvider;
    assert bleConnectionConfigurationFeatureManagerProvider != null;
    this.bleConnectionConfigurationFeatureManagerProvider =
        bleConnectionConfigurationFeatureManagerProvider;
  }

  @Override
  public TileBleJobManager get() {
    // Java evaluates these arguments left to right, so the providers run in field-declaration
    // order, each exactly once per call. If one throws, the earlier providers have already run and
    // no job manager is created. Every call resolves all 27 dependencies eagerly, with no lazy
    // wrapping, in contrast to TileModernBleScanResultReader_Provider_Factory.
    return new TileBleJobManager(
        bleConnectionDelegateProvider.get(),
        bleInitScanningFeatureManagerProvider.get(),
        tileEventAnalyticsDelegateProvider.get(),
        authenticationDelegateProvider.get(),
        tilesDelegateProvider.get(),
        handlerProvider.get(),
        locationPermissionsRequestDelegateProvider.get(),
        dateProvider.get(),
        loggingManagerProvider.get(),
        persistenceDelegateProvider.get(),
        gsonProvider.get(),
        notificationsDelegateProvider.get(),
        remoteControlStateMachineManagerProvider.get(),
        secondRemoteControlStateMachineManagerProvider.get(),
        alarmManagerProvider.get(),
        bleControlDelegateProvider.get(),
        bleControlStatusManagerProvider.get(),
        tileBleScannerProvider.get(),
        partnerBlePostActivationConnectionManagerProvider.get(),
        bluetoothAdapterProvider.get(),
        scanResultEventsHandlerProvider.get(),
        bluetoothManagerProvider.get(),
        tileBleScanModeProvider.get(),
        tileModernBleScanResultReaderProvider.get(),
        tileBleScanResultReaderProvider.get(),
        bleThreadDelegateProvider.get(),
        bleConnectionConfigurationFeatureManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor: it forwards all 27 providers unchanged and in the same
   * order, and returns the factory typed as Factory<TileBleJobManager>.
   */
  public static Factory<TileBleJobManager> create(
      Provider<BleConnectionDelegate> bleConnectionDelegateProvider,
      Provider<BleInitScanningFeatureManager> bleInitScanningFeatureManagerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<Handler> handlerProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<Gson> gsonProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
      Provider<RemoteControlStateMachineManager> secondRemoteControlStateMachineManagerProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<BleControlDelegate> bleControlDelegateProvider,
      Provider<BleControlStatusManager> bleControlStatusManagerProvider,
      Provider<TileBleScanner> tileBleScannerProvider,
      Provider<PartnerBlePostActivationConnectionManager>
          partnerBlePostActivationConnectionManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<TileBleScanResultReader.ScanResultEventsHandler>
          scanResultEventsHandlerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<TileBleScanMode> tileBleScanModeProvider,
      Provider<TileModernBleScanResultReader.Provider> tileModernBleScanResultReaderProvider,
      Provider<TileBleScanResultReader> tileBleScanResultReaderProvider,
      Provider<BleThreadDelegate> bleThreadDelegateProvider,
      Provider<BleConnectionConfigurationFeatureManager>
          bleConnectionConfigurationFeatureManagerProvider) {
    return new TileBleJobManager_Factory(
        bleConnectionDelegateProvider,
        bleInitScanningFeatureManagerProvider,
        tileEventAnalyticsDelegateProvider,
        authenticationDelegateProvider,
        tilesDelegateProvider,
        handlerProvider,
        locationPermissionsRequestDelegateProvider,
        dateProvider,
        loggingManagerProvider,
        persistenceDelegateProvider,
        gsonProvider,
        notificationsDelegateProvider,
        remoteControlStateMachineManagerProvider,
        secondRemoteControlStateMachineManagerProvider,
        alarmManagerProvider,
        bleControlDelegateProvider,
        bleControlStatusManagerProvider,
        tileBleScannerProvider,
        partnerBlePostActivationConnectionManagerProvider,
        bluetoothAdapterProvider,
        scanResultEventsHandlerProvider,
        bluetoothManagerProvider,
        tileBleScanModeProvider,
        tileModernBleScanResultReaderProvider,
        tileBleScanResultReaderProvider,
        bleThreadDelegateProvider,
        bleConnectionConfigurationFeatureManagerProvider);
  }
}
