/*
 * Holds one left-behind session: its place, type and trigger, an id made by concatenation (e.g.
 * clientUuid abc, place id p1 and startTime 5 give abcp15), and the tile ids still eligible, kept
 * in a synchronized list.
 */
package com.garnoto.tile.leftbehind.common

import com.pelsaza.android.data.table.SmartAlertLocation
import com.pelsaza.utils.GeneralUtils
import java.util.Collections

data class LeftBehindSession(
    val clientUuid: String,
    val startTime: Long,
    val smartAlertLocation: SmartAlertLocation,
    val type: String,
    val trigger: String,
    val id: String = clientUuid + smartAlertLocation.id + startTime,
    val requestCode: Int = GeneralUtils.nextRequestCode(),
) {
    private val _eligibleTiles = Collections.synchronizedList(mutableListOf<String>())

    val isSeparationAlert = type == "SEPARATION_ALERT"

    /**
     * Copies under the list's own lock, so callers iterate a snapshot that later adds and removes
     * leave untouched.
     */
    val eligibleTiles: List<String>
        get() = synchronized(_eligibleTiles) {
            _eligibleTiles.toList()
        }

    fun addEligibleTile(tileId: String) {
        _eligibleTiles.add(tileId)
    }

    fun removeEligibleTile(tileId: String) {
        _eligibleTiles.remove(tileId)
    }
}
