/*
 * Dagger bindings for replacements: a private SharedPreferences file, and ReplacementsSharedPrefs
 * wrapped around whatever SharedPreferences the graph supplies.
 */
package com.garnoto.tile.replacements

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

@Module
object ReplacementsModuleProvides {

    @Provides
    @JvmStatic
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.pelsaza.replacements.shared.prefs", Context.MODE_PRIVATE)

    @Provides
    @JvmStatic
    fun provideReplacementsSharedPrefs(backingPrefs: SharedPreferences): ReplacementsSharedPrefs =
        ReplacementsSharedPrefsImpl(backingPrefs)
}
