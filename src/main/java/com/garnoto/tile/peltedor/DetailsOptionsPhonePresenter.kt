/*
 * Phone variant of the details-options presenter. It forwards every dependency unchanged to
 * DetailsOptionsPresenterBase and overrides only three hooks. sendDetailsAction does nothing.
 * Marking or unmarking as lost changes no lost state here: each call sends a
 * DID_TAKE_ACTION_DETAILS_SCREEN analytics event tagged with the tile id. It then returns a single
 * Completed response wrapping the current miscOptionsState, which the notify-when-found callbacks
 * react to.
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
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor

/**
 * The parameters are passed positionally to the base constructor, so their order here must stay in
 * step with the base class signature.
 */
class DetailsOptionsPhonePresenter(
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

    // No-op for phones.
    override fun sendDetailsAction(tileUuid: String?) {}

    override fun unmarkAsLost(): Observable<PendingResponse<MiscOptionsViewState?>> {
        // The action name goes into the event's bundle, while tile_id is put on the event itself.
        // getTile() may return null, so tile_id can be null.
        Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
            .apply { bundle.put("action", "unmark_phone_as_lost") }
            .apply { put("tile_id", getTile()?.id) }
            .send()
        // Observable.just emits one Completed and then completes, with no InProgress step. A
        // subscriber that disables a button on InProgress sees only the final state. The explicit
        // type argument makes the result match the declared return type rather than the narrower
        // Completed type.
        return Observable.just<PendingResponse<MiscOptionsViewState?>>(PendingResponse.Completed(miscOptionsState))
    }

    /**
     * Mirrors unmarkAsLost and differs only in the logged action value. The returned state is the
     * unchanged miscOptionsState.
     */
    override fun markAsLost(): Observable<PendingResponse<MiscOptionsViewState?>> {
        Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
            .apply { bundle.put("action", "mark_phone_as_lost") }
            .apply { put("tile_id", getTile()?.id) }
            .send()
        return Observable.just<PendingResponse<MiscOptionsViewState?>>(PendingResponse.Completed(miscOptionsState))
    }
}
