/*
 * Creates a TileLocationRecorderImpl from two databases, the authentication delegate, the batch
 * update job scheduler and a feature gate. Each provider is resolved anew on every get(). Because
 * the class implements the raw Provider, the result comes back typed as Object.
 */
package com.garnoto.tile.locationupdate;

import com.garnoto.tile.locationupdate.api.BatchUpdateJob;
import com.pelsaza.android.data.db.BatchUpdateDb;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class TileLocationRecorderImpl_Factory implements Provider {
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<BatchUpdateDb> batchUpdateDb;
    public final Provider<BatchUpdateJob.Scheduler> batchUpdateScheduler;
    public final Provider<TileLocationUpdateFeatureGate> featureGate;
    public final Provider<TileLocationDb> tileLocationDb;

    public TileLocationRecorderImpl_Factory(Provider<TileLocationDb> tileLocationDb, Provider<BatchUpdateDb> batchUpdateDb, Provider<AuthenticationDelegate> authenticationDelegate, Provider<BatchUpdateJob.Scheduler> batchUpdateScheduler, Provider<TileLocationUpdateFeatureGate> featureGate) {
        this.tileLocationDb = tileLocationDb;
        this.batchUpdateDb = batchUpdateDb;
        this.authenticationDelegate = authenticationDelegate;
        this.batchUpdateScheduler = batchUpdateScheduler;
        this.featureGate = featureGate;
    }

    @Override
    public Object get() {
        // Arguments bind by position, so this call's order, which follows this factory's own
        // constructor, must match the parameter order of TileLocationRecorderImpl's constructor.
        return new TileLocationRecorderImpl(this.tileLocationDb.get(), this.batchUpdateDb.get(), this.authenticationDelegate.get(), this.batchUpdateScheduler.get(), this.featureGate.get());
    }
}
