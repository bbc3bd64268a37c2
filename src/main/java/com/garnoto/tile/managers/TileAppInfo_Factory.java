package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.jobmanager.TileWorkManager;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.network.ApiEndpoints;

import javax.inject.Provider;

public final class TileAppInfo_Factory implements Provider {
    /**
     * Passes the five dependencies through in this order. Each call returns a new TileAppInfo and
     * keeps no reference to it.
     */
    public static TileAppInfo create(Context context, PersistenceManager persistenceManager, ApiEndpoints apiEndpoints, TileWorkManager tileWorkManager, BleUtils bleUtils) {
        return new TileAppInfo(context, persistenceManager, apiEndpoints, tileWorkManager, bleUtils);
    }
}
