/*
 * Dagger factory for the AppStateTrackerDelegate binding. Each get() takes a tracker and a
 * listener from the providers, registers the listener on the tracker and returns the tracker
 * itself as the delegate.
 */
package com.garnoto.tile.appstate;

import com.pelsaza.core.appstate.AppStateTracker;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStateModule_ProvideAppStateTrackerDelegateFactory implements Factory<AppStateTrackerDelegate> {
    public final Provider<AppStateTracker> appStateTrackerProvider;
    public final Provider<AppStateTracker.AppStateListener> listenerProvider;

    public AppStateModule_ProvideAppStateTrackerDelegateFactory(Provider<AppStateTracker> appStateTrackerProvider, Provider<AppStateTracker.AppStateListener> listenerProvider) {
        this.appStateTrackerProvider = appStateTrackerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public AppStateTrackerDelegate get() {
        return provideAppStateTrackerDelegate(this.appStateTrackerProvider.get(), this.listenerProvider.get());
    }

    public static AppStateModule_ProvideAppStateTrackerDelegateFactory create(Provider<AppStateTracker> appStateTrackerProvider, Provider<AppStateTracker.AppStateListener> listenerProvider) {
        return new AppStateModule_ProvideAppStateTrackerDelegateFactory(appStateTrackerProvider, listenerProvider);
    }

    public static AppStateTrackerDelegate provideAppStateTrackerDelegate(AppStateTracker appStateTracker, AppStateTracker.AppStateListener appStateListener) {
        // Registration runs on every call and before the null check, so a null tracker is handed
        // to registerAppStateListener before Preconditions can reject it.
        AppStateModule.registerAppStateListener(appStateTracker, appStateListener);
        Preconditions.checkNotNull(appStateTracker, "Cannot return null from a non-@Nullable @Provides method");
        // No new object is made: the tracker is returned cast to AppStateTrackerDelegate, and the
        // cast throws ClassCastException if the tracker does not implement that type.
        return (AppStateTrackerDelegate) appStateTracker;
    }
}
