/*
 * Assembles a BluetoothScannerImpl from seven dependencies covering the Android context, target
 * SDK checks, adapter access, result notification, logging, scan-window counting and BLE state.
 * The constructor and create() only store providers, and get() resolves them and delegates to
 * newInstance, the only caller of the BluetoothScannerImpl constructor. Several of these types are
 * built by factories in this document, such as ScanResultNotifier_Factory and
 * ScanWindowCounter_Factory. When those factories back the providers, one get() here sets off a
 * chain of further constructions.
 */
package com.pelsaza.android.ble.scan.scanner;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.android.ble.scan.utils.BleStateTracker;
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter;
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper;

import javax.inject.Provider;

/**
 * Supplies BluetoothScannerImpl with its seven collaborators. The fields, the constructor and get()
 * all list them in the BluetoothScannerImpl constructor order.
 */
public final class BluetoothScannerImpl_Factory implements Provider<BluetoothScannerImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  /**
   * This BluetoothAdapterHelper comes from com.pelsaza.core.ble.utils, not the same-named class in
   * com.pelsaza.android.ble.utils that BluetoothAdapterHelper_Factory builds.
   */
  public final Provider<BluetoothAdapterHelper> helperProvider;

  public final Provider<ScanResultNotifier> notifierProvider;

  /**
   * ScanWindowCounter also takes a ScanLogger. When both come from ScanLogger_Factory, the scanner
   * and its counter hold separate loggers, because that factory makes a new one per call.
   */
  public final Provider<ScanLogger> loggerProvider;

  public final Provider<ScanWindowCounter> counterProvider;

  public final Provider<BleStateTracker> bleStateTrackerProvider;

  public BluetoothScannerImpl_Factory(Provider<Context> contextProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider,
      Provider<BluetoothAdapterHelper> helperProvider,
      Provider<ScanResultNotifier> notifierProvider, Provider<ScanLogger> loggerProvider,
      Provider<ScanWindowCounter> counterProvider,
      Provider<BleStateTracker> bleStateTrackerProvider) {
    this.contextProvider = contextProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
    this.helperProvider = helperProvider;
    this.notifierProvider = notifierProvider;
    this.loggerProvider = loggerProvider;
    this.counterProvider = counterProvider;
    this.bleStateTrackerProvider = bleStateTrackerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the context is queried first and the state tracker
   * last. If one provider throws, the providers after it are never called. A new scanner is
   * created on every call.
   */
  @Override
  public BluetoothScannerImpl get() {
    return newInstance(contextProvider.get(), appTargetSdkHelperProvider.get(), helperProvider.get(), notifierProvider.get(), loggerProvider.get(), counterProvider.get(), bleStateTrackerProvider.get());
  }

  /**
   * Stores the seven providers without resolving any of them.
   */
  public static BluetoothScannerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider,
      Provider<BluetoothAdapterHelper> helperProvider,
      Provider<ScanResultNotifier> notifierProvider, Provider<ScanLogger> loggerProvider,
      Provider<ScanWindowCounter> counterProvider,
      Provider<BleStateTracker> bleStateTrackerProvider) {
    return new BluetoothScannerImpl_Factory(contextProvider, appTargetSdkHelperProvider, helperProvider, notifierProvider, loggerProvider, counterProvider, bleStateTrackerProvider);
  }

  /**
   * Accepts resolved objects in constructor order, for callers that already hold them.
   */
  public static BluetoothScannerImpl newInstance(Context context,
      AppTargetSdkHelper appTargetSdkHelper, BluetoothAdapterHelper bluetoothAdapterHelper,
      ScanResultNotifier scanResultNotifier, ScanLogger scanLogger,
      ScanWindowCounter scanWindowCounter, BleStateTracker bleStateTracker) {
    return new BluetoothScannerImpl(context, appTargetSdkHelper, bluetoothAdapterHelper, scanResultNotifier, scanLogger, scanWindowCounter, bleStateTracker);
  }
}
