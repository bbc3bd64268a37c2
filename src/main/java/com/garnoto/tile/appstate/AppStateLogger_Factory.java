/*
 * Injection factory that builds AppStateLogger from three dependencies resolved on each get call:
 * the app-state tracker, the remote logging sink and the remote logging feature manager.
 */
package com.garnoto.tile.appstate;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import javax.inject.Provider;

public final class AppStateLogger_Factory implements Provider {
  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegate;

  public final Provider<RemoteLogging> remoteLogging;

  public final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManager;

  public AppStateLogger_Factory(Provider<AppStateTrackerDelegate> appStateTrackerDelegate, Provider<RemoteLogging> remoteLogging, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManager) {
    this.appStateTrackerDelegate = appStateTrackerDelegate;
    this.remoteLogging = remoteLogging;
    this.remoteLoggingFeatureManager = remoteLoggingFeatureManager;
  }

  @Override
  public Object get() {
    // Providers are resolved in argument order, and each call yields a distinct logger, so sharing
    // one logger depends on how callers use this factory.
    return new AppStateLogger(this.appStateTrackerDelegate.get(), this.remoteLogging.get(), this.remoteLoggingFeatureManager.get());
  }
}
