package com.garnoto.tile.di.modules

import android.content.SharedPreferences
import com.garnoto.tile.peltedor.PelteDorSharedPrefsImpl

/**
 * Wraps whichever backing prefs are injected, normally the peltedor file.
 */
object PelteDorModule_ProvidesPelteDorSharedPrefsFactory {
    @JvmStatic
    fun providesPelteDorSharedPrefs(
        backingPrefs: SharedPreferences
    ): PelteDorSharedPrefsImpl = PelteDorSharedPrefsImpl(backingPrefs)
}
