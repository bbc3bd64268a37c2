/*
 * Supplies BleInfoManager instances for dependency injection, passing a Context and an
 * AppTargetSdkHelper from its two providers into the constructor.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

public final class BleInfoManager_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

    public BleInfoManager_Factory(Provider<Context> contextProvider, Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
        this.contextProvider = contextProvider;
        this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
    }

    @Override
    public Object get() {
        // Both providers are asked again on each call and a new manager is built, so any sharing
        // comes from the providers; the raw Provider type makes the result an Object.
        return newInstance(contextProvider.get(), appTargetSdkHelperProvider.get());
    }

    public static BleInfoManager newInstance(Context context, AppTargetSdkHelper appTargetSdkHelper) {
        return new BleInfoManager(context, appTargetSdkHelper);
    }
}
