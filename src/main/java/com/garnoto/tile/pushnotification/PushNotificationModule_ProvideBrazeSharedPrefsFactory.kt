/*
 * Opens the Braze shared preferences file by a fixed name, in private mode so only this app can
 * read it.
 */
package com.garnoto.tile.pushnotification

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider

/**
 * Provides access to shared preferences specifically used by Braze
 */
abstract class PushNotificationModule_ProvideBrazeSharedPrefsFactory : Provider<SharedPreferences> {

    companion object {
        private const val PREFS_NAME = "com.pelsaza.braze.shared.prefs"

        /**
         * JvmStatic lets Java callers use it without going through the Companion instance.
         */
        @JvmStatic
        fun provideBrazeSharedPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
