/*
 * Supplies a FirebaseJobDispatcher through Dagger's Factory interface. get pulls the
 * TileApplication from the held provider and hands it to
 * JobManagerModule.provideFirebaseJobDispatcher. That result is checked for null before it is
 * returned.
 */
package com.garnoto.tile.di.modules;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.garnoto.tile.TileApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobManagerModule_ProvideFirebaseJobDispatcherFactory implements Factory<FirebaseJobDispatcher> {
    public final Provider<TileApplication> tileApplicationProvider;

    public JobManagerModule_ProvideFirebaseJobDispatcherFactory(Provider<TileApplication> provider) {
        this.tileApplicationProvider = provider;
    }

    @Override
    public FirebaseJobDispatcher get() {
        // The application is fetched from the provider on every call to get, so the scope of that
        // provider decides whether the same application instance comes back each time.
        return provideFirebaseJobDispatcher(this.tileApplicationProvider.get());
    }

    public static JobManagerModule_ProvideFirebaseJobDispatcherFactory create(Provider<TileApplication> provider) {
        return new JobManagerModule_ProvideFirebaseJobDispatcherFactory(provider);
    }

    public static FirebaseJobDispatcher provideFirebaseJobDispatcher(TileApplication tileApplication) {
        FirebaseJobDispatcher provideFirebaseJobDispatcher = JobManagerModule.provideFirebaseJobDispatcher(tileApplication);
        Preconditions.checkNotNull(provideFirebaseJobDispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return provideFirebaseJobDispatcher;
    }
}
