package com.garnoto.tile.peltedor

import android.content.SharedPreferences
import com.garnoto.tile.peltedor.TipInfo.Type

/**
 * The object-details prefs over the backing SharedPreferences, which it also is (DetailsTipsLauncher
 * reads the e-commerce tip timestamp through the SharedPreferences cast). Tip counts are kept per
 * tip type and tile id; an empty tileId keys the count shared by all tiles.
 */
class PelteDorSharedPrefsImpl(
    private val backingPrefs: SharedPreferences
) : PelteDorSharedPrefs, SharedPreferences by backingPrefs {

    private fun tipCountKey(type: Type, tileId: String): String = "tip_count_${type.name}_$tileId"

    override fun getTipCount(type: Type, tileId: String): Int = backingPrefs.getInt(tipCountKey(type, tileId), 0)

    /**
     * Each showing counts once.
     */
    override fun setTipShown(type: Type, tileId: String) {
        backingPrefs.edit().putInt(tipCountKey(type, tileId), getTipCount(type, tileId) + 1).apply()
    }

    /**
     * A dismissed tip is not shown again: its count goes past every limit.
     */
    override fun setTipDismissed(type: Type, tileId: String) {
        backingPrefs.edit().putInt(tipCountKey(type, tileId), Int.MAX_VALUE).apply()
    }

    override fun getTileString(tileId: String): String? = backingPrefs.getString(tileId, null)

    override fun saveString(key: String, value: String) {
        backingPrefs.edit().putString(key, value).apply()
    }

    override fun reset() {
        backingPrefs.edit().clear().apply()
    }
}
