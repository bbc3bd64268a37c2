/*
 * Dagger members injector that sets the splunkLogger field of a SplunkUploadJob. On each call,
 * injectMembers takes one logger from the held provider and passes it to the static
 * injectSplunkLogger, which code can also call directly to set the field without a provider.
 */
package com.garnoto.tile.analytics;

import com.garnoto.tile.analytics.api.SplunkLogger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplunkUploadJob_MembersInjector implements MembersInjector<SplunkUploadJob> {
    private final Provider<SplunkLogger> splunkLoggerProvider;

    public SplunkUploadJob_MembersInjector(Provider<SplunkLogger> splunkLoggerProvider) {
        this.splunkLoggerProvider = splunkLoggerProvider;
    }

    public static MembersInjector<SplunkUploadJob> create(Provider<SplunkLogger> splunkLoggerProvider) {
        return new SplunkUploadJob_MembersInjector(splunkLoggerProvider);
    }

    @Override
    public void injectMembers(SplunkUploadJob instance) {
        injectSplunkLogger(instance, splunkLoggerProvider.get());
    }

    public static void injectSplunkLogger(SplunkUploadJob splunkUploadJob, SplunkLogger splunkLogger) {
        splunkUploadJob.splunkLogger = splunkLogger;
    }
}
