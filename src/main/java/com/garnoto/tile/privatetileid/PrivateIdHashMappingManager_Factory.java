/*
 * Builds a PrivateIdHashMappingManager on each get call from five providers: the hash mapping
 * database, the computation job Scheduler, a NodeRepository, the TileDb and TileSchedulers. The
 * constructor only stores the providers, and get resolves all five in constructor order before
 * constructing.
 */
package com.garnoto.tile.privatetileid;

import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.android.data.db.PrivateIdHashMappingDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class PrivateIdHashMappingManager_Factory implements Provider {
    public final Provider<NodeRepository> nodeRepositoryProvider;
    public final Provider<PrivateIdHashMappingDb> privateIdHashMappingDbProvider;
    /**
     * Supplies the same nested Scheduler type that
     * PrivateIdHashMappingComputationJob_Scheduler_Factory constructs.
     */
    public final Provider<PrivateIdHashMappingComputationJob.Scheduler> schedulerProvider;
    public final Provider<TileDb> tileDbProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;

    public PrivateIdHashMappingManager_Factory(Provider<PrivateIdHashMappingDb> provider, Provider<PrivateIdHashMappingComputationJob.Scheduler> provider2, Provider<NodeRepository> provider3, Provider<TileDb> provider4, Provider<TileSchedulers> provider5) {
        this.privateIdHashMappingDbProvider = provider;
        this.schedulerProvider = provider2;
        this.nodeRepositoryProvider = provider3;
        this.tileDbProvider = provider4;
        this.tileSchedulersProvider = provider5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // An exception from any provider stops creation before the manager exists.
        return new PrivateIdHashMappingManager(this.privateIdHashMappingDbProvider.get(), this.schedulerProvider.get(), this.nodeRepositoryProvider.get(), this.tileDbProvider.get(), this.tileSchedulersProvider.get());
    }
}
