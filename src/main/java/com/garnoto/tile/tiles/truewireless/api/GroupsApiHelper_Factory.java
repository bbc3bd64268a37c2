/*
 * Supplies a new GroupsApiHelper on every get(), drawing one value from each of four injected
 * providers at call time. The constructor only stores the providers, so no dependency is resolved
 * until get() runs.
 */
package com.garnoto.tile.tiles.truewireless.api;

import android.os.Handler;

import com.pelsaza.android.data.db.GroupDb;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class GroupsApiHelper_Factory implements Provider {
    public final Provider<GroupDb> groupDbProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<GroupsApi> groupsApiProvider;
    public final Provider<TileSchedulers> schedulersProvider;

    public GroupsApiHelper_Factory(Provider<GroupsApi> groupsApiProvider, Provider<GroupDb> groupDbProvider, Provider<TileSchedulers> schedulersProvider, Provider<Handler> handlerProvider) {
        this.groupsApiProvider = groupsApiProvider;
        this.groupDbProvider = groupDbProvider;
        this.schedulersProvider = schedulersProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the helper's constructor order (API, database, schedulers, handler),
        // which differs from the field declaration order.
        return new GroupsApiHelper(groupsApiProvider.get(), groupDbProvider.get(), schedulersProvider.get(), handlerProvider.get());
    }
}
