/*
 * Creates a BranchManager from authentication, persistence, a clock, an analytics delegate and a
 * feature factory. It resolves every provider on each get() and returns a new instance.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.branch.BranchFeatureFactory;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class BranchManager_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<TileEventAnalyticsDelegate> analyticsDelegate;
    public final Provider<PersistenceDelegate> persistenceDelegate;
    public final Provider<BranchFeatureFactory> branchFeatureFactory;
    public final Provider<TileClock> dateProvider;

    public BranchManager_Factory(Provider<AuthenticationDelegate> authenticationDelegate, Provider<PersistenceDelegate> persistenceDelegate, Provider<TileClock> dateProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegate, Provider<BranchFeatureFactory> branchFeatureFactory) {
        this.authenticationDelegate = authenticationDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.dateProvider = dateProvider;
        this.analyticsDelegate = analyticsDelegate;
        this.branchFeatureFactory = branchFeatureFactory;
    }

    @Override
    public Object get() {
        // analyticsDelegate is declared second among the fields but passed fourth here. Because
        // arguments bind by position, the order of this call is what must match BranchManager's
        // constructor.
        return new BranchManager(this.authenticationDelegate.get(), this.persistenceDelegate.get(), this.dateProvider.get(), this.analyticsDelegate.get(), this.branchFeatureFactory.get());
    }
}
