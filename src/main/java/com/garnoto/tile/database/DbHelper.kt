/*
 * Deletes the app's database file once, on an app upgrade, and stores a Boolean preference so that
 * later upgrades skip the deletion. The flag is only set when the deletion reports success. Every
 * other lifecycle callback does nothing.
 */
package com.garnoto.tile.database

import android.content.Context
import android.content.SharedPreferences
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.utils.android.BooleanSharedPreference

class DbHelper(
    private val context: Context,
        @TilePrefs sharedPreferences: SharedPreferences
) : AppLifecycleObject {

    /**
     * Kept in the injected preferences under DID_CLEAR_DB with a default of false, so the value
     * survives process restarts.
     */
    private var didClearDb by BooleanSharedPreference(sharedPreferences, DID_CLEAR_DB, false)

    override fun onAppInitialize() {
        // NOOP
    }

    override fun onAppStart() {
        // NOOP
    }

    override fun onAppBackground() {
        // NOOP
    }

    override fun onAppForeground() {
        // NOOP
    }

    override fun onLogIn(userId: String) {
        // NOOP
    }

    override fun onLogOut() {
        // NOOP
    }

    override fun onAppUpgrade(lastVersionCode: Int, versionCode: Int) {
        if (!didClearDb) {
            // deleteDatabase returns false when nothing was deleted, for example when no file
            // exists. In that case the flag stays false and the next upgrade tries again.
            didClearDb = context.deleteDatabase(DATABASE_NAME)
        }
    }

    override fun onDeviceRestart() {
        // NOOP
    }

    override fun onBluetoothEnabled() {
        // NOOP
    }

    override fun onBluetoothDisabled() {
        // NOOP
    }
}
