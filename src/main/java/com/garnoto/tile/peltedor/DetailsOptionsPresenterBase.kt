/*
 * Presenter base for a tile's details options screen. It turns tile emissions from `tileSubject`
 * into view updates for share, smart-alerts, last-seen location and out-of-range state. `onResume`
 * follows each tile's detail-state stream, and `enableView` follows the activated node from
 * `nodeRepository`. Both paths feed `updateOptionsState`, which compares new states with the
 * cached ones before pushing them to `view`. `onPause` clears that cache, so the next update
 * pushes every state again.
 */
package com.garnoto.tile.peltedor

import app.analytics.ComposeUtils
import android.location.Address
import android.os.Handler
import app.tasks.callbacks.DeferredActionWrapper
import com.garnoto.tile.geo.GeoTarget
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
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.TwhUtils
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.TileBundle
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.Executor

/**
 * Most collaborators are exposed as public vals, so helper classes such as the protect-state
 * callback and `MarkAsLostListener` can read the presenter's state and view through a reference to
 * it.
 */
abstract class DetailsOptionsPresenterBase(
    val tileSubject: BehaviorSubject<Tile>,
    private val tileStateManagerFactory: TileStateManagerFactory,
    val lostTileDelegate: LostTileDelegate,
    private val nodeCache: NodeCache,
    private val tileLocationRepository: TileLocationRepository,
    private val geocoderDelegate: GeocoderDelegate,
    private val geoUtils: GeoUtils,
    val uiHandler: Handler,
    private val leftBehindManager: LeftBehindManager,
    val productCatalog: ProductCatalog,
    val songManager: CustomizableSongDelegate,
    val reverseRingHelper: ReverseRingHelper,
    private val workExecutor: Executor,
    val nodeShareHelper: NodeShareHelper,
    private val smartAlertsUIHelper: SmartAlertsUIHelper,
    val lirFeatureManager: LirFeatureManager,
    val lirManager: LirManager,
    val tileUuid: String?,
    private val nodeRepository: NodeRepository,
    val tileSchedulers: TileSchedulers,
    private val tileDeviceCache: TileDeviceCache,
    private val authenticationDelegate: AuthenticationDelegate
) : DetailsOptionsPresenter() {
    /**
     * Used only by `enableView`, which clears it before adding, so repeated `enableView` calls
     * leave one node subscription rather than stacking them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds a view that is waiting to be attached; `enableView` moves it into `view` and nulls
     * this field, so the hand-over happens once.
     */
    var detailsOptionsView: DetailsOptionsView? = null
    /**
     * Last share state pushed to the view; null means nothing has been pushed yet, so the next
     * computed state, which is never null, is always sent.
     */
    var shareOptionState: ShareOptionViewState? = null
    var smartAlertsOptionState: SmartAlertsOptionViewState? = null
    /**
     * Read by `MarkAsLostListener` on success; in this class it is only ever cleared, in
     * `onPause`.
     */
    var miscOptionsState: MiscOptionsViewState? = null
    /**
     * Last LIR coverage status seen by the protect-state callback, which compares against it to
     * decide whether to log an analytics event.
     */
    var protectStatus: Tile.ProtectStatus? = null
    /**
     * Looked up once from `tileUuid` at construction and never refreshed here; both subscriptions
     * pass this same node into `updateOptionsState`.
     */
    private val tileNode = nodeCache.findNodeById(tileUuid)

    /**
     * Clearing the cached states forces `updateOptionsState` to push every state again after
     * resume, even if nothing changed while paused.
     */
    override fun onPause() {
        super.onPause()
        shareOptionState = null
        smartAlertsOptionState = null
        miscOptionsState = null
    }

    /**
     * For each tile emission, this first adjusts visibility by tile type and then switches to that
     * tile's detail-state stream. On the main thread, each detail state refreshes the option
     * states and chooses a view mode from the state's ordinal.
     */
    open fun onResume() {
        compositeDisposable.add(
            tileSubject
                .map { tile ->
                    val stateManager = tileStateManagerFactory.getStateManager(tile)
                    // Only phone tiles and tag tiles trigger a view call here; any other type just
                    // passes its state manager through.
                    when {
                        tile.isPhoneTileType() -> view?.updateOptionsVisibility(stateManager.isPhoneTile(tile))
                        tile.isTagType() -> {
                            // The contact-info-missing label is shown when the account's universal
                            // contact info is empty.
                            val showVisibilityLabel = authenticationDelegate.universalContactInfo.isEmpty()
                            view?.setContactInfoMissing(showVisibilityLabel)
                        }
                    }
                    // switchMap drops the earlier inner stream, so only the latest tile's
                    // detail-state subscription stays active.
                    stateManager
                }
                .switchMap { it.observeDetailState() }
                .observeOn(tileSchedulers.mainThread())
                .subscribe({ detailTileState ->
                    val (tileId, newTileDetailState) = detailTileState
                    Timber.d("[tid=$tileId] onDetailStateUpdated - newTileDetailState=$newTileDetailState")
                    // The tile is re-read from the cache by the emitted id. If it is missing,
                    // option states are not refreshed and the tile-dependent branches below do
                    // nothing, but the else branch still resets the options.
                    val tile = nodeCache.getTileById(tileId)
                    tile?.let {
                        updateOptionsState(tileNode, it)
                        Timber.d("onDetailStateUpdated - isSomeoneElseConnected = ${it.isSomeoneElseConnected}, " +
                                "currentlyConnectedDevice = ${it.currentlyConnectedDevice}")
                    }
                    view?.let { view ->
                        // Branches are grouped by the detail state's position in TileDetailState
                        when (newTileDetailState.ordinal) {
                            // These ordinals show the out-of-range view and the lost state, then
                            // try to resolve the last known location into an address.
                            0, 1, 8, 9, 10, 11, 12 -> {
                                tile?.let {
                                    view.showOutOfRangeView(it.nodeType)
                                    view.setLostState(it.isLost, it.isPhoneTileType())

                                    val lastLocation = tileLocationRepository.getTileLocation(it.id)
                                    if (lastLocation == null || !LocationUtils.isValidLocation(lastLocation)) {
                                        // Leaves only the geocoding step; the out-of-range view
                                        // and lost state have already been applied.
                                        return@let
                                    }

                                    val lat: Double = lastLocation.latitude
                                    val lon: Double = lastLocation.longitude

                                    // Resolution is asynchronous. The callback reads `view` again
                                    // when the address arrives, so a view that has become null by
                                    // then is skipped.
                                    geocoderDelegate.requestAddress(
                                        lat,
                                        lon,
                                        object : GeoTarget {
                                            override fun onAddressResolved(address: Address) {
                                                val addressLines = ArrayList<String>()
                                                GeoUtils.getStreetAddress(address)?.let { line -> addressLines.add(line) }
                                                GeoUtils.getCityAndRegion(address)?.let { line -> addressLines.add(line) }
                                                // The street line comes before the city/region line
                                                // when both exist. If the join yields null, no
                                                // last-seen location is set.
                                                GeoUtils.joinAddressParts(addressLines)?.let { addressText ->
                                                    val tileDevice = tileDeviceCache.findTileDevice(null, it.id)
                                                    this@DetailsOptionsPresenterBase.view?.setLastSeenLocation(tileDevice, lastLocation, addressText)
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                            // For these ordinals the view only focuses the tile's node-type view.
                            3, 4, 5, 6 -> {
                                tile?.let { view.focusNodeTypeView(it.nodeType) }
                            }
                            else -> view.resetOptions()
                        }
                    }
                })
        )
    }

    /**
     * Attaches any pending `detailsOptionsView` as the active view, then restarts the subscription
     * to the activated node behind the current tile.
     */
    open fun enableView() {
        detailsOptionsView?.let {
            view = it
            detailsOptionsView = null
        }

        disposables.clear()
        // `switchMap` keeps only the newest tile's repository stream. A None result means no
        // matching activated node, and the view is asked to finish.
        disposables.add(
            tileSubject.switchMap { tile -> nodeRepository.observeTile(tile.id, Node.Status.ACTIVATED, true) }
                .observeOn(tileSchedulers.mainThread())
                .subscribe({ optional ->
                    when (optional) {
                        is Optional.Some -> updateOptionsState(tileNode, optional.element)
                        is Optional.None -> view?.onFinish()
                    }
                })
        )
    }

    /**
     * Returns null when `tileSubject` has not emitted yet.
     */
    fun getTile(): Tile? {
        return tileSubject.value
    }

    /**
     * Logs a details-screen user action; `tile_id` is null when no tile has been emitted.
     */
    open fun sendDetailsAction(action: String?) {
        val event: DcsEvent = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
        val bundle: TileBundle = event.bundle
        event.put("action", action)
        val tile = getTile()
        event.put("tile_id", tile?.id)
        event.send()
    }

    /**
     * Logs the action as "smart_alerts" together with `source`. The `action` argument is not
     * logged; it is only forwarded to `openSmartAlerts`.
     */
    fun sendSmartAlertAction(source: String?, action: String?) {
        val event: DcsEvent = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
        val bundle: TileBundle = event.bundle
        event.put("action", "smart_alerts")
        event.put("source", source)
        val tile = getTile()
        event.put("tile_id", tile?.id)
        event.send()
        view?.openSmartAlerts(action)
    }

    /**
     * With a tile, subscribers first get `InProgress` from `startWith` and then whatever the
     * wrapper emits. A null tile yields a single `InvalidTile` failure.
     */
    fun updateMarkAsLost(tile: Tile?, markLost: Boolean): Observable<PendingResponse<MiscOptionsViewState?>> {
        if (tile != null) {
            return Observable.create(DeferredActionWrapper(this, tile, markLost) as ObservableOnSubscribe<PendingResponse<MiscOptionsViewState?>>).startWith(PendingResponse.InProgress())
        } else {
            return Observable.just(PendingResponse.Failure<MiscOptionsViewState?>(PendingResponseError.InvalidTile))
        }
    }

    /**
     * The share state is `Unsharable` when the node is null, is not a `Tile`, is dead, is a tag or
     * TWH tile, or its product lacks `CAN_SHARE_PRODUCT`. Otherwise it is `Sharable`, built from
     * the share helper's grantee and granter data.
     */
    fun updateOptionsState(tileNodeType: Node?, associatedTile: Tile?) {
        var newShareOptionViewState: ShareOptionViewState?
        val node = tileNodeType
        if (node != null) {
            val tile: Tile? = node as? Tile
            if (tile == null || tile.isDead) {
                newShareOptionViewState = ShareOptionViewState.Unsharable
            } else {
                if (tile.isTagType() || TwhUtils.isTwhTile(node)) {
                    newShareOptionViewState = ShareOptionViewState.Unsharable
                } else if (!productCatalog.hasCapability(tile.productCode, Product.Capability.CAN_SHARE_PRODUCT)) {
                    newShareOptionViewState = ShareOptionViewState.Unsharable
                } else {
                    // `tile` is `node` cast, so `robinTileUuid`, `tile.id` and `node.id` are the
                    // same id, and the three `isGrantee` results below are equal.
                    val robinTileUuid = tile.id
                    val shareHelper = nodeShareHelper
                    val showMusicMenuItem = shareHelper.isGrantee(robinTileUuid)
                    val showLirMenuItem = shareHelper.isGrantee(tile.id)
                    val isViewerOnlyShare = shareHelper.isGrantee(node.id)
                    // A grantee uses the single email from `getEmail`; otherwise the first of
                    // `getEmails` is used. If none is found, the initials are built from "".
                    val variable = when (isViewerOnlyShare) {
                        true -> shareHelper.getEmail(node.id)
                        false -> shareHelper.getEmails(node.id).firstOrNull()
                    } ?: ""

                    val shareeInitials = GeneralUtils.getInitialsForName(variable)
                    val showUnshareMenuItem = shareHelper.isGrantee(tile.id) || shareHelper.isGranter(tile.id)
                    // This is a count, not a flag: 0 for a grantee, otherwise the number of share
                    // emails, so a granter with two emails gives 2.
                    val showShareMenuItem = if (shareHelper.isGrantee(tile.id)) 0 else shareHelper.getEmails(tile.id).size
                    newShareOptionViewState = ShareOptionViewState.Sharable(
                        showMusicMenuItem,
                        showLirMenuItem,
                        shareeInitials,
                        showShareMenuItem,
                        showUnshareMenuItem
                    )
                }
            }
        } else {
            newShareOptionViewState = ShareOptionViewState.Unsharable
        }

        // Relies on state equality, so an unchanged state causes no view call.
        if (newShareOptionViewState != shareOptionState) {
            shareOptionState = newShareOptionViewState
            view?.setShareOptionState(newShareOptionViewState)
        }

        // Unlike `tileNode`, the node is looked up again on every call. `isSemaphore` is true for
        // phone or tag types and false when nothing is cached.
        val cachedNode = nodeCache.findNodeById(tileUuid)
        val isSemaphore = cachedNode?.isPhoneTileType() ?: false || cachedNode?.isTagType() ?: false
        val newSmartAlertsOptionsViewState = SmartAlertsOptionViewState(
            smartAlertsUIHelper.isSmartAlertsAvailable(isSemaphore),
            smartAlertsUIHelper.isSmartAlertEnabled(tileUuid),
            smartAlertsUIHelper.isJapanLeftBehindActive(),
            smartAlertsUIHelper.isLeftBehindAvailable(isSemaphore),
            leftBehindManager.isSetup()
        )

        if (newSmartAlertsOptionsViewState != smartAlertsOptionState) {
            smartAlertsOptionState = newSmartAlertsOptionsViewState
            view?.setSmartAlertsOptionState(newSmartAlertsOptionsViewState)
        }

        // Both are queued on `workExecutor`, so this method returns without waiting.
        // `associatedTile` is sent with one action code and the node with another.
        workExecutor.execute(DetailsActionRunnable(7, this, associatedTile))
        workExecutor.execute(DetailsActionRunnable(6, this, tileNodeType))
    }

}
