/*
 * Supplies SplunkLogger instances for dependency injection from nine providers. The constructor
 * stores each provider in a field whose name ends in Provider, even where the parameter name does
 * not. get() resolves each provider and passes the values in SplunkLogger's constructor order.
 */
package com.garnoto.tile.analytics.api;

import com.garnoto.tile.analytics.PayloadManager;
import com.garnoto.tile.analytics.SplunkUploadJob;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SplunkLogger_Factory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<FileUtilsDelegate> fileUtilsDelegateProvider;
    public final Provider<SplunkApi> splunkApiProvider;
    public final Provider<SplunkUploadJob.Scheduler> schedulerProvider;
    public final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;
    public final Provider<DateProvider> dateProvider;
    public final Provider<PayloadManager> payloadManagerProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;


    /**
     * Parameter order matches the order in which get() passes values to SplunkLogger, not the
     * order in which the fields are declared.
     */
    public SplunkLogger_Factory(
            Provider<SplunkApi> splunkApiProvider,
            Provider<SplunkUploadJob.Scheduler> schedulerProvider,
            Provider<Executor> executorProvider,
            Provider<FileUtilsDelegate> fileUtilsDelegateProvider,
            Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider,
            Provider<DateProvider> dateProvider,
            Provider<PayloadManager> payloadManagerProvider,
            Provider<AuthenticationDelegate> authenticationDelegate,
            Provider<AppStateTrackerDelegate> appStateTrackerDelegate
    ) {
        this.splunkApiProvider = splunkApiProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.fileUtilsDelegateProvider = fileUtilsDelegateProvider;
        this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
        this.dateProvider = dateProvider;
        this.payloadManagerProvider = payloadManagerProvider;
        this.authenticationDelegateProvider = authenticationDelegate;
        this.appStateTrackerDelegateProvider = appStateTrackerDelegate;
    }

    @Override
    public Object get() {
        // Each call builds a new logger that registers itself with the app state tracker and owns
        // its own lock and output stream. Writes to the log directory are therefore serialized
        // only among callers using the same instance, and how often this runs depends on how the
        // factory is scoped.
        return new SplunkLogger(
                splunkApiProvider.get(),
                schedulerProvider.get(),
                executorProvider.get(),
                fileUtilsDelegateProvider.get(),
                remoteLoggingFeatureManagerProvider.get(),
                dateProvider.get(),
                payloadManagerProvider.get(),
                authenticationDelegateProvider.get(),
                appStateTrackerDelegateProvider.get()
        );
    }
}
