/*
 * Builds a SharedPreferences on each get() by pulling a Context from the injected provider and
 * opening the private "TilePrefs" store through the static helper.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider

class BaseTileModule_ProvideSharedPreferencesFactory(private val contextProvider: Provider<Context>) : Provider<SharedPreferences> {
    override fun get(): SharedPreferences {
        return provideSharedPreferences(contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideSharedPreferences(context: Context): SharedPreferences {
            // Android caches preference stores by name within a process, so repeated calls return
            // the same instance.
            return context.getSharedPreferences("TilePrefs", Context.MODE_PRIVATE)
        }
    }
}
