/*
 * Display operations TilesMapPresenter calls on its screen: tile markers, camera moves, the
 * community area and card, empty and loading states, and tile details.
 */
package com.garnoto.tile.tilesmap

import com.google.android.gms.maps.model.CameraPosition
import com.garnoto.tile.community.info.TilesCommunityInfo

interface TilesMapView {
    fun showNoTiles()
    fun showTileDetails(tileId: String)
    fun moveCamera(cameraPosition: CameraPosition)

    fun showLoading(fragId: Int)
    fun showCommunityInfo(info: TilesCommunityInfo)
    fun showTiles(tiles: List<TileMapData>, operation: MapOperation)

    fun showCommunityArea(latitude: Double, longitude: Double, radius: Double)
}
