/*
 * Stores tip counters by tip type and tile id for DetailsTipsLauncher, plus keyed strings and a
 * reset.
 */
package com.garnoto.tile.peltedor

import com.garnoto.tile.peltedor.TipInfo.Type

interface PelteDorSharedPrefs {
    fun getTipCount(type: Type, tileId: String): Int
    fun setTipShown(type: Type, tileId: String)
    fun setTipDismissed(type: Type, tileId: String)
    fun getTileString(tileId: String): String?
    fun saveString(key: String, value: String)
    fun reset()
}
