/*
 * Chooses an AppTargetSdkHelper by the app's declared targetSdkVersion, not by the device's OS
 * version.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import com.garnoto.tile.utils.AppTargetSdk31HelperImpl
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.AppTargetSdkHelperImpl

object TargetHelperModule_ProvideAppTargetSdkHelperFactory {
    @JvmStatic
    fun provideAppTargetSdkHelper(context: Context): AppTargetSdkHelper {
        // "Above 30" means 31 and up: a target of 31 gets AppTargetSdk31HelperImpl, and a target
        // of 30 gets AppTargetSdkHelperImpl.
        return if (context.applicationInfo.targetSdkVersion > 30) {
            AppTargetSdk31HelperImpl()
        } else {
            AppTargetSdkHelperImpl()
        }
    }
}
