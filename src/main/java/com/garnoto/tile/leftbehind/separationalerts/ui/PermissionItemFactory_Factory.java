/*
 * Assembles a PermissionItemFactory from five providers covering context, notification info, BLE
 * access, activity-recognition permission and a feature manager. The constructor only stores the
 * providers. Each get() resolves all five and returns a fresh PermissionItemFactory, so nothing
 * but the providers is kept between calls.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import android.content.Context;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager;
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper;
import com.garnoto.tile.managers.NotificationInfoManager;

import javax.inject.Provider;

public final class PermissionItemFactory_Factory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<NotificationInfoManager> notificationInfoManagerProvider;
    public final Provider<BleAccessHelper> bleAccessHelperProvider;
    public final Provider<ActivityRecognitionPermissionHelper> activityRecognitionHelperProvider;
    public final Provider<SmartAlertImprovementsFeatureManager> featureManagerProvider;

    /**
     * Providers are stored without being called, so building this factory creates none of the five
     * dependencies.
     */
    public PermissionItemFactory_Factory(Provider<Context> contextProvider,
                                          Provider<NotificationInfoManager> notificationInfoManagerProvider,
                                          Provider<BleAccessHelper> bleAccessHelperProvider,
                                          Provider<ActivityRecognitionPermissionHelper> activityRecognitionHelperProvider,
                                          Provider<SmartAlertImprovementsFeatureManager> featureManagerProvider) {
        this.contextProvider = contextProvider;
        this.notificationInfoManagerProvider = notificationInfoManagerProvider;
        this.bleAccessHelperProvider = bleAccessHelperProvider;
        this.activityRecognitionHelperProvider = activityRecognitionHelperProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    @Override
    public Object get() {
        // Arguments are resolved left to right in field declaration order, which must match the
        // PermissionItemFactory constructor's parameters; an exception from any provider stops the
        // build before the later providers are asked.
        return new PermissionItemFactory(contextProvider.get(),
                                         notificationInfoManagerProvider.get(),
                                         bleAccessHelperProvider.get(),
                                         activityRecognitionHelperProvider.get(),
                                         featureManagerProvider.get());
    }
}
