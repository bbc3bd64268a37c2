/*
 * Dagger factory that builds a MicFailureManager from six providers. Each get pulls one value from
 * each of the five constructor providers, builds a new manager, then runs the members injector on
 * it. Nothing is cached, so two calls give two separate managers that share only what the
 * providers themselves hand back.
 */
package com.garnoto.tile.toa;

import android.content.SharedPreferences;

import com.garnoto.tile.featureflags.UploadMicFailuresFeatureManager;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MicFailureManager_Factory implements Factory<MicFailureManager> {

    /**
     * Applied after construction to fill any injected members of the new manager.
     */
    private final MembersInjector<MicFailureManager> membersInjector;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;
    private final Provider<UploadMicFailuresFeatureManager> uploadFeatureManagerProvider;
    private final Provider<DateProvider> dateProvider;

    @Override
    public MicFailureManager get() {
        // Builds a new manager on every call.
        return newInstance();
    }

    public MicFailureManager_Factory(MembersInjector<MicFailureManager> membersInjector,
                                     Provider<SharedPreferences> preferencesProvider,
                                     Provider<JobManager> jobManagerProvider,
                                     Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider,
                                     Provider<UploadMicFailuresFeatureManager> uploadFeatureManagerProvider,
                                     Provider<DateProvider> dateProvider
    ) {
        this.membersInjector = membersInjector;
        this.preferencesProvider = preferencesProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.analyticsDelegateProvider = analyticsDelegateProvider;
        this.uploadFeatureManagerProvider = uploadFeatureManagerProvider;
        this.dateProvider = dateProvider;
    }

    public MicFailureManager newInstance() {
        // The provider values are passed in the constructor's order: preferences, job manager,
        // analytics delegate, upload feature manager, date provider. injectMembers returns the
        // same instance after injection.
        return MembersInjectors.injectMembers(membersInjector, new MicFailureManager(
                preferencesProvider.get(),
                jobManagerProvider.get(),
                analyticsDelegateProvider.get(),
                uploadFeatureManagerProvider.get(),
                dateProvider.get()
        ));
    }

    /**
     * Static entry point that wraps the given providers in a new factory; no provider is called
     * until get.
     */
    public static Factory<MicFailureManager> create(
            MembersInjector<MicFailureManager> membersInjector,
            Provider<SharedPreferences> preferencesProvider,
            Provider<JobManager> jobManagerProvider,
            Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider,
            Provider<UploadMicFailuresFeatureManager> uploadFeatureManagerProvider,
            Provider<DateProvider> dateProvider) {
        return new MicFailureManager_Factory(membersInjector, preferencesProvider, jobManagerProvider, analyticsDelegateProvider, uploadFeatureManagerProvider, dateProvider);
    }
}
