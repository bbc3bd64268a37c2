package com.pelsaza.android.ble.scan.scanner;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

import com.pelsaza.android.ble.scan.ScanEventPublisher;
import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter;
import com.pelsaza.android.ble.utils.BluetoothAdapterHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Supplies BluetoothScannerImpl with eight collaborators. The fields, the constructor and get()
 * all list them in the BluetoothScannerImpl constructor order.
 */
public final class BluetoothScannerImpl_Factory implements Provider<BluetoothScannerImpl> {
  public final Provider<BluetoothAdapter> adapterProvider;

  public final Provider<BluetoothAdapterHelper> helperProvider;

  public final Provider<ScanResultNotifier> notifierProvider;

  public final Provider<ScanLogger> loggerProvider;

  public final Provider<ScanWindowCounter> counterProvider;

  public final Provider<ScanEventPublisher> publisherProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Handler> handlerProvider;

  public BluetoothScannerImpl_Factory(Provider<BluetoothAdapter> adapterProvider,
      Provider<BluetoothAdapterHelper> helperProvider,
      Provider<ScanResultNotifier> notifierProvider, Provider<ScanLogger> loggerProvider,
      Provider<ScanWindowCounter> counterProvider,
      Provider<ScanEventPublisher> publisherProvider, Provider<Executor> executorProvider,
      Provider<Handler> handlerProvider) {
    this.adapterProvider = adapterProvider;
    this.helperProvider = helperProvider;
    this.notifierProvider = notifierProvider;
    this.loggerProvider = loggerProvider;
    this.counterProvider = counterProvider;
    this.publisherProvider = publisherProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the adapter is queried first and the handler last.
   * If one provider throws, the providers after it are never called. A new scanner is created on
   * every call.
   */
  @Override
  public BluetoothScannerImpl get() {
    return new BluetoothScannerImpl(adapterProvider.get(), helperProvider.get(), notifierProvider.get(), loggerProvider.get(), counterProvider.get(), publisherProvider.get(), executorProvider.get(), handlerProvider.get());
  }
}
