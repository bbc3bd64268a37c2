package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

public final class BleInfoManager_Factory implements Provider {
    /**
     * Builds a new BleInfoManager on every call from the given arguments and keeps no instance.
     */
    public static BleInfoManager create(Context context, AppTargetSdkHelper appTargetSdkHelper) {
        return new BleInfoManager(context, appTargetSdkHelper);
    }
}
