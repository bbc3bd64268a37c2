/*
 * Holds, as public properties, every dependency needed to build a details-options presenter, plus
 * a few extras such as arFeatureManager, tileClock and nodeId. It has no logic of its own: callers
 * read the fields and pass them on. The one field that isn't a plain constructor val is
 * nodeShareHelper. It is received as the concrete NodeShareHelperImpl but exposed only through the
 * NodeShareHelper interface.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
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
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor

class DetailsOptionsPresenterFactory(
    val uiHandler: Handler,
    val arFeatureManager: ArFeatureManager,
    val geoUtils: GeoUtils,
    val geocoderDelegate: GeocoderDelegate,
    val leftBehindManager: LeftBehindManager,
    val lirFeatureManager: LirFeatureManager,
    val lirManager: LirManager,
    val tileLocationRepository: TileLocationRepository,
    val lostTileDelegate: LostTileDelegate,
    val smartAlertsUIHelper: SmartAlertsUIHelper,
    val songManager: CustomizableSongDelegate,
    val reverseRingHelper: ReverseRingHelper,
    val tileDeviceCache: TileDeviceCache,
    val nodeCache: NodeCache,
    val nodeRepository: NodeRepository,
    nodeShareHelper: NodeShareHelperImpl,
    val tileStateManagerFactory: TileStateManagerFactory,
    val authenticationDelegate: AuthenticationDelegate,
    val tileClock: TileClock,
    val productCatalog: ProductCatalog,
    val tileSchedulers: TileSchedulers,
    val tileSubject: BehaviorSubject<Tile>,
    val nodeId: String?,
    val workExecutor: Executor
) {
    /**
     * The constructor parameter is not a val, so this property is the only way to reach it. Typing
     * it as the interface means readers of the factory depend on NodeShareHelper, not on
     * NodeShareHelperImpl.
     */
    val nodeShareHelper: NodeShareHelper = nodeShareHelper
}
