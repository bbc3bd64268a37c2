package com.pelsaza.core.di;

import com.pelsaza.core.appstate.AppStateTracker;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import java.util.EnumSet;

public final class CoreModule_ProvideAppStateTrackerDelegateFactory {
    /**
     * Registers the app's state listener for every app state and hands the tracker out as the
     * delegate.
     */
    public static AppStateTrackerDelegate provideAppStateTrackerDelegate(AppStateTracker appStateTracker,
            AppStateTracker.AppStateListener appStateListener) {
        appStateTracker.addListener(appStateListener, EnumSet.allOf(AppStateTrackerDelegate.AppStateEnum.class));
        return appStateTracker;
    }
}
