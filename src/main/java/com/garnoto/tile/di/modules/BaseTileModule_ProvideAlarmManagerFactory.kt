/*
 * Looks up the system AlarmManager, and the non-null cast throws if the service lookup returns
 * null.
 */
package com.garnoto.tile.di.modules

import android.app.AlarmManager
import android.content.Context

object BaseTileModule_ProvideAlarmManagerFactory {
    @JvmStatic
    fun provideAlarmManager(
        context: Context
    ): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
