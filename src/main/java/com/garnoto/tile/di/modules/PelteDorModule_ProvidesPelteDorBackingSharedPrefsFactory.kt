/*
 * Opens the private peltedor SharedPreferences file, and because every call uses the same name,
 * every call reaches the same underlying file.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import android.content.SharedPreferences

object PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory {
    @JvmStatic
    fun providesPelteDorBackingSharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("com.pelsaza.peltedor.shared.prefs", Context.MODE_PRIVATE)
}
