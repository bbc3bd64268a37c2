/*
 * Reads the held tip, records that it was shown and clears it.
 */
package com.garnoto.tile.peltedor

interface DetailsTipsStateDelegate {
    fun getTipInfo(): TipInfo
    fun markTipShown(info: TipInfo)
    fun clearTip(info: TipInfo)
}
