/*
 * Creates a DebugToolsManager whose debug-options feature manager is resolved at once, while its
 * DbBrowser stays deferred.
 */
package com.garnoto.tile.debug;

import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.pelsaza.android.data.objectbox.DbBrowser;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DebugToolsManager_Factory implements Provider {
    public final Provider<DbBrowser> dbBrowserProvider;
    public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;

    public DebugToolsManager_Factory(Provider<DebugOptionsFeatureManager> provider, Provider<DbBrowser> provider2) {
        this.debugOptionsFeatureManagerProvider = provider;
        this.dbBrowserProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DebugOptionsFeatureManager manager = this.debugOptionsFeatureManagerProvider.get();
        // DoubleCheck.lazy does not call the DbBrowser provider until the Lazy is first read, and
        // it reuses that value after that. Because each get() makes a new Lazy, that reuse is per
        // manager.
        Lazy lazy = DoubleCheck.lazy(this.dbBrowserProvider);
        return new DebugToolsManager(manager, lazy);
    }
}
