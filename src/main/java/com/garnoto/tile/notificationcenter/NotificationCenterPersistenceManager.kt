/*
 * Persists the notification badge count in SharedPreferences under a single key.
 */
package com.garnoto.tile.notificationcenter

import android.content.SharedPreferences

import com.garnoto.tile.managers.BaseTilePersistManager

class NotificationCenterPersistenceManager(sharedPreferences: SharedPreferences) :
    BaseTilePersistManager(sharedPreferences) {

    fun getBadgeNumber(): Int {
        // Returns 0 when no badge number has been stored yet.
        return sharedPreferences.getInt(BADGE_NUMBER, 0)
    }

    fun setBadgeNumber(int: Int) {
        // apply() writes to disk asynchronously, while reads in this process see the new value at
        // once.
        sharedPreferences.edit().putInt(BADGE_NUMBER, int).apply()
    }

    companion object {
        private const val BADGE_NUMBER = "BADGE_NUMBER"
    }
}
