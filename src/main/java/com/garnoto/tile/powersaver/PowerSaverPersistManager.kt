/*
 * Gives power-saver code access to tile preferences through the shared base persist manager.
 */
package com.garnoto.tile.powersaver

import android.content.SharedPreferences
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs

class PowerSaverPersistManager(@TilePrefs sharedPreferences: SharedPreferences) :
    BaseTilePersistManager(sharedPreferences)
