/*
 * Runs the detail screen for a single tracker on top of DetailsMainPresenterBase and pushes
 * results to a DetailsMainView. A find request enters through displayMessage. That call either
 * hands off to the view's UWB find or falls through to showMessage, which sets the volume, rings
 * the tile and sends analytics. onCreate and onResume attach debug-only streams of distance
 * readings and tile events, tied to the lifecycle or to viewDisposables. Every view call goes
 * through view?. and is skipped until bind has stored a view.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.garnoto.tile.ar.ArFeatureManager
import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.trackers.TimeToRingTracker
import com.garnoto.tile.volumecontrol.VolumeControl
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.logEventWithDefaults
import com.pelsaza.android.ble.TileEventBus
import com.pelsaza.android.ble.scan.scanner.ScannedDeviceTracker
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.uwb.TileUwbClient
import com.pelsaza.android.uwb.retrieveCapabilities
import com.pelsaza.core.find.DcsConnectivityTracker
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.formatOneDecimal
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Parameters without val are forwarded to the base class, and the body reaches nodeCache,
 * tileSubject, tileSchedulers and the rest through the base's members of those names.
 */
class DetailsMainTilePresenter(
    nodeId: String,
    tileSubject: BehaviorSubject<Tile>,
    nodeCache: NodeCache,
    defaultAssetDelegate: DefaultAssetDelegate,
    tileLocationRepository: TileLocationRepository,
    workExecutor: Executor,
    private val timeToRingTracker: TimeToRingTracker,
    tilesListeners: TilesListeners,
    uiHandler: Handler,
    nodeIconHelper: NodeIconHelper,
    tileStateManagerFactory: TileStateManagerFactory,
    tileSchedulers: TileSchedulers,
    private val productCatalog: ProductCatalog,
    private val tileRingDelegate: TileRingDelegate,
    private val tileEventBus: TileEventBus,
    private val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    private val arFeatureManager: ArFeatureManager,
    private val tileUwbClient: TileUwbClient,
    private val dcsConnectivityTracker: DcsConnectivityTracker,
    private val scannedDeviceTracker: ScannedDeviceTracker,
) : DetailsMainPresenterBase(
    nodeId = nodeId,
    tileSubject = tileSubject,
    nodeCache = nodeCache,
    defaultAssetDelegate = defaultAssetDelegate,
    tileLocationRepository = tileLocationRepository,
    tilesListeners = tilesListeners,
    workExecutor = workExecutor,
    uiHandler = uiHandler,
    nodeIconHelper = nodeIconHelper,
    tileStateManagerFactory = tileStateManagerFactory,
    tileSchedulers = tileSchedulers,
) {

    override fun onResume() {
        super.onResume()

        // The tile-event stream is subscribed only with the debug option on. Events for other
        // tiles are dropped by comparing tileId with the current id, and the empty onError keeps a
        // stream error from being raised as unhandled.
        if (debugOptionsFeatureManager.getBoolean("show_ods_debug_info")) {
            tileEventBus.value
                .observeOn(tileSchedulers.mainThread())
                .subscribeBy(
                    onError = {},
                    onNext = { tileEvent ->
                        if (getCurrentTileId() == tileEvent.tileId) {
                            view?.onTileEvent(tileEvent)
                        }
                    })
                .addTo(viewDisposables)
        }
    }

    /**
     * True only when the catalog reports MUTUALLY_EXCLUSIVE_MINOR_LINES for the current tile's
     * product code; with no tile, a null code is passed to the catalog.
     */
    override val isLocationAvailable: Boolean
        get() = productCatalog.hasCapability(
            productCode = tileSubject.value?.productCode,
            capability = Product.Capability.MUTUALLY_EXCLUSIVE_MINOR_LINES
        )

    /**
     * Resolves the current tile from the cache, sets its volume to message (or to the tile's
     * default when message is null), rings it, starts ring timing and sends analytics. Nothing
     * happens if there is no current id or the cache lacks the tile.
     */
    override fun showMessage(message: String?) {
        super.showMessage(message)

        Timber.i("onActionFind: volume=$message")
        getCurrentTileId()?.let { currentTileId ->
            nodeCache.getTileById(currentTileId)?.let { tile ->
                val volumePresetName = VolumeControl.presetNameFor(tile.defaultVolume)
                val volumePreset = message ?: tile.defaultVolume
                nodeCache.setVolume(currentTileId, volumePreset)
                tileRingDelegate.ringTile(currentTileId, false)
                // Timing starts after the ring request and is labelled with the screen name as its
                // source.
                timeToRingTracker.startTracking(currentTileId, "Detail Screen")
                // The event's action is the preset name derived from the tile's default volume,
                // not from message.
                Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B").apply {
                    bundle.put("action", volumePresetName)
                    bundle.put("tile_id", currentTileId)
                }.send()

                // Connectivity tracking here uses the presenter's nodeId rather than
                // currentTileId.
                dcsConnectivityTracker.trackFind(nodeId)
            }
        }
    }

    /**
     * All three checks, the two feature flags and the product's IS_ULTRA_WIDE_BAND capability,
     * must pass before device capabilities are queried. Otherwise, or when no UWB device is
     * reported, it falls back to showMessage with the same message.
     */
    override fun displayMessage(message: String?) {
        val showUwbFind = arFeatureManager.isChangeEmailEnabled() &&
            arFeatureManager.getBoolean("enable_2d_find") &&
            productCatalog.hasCapability(tileSubject.value?.productCode, Product.Capability.IS_ULTRA_WIDE_BAND)

        if (showUwbFind) {
            // The capability query answers asynchronously, and its disposable is added to
            // viewDisposables so it is released with the other view subscriptions.
            tileUwbClient
                .retrieveCapabilities(tileSchedulers) { capabilities ->
                    if (capabilities.isUwbDeviceAvailable) {
                        view?.showUwbFind(tileId = getCurrentTileId())
                    } else {
                        showMessage(message = message)
                    }
                }
                .addTo(viewDisposables)
        } else {
            showMessage(message = message)
        }
    }

    /**
     * Logs which notify-when-found action was taken, then opens the flow. For example, NWF_OFF
     * logs notify_when_found_is_on and any other value logs turn_off_notify_when_found. Both
     * arguments must be non-null, as the !! casts throw otherwise.
     */
    override fun openContactOwner(flow: ContactOwnerFlow?, source: CtoSource?) {
        val actionName = if (flow == ContactOwnerFlow.NWF_OFF) {
            "notify_when_found_is_on"
        } else {
            "turn_off_notify_when_found"
        }
        Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
            .apply {
                bundle.put("action", actionName)
                put("tile_id", getCurrentTileId())
            }
            .send()
        view?.showContactOwnerFlow(flow!!, source!!)
    }

    /**
     * Records a details-screen view for the given tile id.
     */
    override fun logTileId(tileId: String) {
        dcsConnectivityTracker.trackScreen(tileId, DcsConnectivityTracker.Screen.DETAILS)
    }

    /**
     * Sends an unable-to-connect analytics event. It then shows the unable-to-connect view when
     * the tile's product group is known and not tileManufactured, and otherwise the days since the
     * last location's end timestamp.
     */
    override fun onClockTick(clock: TileClock?, tileId: String) {
        logEventWithDefaults("DID_TAKE_ACTION_DETAILS_SCREEN") {
            bundle.put("action", "DID_TAP_UNABLE_TO_CONNECT")
            bundle.put("tile_uuid", tileId)
        }
        val tile = nodeCache.getTileById(tileId)
        val productGroup = productCatalog.getProductGroupByProductCode(tile?.productCode)

        if (productGroup != null && productGroup.tileManufactured.not()) {
            view?.showUnableToConnect()
        } else {
            // With no stored location for the tile, nothing is shown.
            tileLocationRepository.getTileLocation(tileId)?.let { timeRange ->
                val timeDiff = timeRange.endTimestamp
                // clock is dereferenced only on this branch, so a null clock throws only when a
                // location exists.
                val nowMs = clock!!.currentTimeMillis()
                val deltaMs = nowMs - timeDiff
                // The conversion truncates: a delta of 169,200,000 ms (47 hours) gives 1 day.
                val days = TimeUnit.DAYS.convert(deltaMs, TimeUnit.MILLISECONDS)

                view?.showLastSeenDays(days)
            }
        }
    }

    /**
     * Tag-type tiles skip all setup here; everything else gets connectivity tracking.
     */
    override fun onCreate() {
        val tile = nodeCache.getTileById(getCurrentTileId())
        // A missing tile is not treated as a tag, so tracking still runs with a null product code.
        if (tile?.isTagType() == true) {
            return
        }
        dcsConnectivityTracker.trackTile(getCurrentTileId(), tile?.productCode)

        // With the debug option on, distance readings are collected only while RESUMED and restart
        // on each resume; each one is formatted to one decimal before reaching the view.
        if (debugOptionsFeatureManager.getBoolean("show_ods_debug_info")) {
            lifecycle?.let { lifecycle ->
                lifecycle.coroutineScope.launch {
                    // lifecycle is read again inside the coroutine, so if it has become null the
                    // block does nothing.
                    this@DetailsMainTilePresenter.lifecycle?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        scannedDeviceTracker.ddrFlow.collect { ddr ->
                            view?.showDistance(ddr.toFloat().formatOneDecimal())
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigns view again after the base bind; every view call in this presenter is skipped while
     * it is null.
     */
    override fun bind(view: DetailsMainView, lifecycle: Lifecycle) {
        super.bind(view, lifecycle)

        this.view = view
    }
}
