/*
 * Creates a LogoutTrackerImpl from a context, the authentication delegate and the app state
 * tracker, which are resolved immediately, plus an app delegate that is resolved only on demand.
 */
package com.garnoto.tile.logs;

import android.content.Context;

import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LogoutTrackerImpl_Factory implements Provider {
    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegate;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<Context> context;
    public final Provider<TileAppDelegate> tileAppDelegate;

    public LogoutTrackerImpl_Factory(Provider<Context> context, Provider<AuthenticationDelegate> authenticationDelegate, Provider<AppStateTrackerDelegate> appStateTrackerDelegate, Provider<TileAppDelegate> tileAppDelegate) {
        this.context = context;
        this.authenticationDelegate = authenticationDelegate;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.tileAppDelegate = tileAppDelegate;
    }

    @Override
    public Object get() {
        // Only tileAppDelegate is wrapped with DoubleCheck.lazy. Its provider is not called while
        // the tracker is built, only on the first Lazy.get(), and that result is reused afterward.
        return new LogoutTrackerImpl(this.context.get(), this.authenticationDelegate.get(), this.appStateTrackerDelegate.get(), DoubleCheck.lazy(this.tileAppDelegate));
    }
}
