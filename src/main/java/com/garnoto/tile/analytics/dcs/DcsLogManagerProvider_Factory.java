/*
 * Injection factory for DcsLogManagerProvider, which takes nine collaborators: Android context,
 * DCS feature manager, executor, date provider, job scheduler utilities, authentication, file
 * utilities, file observer and persistence. The constructor only stores the providers and resolves
 * nothing. Each get call pulls one instance from every provider and passes them to a new
 * DcsLogManagerProvider.
 */
package com.garnoto.tile.analytics.dcs;

import android.content.Context;

import com.garnoto.tile.responsibilities.FileObserverDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.utils.JobSchedulerUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DcsLogManagerProvider_Factory implements Provider {
  public final Provider<AuthenticationDelegate> authenticationDelegate;

  public final Provider<Context> context;

  public final Provider<DateProvider> dateProvider;

  public final Provider<DcsFeatureManager> dcsFeatureManager;

  public final Provider<Executor> executor;

  public final Provider<FileObserverDelegate> fileObserverDelegate;

  public final Provider<FileUtilsDelegate> fileUtilsDelegate;

  public final Provider<JobSchedulerUtils> jobSchedulerUtils;

  public final Provider<PersistenceDelegate> persistenceDelegate;

  /**
   * Parameter order, not the alphabetical field order, mirrors the argument order that get passes
   * to DcsLogManagerProvider; all nine types differ, so a misplaced provider fails to compile.
   */
  public DcsLogManagerProvider_Factory(Provider<Context> context, Provider<DcsFeatureManager> dcsFeatureManager, Provider<Executor> executor, Provider<DateProvider> dateProvider, Provider<JobSchedulerUtils> jobSchedulerUtils, Provider<AuthenticationDelegate> authenticationDelegate, Provider<FileUtilsDelegate> fileUtilsDelegate, Provider<FileObserverDelegate> fileObserverDelegate, Provider<PersistenceDelegate> persistenceDelegate) {
    this.context = context;
    this.dcsFeatureManager = dcsFeatureManager;
    this.executor = executor;
    this.dateProvider = dateProvider;
    this.jobSchedulerUtils = jobSchedulerUtils;
    this.authenticationDelegate = authenticationDelegate;
    this.fileUtilsDelegate = fileUtilsDelegate;
    this.fileObserverDelegate = fileObserverDelegate;
    this.persistenceDelegate = persistenceDelegate;
  }

  @Override
  public Object get() {
    // Every call resolves all nine providers and builds a new instance; a provider that throws
    // stops construction before the object exists.
    return new DcsLogManagerProvider(this.context.get(), this.dcsFeatureManager.get(), this.executor.get(), this.dateProvider.get(), this.jobSchedulerUtils.get(), this.authenticationDelegate.get(), this.fileUtilsDelegate.get(), this.fileObserverDelegate.get(), this.persistenceDelegate.get());
  }
}
