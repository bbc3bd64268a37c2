/*
 * Tag variant of the details-options presenter. It hands all dependencies to
 * DetailsOptionsPresenterBase unchanged. Unlike the phone presenter, it does not override
 * sendDetailsAction, so the base behaviour applies. Its mark and unmark calls go through the base
 * class's updateMarkAsLost rather than returning a canned result. The PendingResponse sequence
 * that the notify-when-found callbacks consume therefore comes from that base method.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.responsibilities.CustomizableSongDelegate
import com.garnoto.tile.reversering.ReverseRingHelper
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor

/**
 * The constructor arguments are forwarded positionally, so they must keep the base constructor's
 * order.
 */
class DetailsOptionsTagPresenter(
    tileSubject: BehaviorSubject<Tile>,
    tileStateManagerFactory: TileStateManagerFactory,
    lostTileDelegate: LostTileDelegate,
    nodeCache: NodeCache,
    tileLocationRepository: TileLocationRepository,
    geocoderDelegate: GeocoderDelegate,
    geoUtils: GeoUtils,
    uiHandler: Handler,
    leftBehindManager: LeftBehindManager,
    productCatalog: ProductCatalog,
    songManager: CustomizableSongDelegate,
    reverseRingHelper: ReverseRingHelper,
    workExecutor: Executor,
    nodeShareHelper: NodeShareHelper,
    smartAlertsUIHelper: SmartAlertsUIHelper,
    lirFeatureManager: LirFeatureManager,
    lirManager: LirManager,
    tileUuid: String?,
    nodeRepository: NodeRepository,
    tileSchedulers: TileSchedulers,
    tileDeviceCache: TileDeviceCache,
    authenticationDelegate: AuthenticationDelegate
) : DetailsOptionsPresenterBase(
    tileSubject,
    tileStateManagerFactory,
    lostTileDelegate,
    nodeCache,
    tileLocationRepository,
    geocoderDelegate,
    geoUtils,
    uiHandler,
    leftBehindManager,
    productCatalog,
    songManager,
    reverseRingHelper,
    workExecutor,
    nodeShareHelper,
    smartAlertsUIHelper,
    lirFeatureManager,
    lirManager,
    tileUuid,
    nodeRepository,
    tileSchedulers,
    tileDeviceCache,
    authenticationDelegate
) {
    /**
     * The tile is read through getTile() at call time, so the current value is used rather than
     * one captured at construction. The boolean argument is the only difference from markAsLost:
     * false here, true there.
     */
    override fun unmarkAsLost(): Observable<PendingResponse<MiscOptionsViewState?>> = updateMarkAsLost(getTile(), false)

    /**
     * Same path as unmarkAsLost, passing true to updateMarkAsLost.
     */
    override fun markAsLost(): Observable<PendingResponse<MiscOptionsViewState?>> = updateMarkAsLost(getTile(), true)
}
