/*
 * Creates a Play Core AppUpdateManager bound to the given Context, which is used to check for and
 * start in-app updates.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

object BaseTileModule_ProvideAppUpdateManagerFactory {
    @JvmStatic
    fun provideAppUpdateManager(context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)
}
