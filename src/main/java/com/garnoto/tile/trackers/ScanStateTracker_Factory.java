/*
 * Dagger factory that builds a ScanStateTracker from eleven providers. Each get pulls one value
 * from every provider and passes them to the package-private constructor. Nothing is cached, so
 * each call builds a new tracker. Because the constructor registers the tracker with the scan
 * result, scan progress and feature listeners and posts a state load to the handler, each call
 * also adds another registered listener. The static create method only wraps the providers, and
 * none is called until get.
 */
package com.garnoto.tile.trackers;

import android.content.SharedPreferences;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.ble.ImprovedBleRefactorFeatureManager;
import com.garnoto.tile.ble.ScanLogger;
import com.garnoto.tile.ble.ScanProgressListeners;
import com.garnoto.tile.ble.ScanResultReaderListeners;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanStateTracker_Factory implements Factory<ScanStateTracker> {
  /**
   * One provider per constructor parameter, kept unchanged for the factory's lifetime.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<RemoteLogging> remoteLoggingProvider;

  private final Provider<ScanResultReaderListeners> resultReaderListenersProvider;

  private final Provider<ScanProgressListeners> progressListenersProvider;

  private final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;

  private final Provider<ScanLogger> scanLoggerProvider;

  private final Provider<AndroidOFeatureManager> androidOFeatureManagerProvider;

  /**
   * Stores the providers only; nothing is built here.
   */
  public ScanStateTracker_Factory(
      Provider<Handler> handlerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DateProvider> dateProvider,
      Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<ScanResultReaderListeners> resultReaderListenersProvider,
      Provider<ScanProgressListeners> progressListenersProvider,
      Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider,
      Provider<ScanLogger> scanLoggerProvider,
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider) {
    this.handlerProvider = handlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dateProvider = dateProvider;
    this.improvedBleRefactorProvider = improvedBleRefactorProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.resultReaderListenersProvider = resultReaderListenersProvider;
    this.progressListenersProvider = progressListenersProvider;
    this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
    this.scanLoggerProvider = scanLoggerProvider;
    this.androidOFeatureManagerProvider = androidOFeatureManagerProvider;
  }

  @Override
  public ScanStateTracker get() {
    // Builds a new tracker on every call.
    return newInstance();
  }

  public ScanStateTracker newInstance() {
    // The argument order must match the constructor's parameters. Provider types alone do not
    // catch a swap between same-typed entries, though each type here appears once.
    return new ScanStateTracker(
        handlerProvider.get(),
        preferencesProvider.get(),
        dateProvider.get(),
        improvedBleRefactorProvider.get(),
        jobManagerProvider.get(),
        remoteLoggingProvider.get(),
        resultReaderListenersProvider.get(),
        progressListenersProvider.get(),
        remoteLoggingFeatureManagerProvider.get(),
        scanLoggerProvider.get(),
        androidOFeatureManagerProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static Factory<ScanStateTracker> create(
      Provider<Handler> handlerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DateProvider> dateProvider,
      Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<ScanResultReaderListeners> resultReaderListenersProvider,
      Provider<ScanProgressListeners> progressListenersProvider,
      Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider,
      Provider<ScanLogger> scanLoggerProvider,
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider) {
    return new ScanStateTracker_Factory(
        handlerProvider,
        preferencesProvider,
        dateProvider,
        improvedBleRefactorProvider,
        jobManagerProvider,
        remoteLoggingProvider,
        resultReaderListenersProvider,
        progressListenersProvider,
        remoteLoggingFeatureManagerProvider,
        scanLoggerProvider,
        androidOFeatureManagerProvider);
  }
}
