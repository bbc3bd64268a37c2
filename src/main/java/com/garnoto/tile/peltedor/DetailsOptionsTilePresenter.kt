package com.garnoto.tile.peltedor

import android.os.Handler
import androidx.fragment.app.Fragment
import com.garnoto.tile.ar.ArFeatureManager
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
import com.pelsaza.android.ar.TileFindFlow
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor

/**
 * Presenter for Tiles that are neither phones nor tags. The constructor takes the arguments in the
 * order of DetailsOptionsPresenterFactory's fields and hands them to the base in its own order.
 * Mark and unmark as lost go through the base updateMarkAsLost with the current tile. The find and
 * AR rows open their flows through the host's injected tileFindLauncher.
 */
class DetailsOptionsTilePresenter(
    uiHandler: Handler,
    val arFeatureManager: ArFeatureManager,
    geoUtils: GeoUtils,
    geocoderDelegate: GeocoderDelegate,
    leftBehindManager: LeftBehindManager,
    lirFeatureManager: LirFeatureManager,
    lirManager: LirManager,
    tileLocationRepository: TileLocationRepository,
    lostTileDelegate: LostTileDelegate,
    smartAlertsUIHelper: SmartAlertsUIHelper,
    songManager: CustomizableSongDelegate,
    reverseRingHelper: ReverseRingHelper,
    tileDeviceCache: TileDeviceCache,
    nodeCache: NodeCache,
    nodeRepository: NodeRepository,
    nodeShareHelper: NodeShareHelper,
    tileStateManagerFactory: TileStateManagerFactory,
    authenticationDelegate: AuthenticationDelegate,
    val tileClock: TileClock,
    productCatalog: ProductCatalog,
    tileSchedulers: TileSchedulers,
    tileSubject: BehaviorSubject<Tile>,
    tileUuid: String?,
    workExecutor: Executor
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
     * The AR entries follow the AR feature flag, the find entries the 2D find flag.
     */
    override fun enableView() {
        super.enableView()
        view?.setOptionsEnabled(
            arFeatureManager.getBoolean(ArFeatureManager.FIELD_ENABLE),
            arFeatureManager.getBoolean(ArFeatureManager.FIELD_ENABLE_2D_FIND)
        )
    }

    override fun unmarkAsLost(): Observable<PendingResponse<MiscOptionsViewState?>> = updateMarkAsLost(getTile(), false)

    override fun markAsLost(): Observable<PendingResponse<MiscOptionsViewState?>> = updateMarkAsLost(getTile(), true)

    /**
     * The details screen that hosts the sheet, or null once the sheet has no view or host.
     */
    private fun host(): PelteDorActivity? = (view as? Fragment)?.activity as? PelteDorActivity

    private fun launchFind(tileFindFlow: TileFindFlow) {
        val activity = host() ?: return
        activity.tileFindLauncher.launch(activity, tileFindFlow)
    }

    override fun onFind2DClicked() = launchFind(TileFindFlow.TWO_D_FINDING_LEGACY)

    override fun onFind2DV2Clicked() = launchFind(TileFindFlow.TWO_D_FINDING)

    override fun onArFindDiagnosticsClicked() = launchFind(TileFindFlow.DIAGNOSTICS)

    override fun onArDiagnosticsConfigClicked() = launchFind(TileFindFlow.PROTOTYPE_AR_CONFIG)

    override fun onArDiagnosticsClicked() = launchFind(TileFindFlow.PROTOTYPE_AR)

    /**
     * No file holds a UWB log archive, so the share goes out without one: DetailsActionRunnable's
     * share branch then tells the user there is no log file.
     */
    override fun onShareUwbLogClicked() {
        val activity = host() ?: return
        uiHandler.post(DetailsActionRunnable(9, null, activity))
    }
}
