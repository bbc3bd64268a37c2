/*
 * Feeds the map view with tiles or the community area. showTileLocations draws a one-off snapshot
 * of stored locations, then subscribes to live location updates. showCommunityInfo drops that
 * subscription and draws the community circle instead. Both tile paths leave out tiles missing
 * from the cache, tag-type tiles, and phone tiles while a tag is ringing. The view must be
 * assigned before any method runs, and an info-window tap is traced back to a tile through the
 * marker's title.
 */
package com.garnoto.tile.tilesmap

import app.tilesmap.CommunityInfoListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.fragments.MainFragmentStates
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.TileLocation
import com.pelsaza.utils.rx.mapEach
import com.pelsaza.utils.rx.mapEachNotNull
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class TilesMapPresenter(
    private val nodeRepository: NodeRepository,
    private val tileLocationDb: TileLocationDb,
    private val nodeCache: NodeCache,
    private val mainFragmentStates: MainFragmentStates,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    val communityInfoManager: CommunityInfoManager,
    private val tileLocationRepository: TileLocationRepository,
    appPoliciesManager: AppPoliciesManager,
    tagManagerImpl: TagManagerImpl
) : GoogleMap.OnInfoWindowClickListener {

    val appPoliciesDelegate: AppPoliciesDelegate = appPoliciesManager
    private val tagManager: TagManager = tagManagerImpl

    lateinit var view: TilesMapView

    /**
     * Stays false until the first live emission and is never reset, so only that first update
     * moves the camera; every later update passes NONE.
     */
    private var cameraMoved = false

    /**
     * Holds the live tile subscription; it is cleared when switching to the community area, and
     * the fragment clears it when its view is destroyed.
     */
    val subscriptions = CompositeDisposable()

    private val delegate = CommunityInfoListener(this)

    fun showCommunityInfo(fragId: Int) {
        view.showLoading(fragId)
        // With no community info loaded, this returns after showLoading and leaves the live tile
        // subscription running.
        val communityInfo = communityInfoManager.communityInfo ?: return
        // Stops live tile updates so they cannot call showTiles while the community area is shown.
        subscriptions.clear()
        view.showCommunityArea(
            communityInfo.latitude,
            communityInfo.longitude,
            communityInfo.radius
        )
        tileEventAnalyticsDelegate.trackTilesMapShown(fragId)
    }


    /** The tile card of the carousel shows the tiles' locations. */
    fun onCommunityTileCardSelected(position: Int) = showTileLocations(position)

    /** The radius card of the carousel shows the community area. */
    fun onCommunityRadiusCardSelected(position: Int) = showCommunityInfo(position)

    fun showTileLocations(fragId: Int) {
        view.showLoading(fragId)
        // A synchronous snapshot, drawn at once with ANIMATE before the first live emission
        // arrives.
        val tileLatestLocations = tileLocationRepository.getTileLocations()
            .mapNotNull { tileLocation ->
                toTileMapData(tileLocation)
            }

        view.showTiles(tileLatestLocations, MapOperation.ANIMATE)
        subscribeToTiles()
        tileEventAnalyticsDelegate.trackTilesMapShown(fragId)
    }

    private fun toTileMapData(tileLocation: TileLocation): TileMapData? {
        // A tile that is not in the cache gives null, which mapNotNull and mapEachNotNull drop.
        val tile = nodeCache.getTileById(tileLocation.tileId) ?: return null
        if (tile.isTagType()) return null
        // Phone-type tiles are hidden only while a tag is ringing.
        if (tagManager.isTagRinging() && tile.isPhoneTileType()) return null
        return TileMapData(tile, tileLocation)
    }

    private fun subscribeToTiles() {
        // Clearing first keeps a single live subscription when showTileLocations runs again.
        subscriptions.clear()

        // The stream reduces each tile list to its ids and skips repeated id lists, so the
        // location query restarts only when the set of tiles changes. switchMap then disposes the
        // previous query.
        subscriptions.add(
            nodeRepository.tilesObservable
                .mapEach { node -> node.id }
                .distinctUntilChanged()
                .switchMap { nodes -> tileLocationDb.observeLatestTileLocations(nodes) }
                .mapEachNotNull { tile -> toTileMapData(tile as TileLocation) }
                .subscribe { tiles ->

                    val moveTo = when {
                        // Example: a first emission with three tiles gives MOVE, then showTiles; a
                        // later emission gives NONE.
                        cameraMoved -> MapOperation.NONE
                        else -> MapOperation.MOVE
                    }
                    cameraMoved = true

                    Timber.d("Update Tiles: size=${tiles.size} moveCamera=$moveTo")

                    // An empty list shows the empty state only on the first emission; later empty
                    // lists leave the map as it was.
                    when {
                        tiles.isNotEmpty() -> view.showTiles(tiles, moveTo)
                        moveTo == MapOperation.MOVE -> view.showNoTiles()
                    }
                }
        )
    }

    override fun onInfoWindowClick(marker: Marker) {
        val title = marker.title
        // Matches the marker title against the names of the visible tiles, and the first match
        // wins. With no match, the tap is ignored and is not tracked.
        val node = nodeCache.getVisibleTiles().firstOrNull { it.name == title } ?: return
        tileEventAnalyticsDelegate.trackTileInfoWindowClicked()
        view.showTileDetails(node.id)
    }
}
