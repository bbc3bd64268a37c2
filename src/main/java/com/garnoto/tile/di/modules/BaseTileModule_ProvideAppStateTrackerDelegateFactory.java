/*
 * Produces an AppStateTrackerDelegate by passing the AppStateTracker.AppStateListener from its
 * provider into BaseTileModule. The listener is fetched on every get(), so this factory never
 * holds a delegate between calls. create() gives a typed Factory for wiring.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.appstate.AppStateTracker;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideAppStateTrackerDelegateFactory implements Factory {
    private final BaseTileModule module;
    private final Provider<AppStateTracker.AppStateListener> appStateListenerProvider;

    @Override
    public Object get() {
        return provideAppStateTrackerDelegate();
    }

    public BaseTileModule_ProvideAppStateTrackerDelegateFactory(BaseTileModule module, Provider<AppStateTracker.AppStateListener> appStateListenerProvider) {
        this.module = module;
        this.appStateListenerProvider = appStateListenerProvider;
    }

    public AppStateTrackerDelegate provideAppStateTrackerDelegate() {
        // The listener provider is resolved before the module runs, and a null delegate from the
        // module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(this.module.createAppStateTrackerDelegate(this.appStateListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppStateTrackerDelegate> create(BaseTileModule module, Provider<AppStateTracker.AppStateListener> appStateListenerProvider) {
        return new BaseTileModule_ProvideAppStateTrackerDelegateFactory(module, appStateListenerProvider);
    }
}
