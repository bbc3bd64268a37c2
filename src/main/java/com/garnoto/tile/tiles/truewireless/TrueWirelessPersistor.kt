/*
 * Reads the root group id from the tile shared preferences and exposes a subject on which new root
 * group ids can be published.
 */
package com.garnoto.tile.tiles.truewireless

import android.content.SharedPreferences
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import io.reactivex.subjects.PublishSubject

class TrueWirelessPersistor(
    @TilePrefs sharedPreferences: SharedPreferences
) : BaseTilePersistManager(sharedPreferences) {
    /**
     * Emits only ids pushed after a subscriber joins, so readers take the current value from
     * getRootGroupId() first.
     */
    val idPublisher = PublishSubject.create<String>()

    fun getRootGroupId(): String {
        return getSharedPreferences().getString(Keys.ROOT_GROUP_ID, "") ?: ""
    }

    object Keys {
        const val ROOT_GROUP_ID = "ROOT_GROUP_ID"
    }
}
