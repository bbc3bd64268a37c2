/*
 * Base for persistence managers, holding the SharedPreferences instance that subclasses read and
 * write.
 */
package com.garnoto.tile.managers

import android.content.SharedPreferences

abstract class BaseTilePersistManager(
    val sharedPreferences: SharedPreferences
)
