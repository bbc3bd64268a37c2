/*
 * Keeps the tile preferences and a clock, and exposes both unchanged as public properties for the
 * code that uses this class.
 */
package com.garnoto.tile.privatetileid

import android.content.SharedPreferences
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.time.TileClock

class HashJobLoggingPersistor(
    @TilePrefs sharedPrefs: SharedPreferences,
    dataProvider: TileClock,
) {
    val sharedPreferences: SharedPreferences = sharedPrefs
    val tileClock: TileClock = dataProvider
}
