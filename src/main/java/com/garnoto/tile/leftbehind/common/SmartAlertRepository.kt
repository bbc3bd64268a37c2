/*
 * Contract for per-tile smart alert settings. It covers whether separation alerts are on for a
 * tile, which places a tile alerts at and which tiles belong to a place, plus renaming a place and
 * enabling alerts for it. Changes can be observed through SmartAlertRepositoryListener instances
 * registered with addListener; when they are called is left to implementations.
 */
package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.leftbehind.common.data.TileUuidToSeparationAlertConfiguration

interface SmartAlertRepository {

    fun hasSmartAlerts(): Boolean

    fun getSeparationAlertTileUuids(): Set<String>

    fun getAllTileUuids(): Set<String>

    fun setSeparationAlertEnabled(tileUuid: String, enabled: Boolean)

    fun getSeparationAlertConfiguration(tileUuid: String?): TileUuidToSeparationAlertConfiguration

    fun isSeparationAlertEnabled(tileUuid: String): Boolean

    fun setTileAlertPlace(tileUuid: String, placeId: String)

    fun removeTileAlerts(tileUuid: String)

    fun getTileAlertPlaces(tileUuid: String): Set<String>

    fun assignPlaceToTile(tileUuid: String, placeId: String)

    fun getPlaceTileUuids(placeId: String): Set<String>

    fun updateAlertPlaceName(placeId: String, name: String)

    fun setAlertEnabledForPlace(placeId: String, enabled: Boolean)

    fun getTrustedPlaceIds(tileUuid: String): Set<String>

    fun addListener(l: SmartAlertRepositoryListener)

    fun removeListener(l: SmartAlertRepositoryListener)
}
