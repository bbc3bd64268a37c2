package com.garnoto.tile.analytics;

import com.garnoto.tile.analytics.api.SplunkLogger;

import dagger.MembersInjector;

/**
 * Dagger writes the logger straight into the job's field, so the field must stay non-private.
 */
public final class SplunkUploadJob_MembersInjector implements MembersInjector<SplunkUploadJob> {
    public static void injectSplunkLogger(SplunkUploadJob splunkUploadJob, SplunkLogger splunkLogger) {
        splunkUploadJob.splunkLogger = splunkLogger;
    }
}
