/*
 * Picks which SharedPreferences hold permission state: a private DevPermissionsSharedPrefs file
 * while the environment override is visible, and otherwise the injected tilePrefs.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager

object BaseTileModule_ProvidePermissionsSharedPrefsFactory {
    @JvmStatic
    fun providePermissionsSharedPrefs(
        context: Context,
        tilePrefs: SharedPreferences,
        debugOptionsFeatureManager: DebugOptionsFeatureManager
    ): SharedPreferences =
        if (debugOptionsFeatureManager.isEnvironmentOverrideVisible()) {
            // Turning the override on or off switches files, so values written under one setting
            // are not seen under the other.
            context.getSharedPreferences("DevPermissionsSharedPrefs", Context.MODE_PRIVATE)
        } else {
            tilePrefs
        }
}
