package com.garnoto.tile.leftbehind.common

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.log.CrashlyticsLogger

/**
 * The earlier store of trusted places: for each place id, the ids of the tiles trusted there,
 * kept as JSON under "TRUSTED_PLACES_TO_TILES". SmartAlertRepositoryImpl reads it once to seed
 * its own configuration.
 */
class LeftBehindRepository(
    private val gson: Gson,
    @TilePrefs
    sharedPreferences: SharedPreferences,
    val leftYWithoutXAppData: LeftYWithoutXAppData
) : BaseTilePersistManager(sharedPreferences) {

    /**
     * Read once at construction. An absent key or a parse failure gives an empty map.
     */
    val trustedPlaceIdsByTile: HashMap<String, Set<String>> = run {
        val saved = sharedPreferences.getString("TRUSTED_PLACES_TO_TILES", "{}")
        try {
            gson.fromJson<HashMap<String, Set<String>>>(
                saved,
                object : TypeToken<HashMap<String, Set<String>>>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            CrashlyticsLogger.logException(e)
            null
        } ?: HashMap()
    }
}
