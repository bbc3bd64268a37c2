package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.jobmanager.TileWorkManager;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.network.ApiEndpoints;

import javax.inject.Provider;

public final class TileAppInfo_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<PersistenceManager> persistenceManagerProvider;
    public final Provider<ApiEndpoints> apiEndpointsProvider;
    public final Provider<TileWorkManager> tileWorkManagerProvider;
    public final Provider<BleUtils> bleUtilsProvider;

    public TileAppInfo_Factory(Provider<Context> contextProvider, Provider<PersistenceManager> persistenceManagerProvider, Provider<ApiEndpoints> apiEndpointsProvider, Provider<TileWorkManager> tileWorkManagerProvider, Provider<BleUtils> bleUtilsProvider) {
        this.contextProvider = contextProvider;
        this.persistenceManagerProvider = persistenceManagerProvider;
        this.apiEndpointsProvider = apiEndpointsProvider;
        this.tileWorkManagerProvider = tileWorkManagerProvider;
        this.bleUtilsProvider = bleUtilsProvider;
    }

    @Override
    public Object get() {
        return newInstance(contextProvider.get(), persistenceManagerProvider.get(), apiEndpointsProvider.get(), tileWorkManagerProvider.get(), bleUtilsProvider.get());
    }

    /**
     * Passes the five dependencies through in this order. Each call returns a new TileAppInfo and
     * keeps no reference to it.
     */
    public static TileAppInfo newInstance(Context context, PersistenceManager persistenceManager, ApiEndpoints apiEndpoints, TileWorkManager tileWorkManager, BleUtils bleUtils) {
        return new TileAppInfo(context, persistenceManager, apiEndpoints, tileWorkManager, bleUtils);
    }
}
