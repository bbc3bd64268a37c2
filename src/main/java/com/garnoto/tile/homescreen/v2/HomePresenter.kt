/*
 * Builds and drives the home screen list. onCreate maps each emitted node state into a
 * HomeNodeViewState covering icon, find button, address, lost, badge, battery, LIR and
 * missing-earbud parts, combines that list with the info cards and submits both, plus one
 * add-a-tile row, to three adapters joined in concatAdapter. onResume starts connectivity
 * tracking, shows at most one restore-coverage dialog per recovery result when LIR is enabled,
 * registers the node-count observer and syncs the protect-status map; onPause unregisters the
 * observer. This presenter is the adapters' listener, so clicks come back here and are logged as
 * analytics events before going to the view, ring delegate or nodeHelper.
 */
package com.garnoto.tile.homescreen.v2

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.geo.RegionIdentifierManager
import com.garnoto.tile.homescreen.v2.info.HomeCardProvider
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.nodestate.NodeStateProvider
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.utils.TileUtils
import com.garnoto.tile.volumecontrol.VolumeControl
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.find.DcsConnectivityTracker
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.mapEach
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Receives all collaborators by injection and implements HomeAdapterListener, so the three
 * adapters call back into the click handlers below.
 */
class HomePresenter @Inject constructor(
    private val homeAdapterWrapper: HomeAdapterWrapper,
    private val nodeStateProvider: NodeStateProvider,
    private val tileSchedulers: TileSchedulers,
    private val homeNodeStateFactory: HomeNodeStateFactory,
    private val tileRingDelegate: TileRingDelegate,
    private val homeCardProvider: HomeCardProvider,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val lirManager: LirManager,
    private val regionIdentifierManager: RegionIdentifierManager,
    private val executor: Executor,
    private val nodeHelper: NodeHelper,
    private val lirFeatureManager: LirFeatureManager,
    private val batteryRecoveryManager: BatteryRecoveryManager,
    private val dcsConnectivityTracker: DcsConnectivityTracker,
) : BaseLifecyclePresenter<HomeView>(),
    HomeAdapterListener {

    /**
     * Registered on concatAdapter between onResume and onPause, so the view hears about list-size
     * changes only while resumed.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        // An insert starting at 0 reports 0, e.g. 3 items inserted at 0 gives
        // onNodeCountChanged(0), while an insert at position 5 reports nothing.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only report changes that start at the first position
            if (positionStart == 0) view?.onNodeCountChanged(0)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // Passes the smaller of start and count, e.g. removing 2 items from position 5 reports
            // 2 and removing from position 0 reports 0.
            view?.onNodeCountChanged(minOf(positionStart, itemCount))
        }
    }

    /**
     * Public, unlike the other fields; it is the adapter the observer is attached to in onResume.
     */
    val concatAdapter = homeAdapterWrapper.concatAdapter
    private val nodeAdapterRef = homeAdapterWrapper.nodeAdapterRef

    init {
        // The list's clicks (node cards, info cards, the add-a-tile row) come to this presenter.
        homeAdapterWrapper.homeNodeAdapter.listener = this
        homeAdapterWrapper.homeCardAdapter.listener = this
        homeAdapterWrapper.addATileAdapter.listener = this
    }

    /**
     * Pairs with the registration in onResume, so each resume/pause cycle adds and removes exactly
     * one registration of the same observer.
     */
    override fun onPause() {
        concatAdapter.unregisterAdapterDataObserver(observer)
    }

    /**
     * Runs on every resume, so the recovery check, observer registration and protect-status sync
     * repeat each time the screen comes back.
     */
    override fun onResume() {
        dcsConnectivityTracker.start()

        if (lirFeatureManager.isFeatureEnabled()) {
            // Loads recovery data before subscribing to it; when the LIR feature is off, neither
            // step runs and no dialog can appear.
            batteryRecoveryManager.load()

            // The result maps each recovery state to its nodes, and missing states become empty
            // lists; only the first non-empty state in the order request, recovered, expired shows
            // a dialog, e.g. RECOVERED [a] plus EXPIRED [b] shows only RECOVER for a, and errors
            // are dropped silently.
            batteryRecoveryManager.observeRecoveries()
                .observeOn(tileSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onSuccess = {
                        val requested = it[BatteryRecoveryData.State.START_REQUEST].orEmpty()
                        val recovered = it[BatteryRecoveryData.State.RECOVERED].orEmpty()
                        val expired = it[BatteryRecoveryData.State.EXPIRED].orEmpty()

                        if (requested.isNotEmpty()) {
                            // Only the nodes of the chosen state are passed, so only those are
                            // marked as shown.
                            showRestoreCoverageDialog(requested, LirRestoreCoverageDialogType.REQUEST)
                        } else if (recovered.isNotEmpty()) {
                            showRestoreCoverageDialog(recovered, LirRestoreCoverageDialogType.RECOVER)
                        } else if (expired.isNotEmpty()) {
                            showRestoreCoverageDialog(expired, LirRestoreCoverageDialogType.FAILED)
                        }
                    }
                ).also { viewDisposables.add(it) }
        }

        // Registered after the recovery subscription; onPause removes it.
        concatAdapter.registerAdapterDataObserver(observer)

        lirManager.syncProtectStatusMap()
    }

    /**
     * Sets up the whole list pipeline once; its subscription goes into disposables rather than
     * viewDisposables.
     */
    override fun onCreate() {
        lifecycle?.addObserver(homeCardProvider.lifecycleObserver)
        // mapEach turns every emitted list of node states into a list of HomeNodeViewState, one
        // per node, in the same order.
        val nodeStates = nodeStateProvider.nodeStateObservable.mapEach {
            val tileState = it.tileState

            // Nodes may come without a tile, so the tile is nullable wherever needed
            val tile = tileState.tile
            // Nodes without a tile fall back to the "LOUD" volume string, which onNodeMenuClicked
            // later passes to the ring delegate.
            val ringState: String = tile?.defaultVolume ?: "LOUD"
            val node = it.node

            // Tile-less nodes get no image; otherwise the node's own image is used unless a
            // missing-earbud state exists, in which case the tile's image is used.
            val imageRequester = if (tile == null) null else {
                val missingEarbudViewState =
                    homeNodeStateFactory.createMissingEarbudViewState(node, tile)

                if (missingEarbudViewState == null) {
                    homeNodeStateFactory.nodeIconHelper.getNodeImageRequester(node)
                } else {
                    homeNodeStateFactory.nodeIconHelper.getNodeImageRequester(tile)
                }
            }

            // tileId is the empty string for tile-less nodes, while id is always the node id.
            val nodeViewState = NodeViewState(
                id = node.id,
                tileId = tile?.id ?: "",
                name = node.name,
                volume = ringState,
                archetypeCode = node.archetypeCode,
                productCode = node.productCode,
                imageRequester = imageRequester
            )

            // The button needs both the left-behind feature and per-node eligibility.
            val showMurninButton =
                homeNodeStateFactory.leftBehindHeimdall.isLeftBehindEnabled() &&
                        homeNodeStateFactory.eligibleTileProvider.isEligible(node.id)

            // Sharing counts as active whether this user is grantee or granter of the node.
            val sharingActive =
                homeNodeStateFactory.nodeShareHelper.isGrantee(node.id) || homeNodeStateFactory.nodeShareHelper.isGranter(
                    node.id
                )
            val badgeViewState = BadgeViewState(
                showMurninButton = showMurninButton,
                sharingActive = sharingActive,
            )

            // Only Tile nodes map a renewal status; HEALTHY and non-Tile nodes yield null, which
            // means no replace-tile prompt.
            val replaceTileViewState = if (node is Tile) {
                when (node.renewalStatus) {
                    Tile.RenewalStatus.HEALTHY -> null
                    Tile.RenewalStatus.DEAD -> ReplaceTileViewState.DeadBattery
                    Tile.RenewalStatus.LOW -> ReplaceTileViewState.LowBattery
                }
            } else null

            // An unknown (null) battery status is treated like HEALTHY and yields no battery
            // prompt.
            val replaceBatteryViewState = when (homeNodeStateFactory.replacementsLauncher.replacementsManager.getBatteryStatus(node.id)) {
                null, Tile.BatteryStatus.HEALTHY -> null
                Tile.BatteryStatus.DEAD -> ReplaceBatteryViewState.DeadBattery
                Tile.BatteryStatus.LOW -> ReplaceBatteryViewState.LowBattery
            }

            // Needs all four: LIR enabled, not a phone tile, not a shared-in node, and a protect
            // status that shows the badge.
            val showLirBanner = homeNodeStateFactory.lirManager.isLirFeatureEnabled() &&
                    !node.isPhoneTileType() &&
                    !homeNodeStateFactory.nodeShareHelper.isGrantee(node.id) &&
                    Tile.ProtectStatus.showProtectBadge(it.protectStatus)

            val tileDevice = tileState.tileDevice
            // A node with no device counts as disconnected.
            val isTileConnected = tileDevice?.connected ?: false

            val isRetailerOptedOutByTileApp = it.protectStatus == Tile.ProtectStatus.CANCELLED

            val isRecoveringLirBatteryFailure = it.batteryRecoveryState == BatteryRecoveryData.State.START_REQUEST || it.batteryRecoveryState == BatteryRecoveryData.State.IN_PROGRESS

            // True only when the device is disconnected, protect status is CANCELLED and no
            // recovery is requested or running, e.g. a disconnected CANCELLED tile in IN_PROGRESS
            // recovery gives false.
            val isLirFeatureFlagEnabled = !isTileConnected && isRetailerOptedOutByTileApp && !isRecoveringLirBatteryFailure

            val showLirBadge = if (showLirBanner) {
                LirViewState.ProtectBadgeStatus.ON
            } else {
                LirViewState.ProtectBadgeStatus.HIDDEN
            }

            // Both variants carry the same badge status; the flag above only decides which variant
            // is built.
            val lirViewState = if (isLirFeatureFlagEnabled) {
                LirViewState.AttentionBox(showLirBadge)
            } else {
                LirViewState.LirStatus(showLirBadge)
            }

            // Defaults describe a disconnected node with a hidden find button and empty texts;
            // tile-less nodes keep all of these.
            var iconViewState: IconViewState = IconViewState.DisconnectedViewState

            var findButtonViewState: FindButtonViewState = FindButtonViewState.HIDDEN

            var statusViewState = StatusViewState("")

            var addressViewState = AddressViewState("")

            var lastSeenViewState = LastSeenViewState("")

            var actionLinkState = ActionLinkState("", ActionLinkType.UNKNOWN)

            var timestampSecondaryText = ""

            val tileClock = homeNodeStateFactory.tileClock
            val tileLocation = tileState.tileLocation
            // Three exclusive cases follow: this phone's own tile, a tag-type tile, then every
            // other tile by connection and location.
            if (tile != null) {
                val persistenceDelegate = homeNodeStateFactory.persistenceDelegate
                val migratoryPhoneTileUuid = persistenceDelegate.migratoryPhoneTileUuid
                // A non-blank migratory phone UUID wins over the stored phone UUID.
                val phoneTileUuid = if (migratoryPhoneTileUuid.isBlank()) {
                    persistenceDelegate.phoneTileUuid
                } else migratoryPhoneTileUuid
                val context = homeNodeStateFactory.context
                // A match shows "this phone" as connected, with the find button left hidden.
                if (!TextUtils.isEmpty(phoneTileUuid) && (phoneTileUuid == tile.id)) {
                    addressViewState = AddressViewState(context.getString(R.string.this_phone))
                    iconViewState = IconViewState.ConnectedViewState
                } else if (tile.isTagType()) {
                    //hide the address
                    addressViewState = AddressViewState()
                    // hide last seen
                    lastSeenViewState = LastSeenViewState("")
                    // show the subtitle label as the secondary text
                    timestampSecondaryText =
                        context.getString(R.string.home_card_subtitle_label)

                    // The add-contact link appears only when no contact info is stored; otherwise
                    // the link stays UNKNOWN with empty text.
                    if (it.contactInfo.isEmpty()) {
                        actionLinkState = ActionLinkState(
                            context.getString(R.string.add_contact_info_title),
                            ActionLinkType.ADD_CONTACT_INFO
                        )
                    }
                } else {
                    // Seen recently means within 30_000 ms of the clock's current time.
                    val isTileConnected = tileDevice?.connected == true
                    val tileIsSeenRecently = tileDevice?.hasBeenSeenRecently(
                        tileClock.currentTimeMillis(),
                        30_000L
                    ) == true
                    val isAdapterHelperReady =
                        homeNodeStateFactory.bleAccessHelper.isAdapterHelperReady()
                    // A connected device always shows as connected; otherwise it needs a known
                    // device, a ready adapter helper, a sighting within 30 s, and one of two
                    // feature flags or a NEVER connection policy.
                    val showAsConnected = if (isTileConnected) true else {
                        tileDevice != null
                                && isAdapterHelperReady
                                && tileIsSeenRecently
                                && (
                                homeNodeStateFactory.connectionLogicFeatureManager.isFeatureEnabled("show_home_connectionless_find") ||
                                        homeNodeStateFactory.proximityMeterFeatureManager.getBoolean("force_all_tiles_non_connectable") ||
                                        tileDevice.connectionPolicy == ConnectionPolicy.NEVER
                                )
                    }
                    if (showAsConnected) {
                        // Phone tiles get the connected icon but keep the hidden find button.
                        if (tile.isPhoneTileType()) {
                            // Special case for your phone tile...
                            iconViewState = IconViewState.ConnectedViewState
                        } else if (homeNodeStateFactory.updatingTileSongDelegate.isUpdating(tile.id)) {
                            // An update in progress takes precedence over ring state, and the find
                            // button stays hidden.
                            iconViewState = IconViewState.UpdatingViewState
                            statusViewState =
                                StatusViewState(context.getString(R.string.update_in_progress))
                        } else {
                            // RINGING shows DONE, STOPPED shows FIND, and any other ring state
                            // shows WAITING, all with a connected or ringing icon.
                            when (tile.tileRingState) {
                                Tile.TileRingState.RINGING -> {
                                    iconViewState = IconViewState.RingingViewState
                                    findButtonViewState = FindButtonViewState.DONE
                                }
                                Tile.TileRingState.STOPPED -> {
                                    iconViewState = IconViewState.ConnectedViewState
                                    findButtonViewState = FindButtonViewState.FIND
                                }
                                else -> {
                                    iconViewState = IconViewState.ConnectedViewState
                                    findButtonViewState = FindButtonViewState.WAITING
                                }
                            }
                        }
                    } else {
                        // Connecting means the adapter helper is ready and the device is in the
                        // CONNECTING state.
                        val isConnecting = isAdapterHelperReady && (tileDevice != null
                                && tileDevice.connectionState == ConnectionState.CONNECTING)
                        // Connecting takes priority over the recent-sighting and last-location
                        // cases below.
                        if (isConnecting) {
                            iconViewState = IconViewState.ConnectingViewState
                            statusViewState =
                                StatusViewState(context.getString(R.string.connecting))
                        } else {
                            // Same 30-second test as above, reached here only when the
                            // showAsConnected extra conditions did not hold.
                            val isSeenRecently =
                                isAdapterHelperReady && tileDevice?.hasBeenSeenRecently(
                                    tileClock.currentTimeMillis(),
                                    30_000L
                                ) == true
                            if (isSeenRecently) {
                                // Seen within the last 30 seconds
                                iconViewState = IconViewState.MaxConnectingViewState
                                addressViewState = AddressViewState(context.getString(R.string.nearby))
                                lastSeenViewState = LastSeenViewState(
                                    context.getString(R.string.now_seen_ago)
                                )
                            } else {
                                // Computed before the location check so both branches show the
                                // same last-seen text.
                                val timestamp = TileUtils.getTimeAgoText(tileDevice, tileLocation, tileClock)
                                // A missing, invalid or ignored coordinate shows the no-location
                                // message, but still with the timestamp.
                                if (tileLocation == null || !GeneralUtils.isValidLocation(
                                        tileLocation.latitude,
                                        tileLocation.longitude
                                    )
                                    || GeneralUtils.isIgnoredLocation(tileLocation.latitude, tileLocation.longitude)
                                ) {
                                    // "Last seen" should show either way.
                                    // Render the error.
                                    addressViewState =
                                        AddressViewState(context.getString(R.string.no_location_available))
                                    lastSeenViewState = LastSeenViewState(timestamp)
                                } else {
                                    // Render the last seen address for tile device if it is valid
                                    lastSeenViewState = LastSeenViewState(timestamp)
                                    addressViewState = if (tileLocation == null) {
                                        AddressViewState(context.getString(R.string.no_location_available))
                                    } else {
                                        // The address state carries the raw location rather than a
                                        // resolved string.
                                        AddressViewState(location = tileLocation)
                                    }
                                    timestampSecondaryText = ""
                                }
                            }
                        }
                    }
                }
            }

            val tileViewState = TileViewState(
                iconViewState = iconViewState,
                findButtonViewState = findButtonViewState,
                statusViewState = statusViewState,
                addressViewState = addressViewState,
                lastSeenViewState = lastSeenViewState,
                subtitle = timestampSecondaryText,
                actionLinkState = actionLinkState,
            )

            // Tile-less nodes are never lost.
            val isLost = tile?.isLost == true
            // Needs a location that ended after the tile's priorityAffectedTime, plus a connected
            // device or an end under 86_400_000 ms (24 h) ago, e.g. ended 2 h ago gives true and
            // ended 30 h ago while disconnected gives false.
            val displayInactiveLocation = tile != null
                    && tileLocation != null
                    && (tileDevice?.connected == true || tileClock.currentTimeMillis() - tileLocation.endTimestamp < 86_400_000L)
                    && tileLocation.endTimestamp > tile.priorityAffectedTime
            // The location is passed only when displayInactiveLocation holds, otherwise null.
            val lostViewState = LostViewState(
                isLost = isLost,
                isMaximized = homeNodeStateFactory.nodeHelper.hasMaximizedCard(node),
                isMinimized = homeNodeStateFactory.nodeHelper.hasMinimizedCard(node),
                recentlyUpdated = displayInactiveLocation,
                location = if (displayInactiveLocation) tileLocation else null,
            )

            // Computed again here and passed with the possibly-null tile; this is the value
            // onNodeDismissed reads.
            val missingEarbudViewState =
                homeNodeStateFactory.createMissingEarbudViewState(node, tile)

            // distinctUntilChanged after this map drops a new list that equals the previous one.
            HomeNodeViewState(
                id = node.id,
                nodeViewState = nodeViewState,
                tileViewState = tileViewState,
                lostViewState = lostViewState,
                badgeViewState = badgeViewState,
                replaceTileViewState = replaceTileViewState,
                replaceBatteryViewState = replaceBatteryViewState,
                lirViewState = lirViewState,
                missingEarbudViewState = missingEarbudViewState,
            )
        }.distinctUntilChanged()

        // Only the first node showing the FIND button is tracked for the home screen, on each
        // emitted list.
        val nodes = nodeStates.doOnNext { states ->
            val state = states.firstOrNull { state ->
                state.tileViewState.findButtonViewState == FindButtonViewState.FIND
            }
            state?.let {
                dcsConnectivityTracker.trackScreen(
                    it.nodeViewState.tileId,
                    DcsConnectivityTracker.Screen.HOME
                )
            }
        }
        // This stream is the same one HomeCardProvider refreshes through updateCards on
        // onCardAction.
        val cards = homeCardProvider.cardsSubject
        // combineLatest emits nothing until both nodes and cards have emitted, then re-emits when
        // either changes.
        val allVisibleNodesAndCards = Observables.combineLatest(nodes, cards)

        // Mapping runs on the io2 scheduler and submission on the main thread; errors go to
        // RxJava's global error consumer and end the stream.
        allVisibleNodesAndCards
            .subscribeOn(tileSchedulers.io2())
            .observeOn(tileSchedulers.mainThread())
            .subscribe({ (nodes, cards) ->
                // submit chosen cards to HomeCardAdapter
                homeAdapterWrapper.homeCardAdapter.submitList(cards)
                // submit chosen node states to NodeAdapter
                homeAdapterWrapper.homeNodeAdapter.submitList(nodes)

                // submit click handler line to AddATileAdapter
                val addTileLine = listOf(AddATileViewState)
                // The single add-a-tile row is resubmitted with every emission, so it always
                // follows the cards and nodes in concatAdapter.
                homeAdapterWrapper.addATileAdapter.submitList(addTileLine)
            }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
            .also { disposables.add(it) }
    }

    /**
     * Called from the onResume recovery subscription with the nodes of one recovery state.
     */
    fun showRestoreCoverageDialog(
        tiles: List<Node>,
        lirRestoreCoverageDialogType: LirRestoreCoverageDialogType,
    ) {
        // The dialog and the analytics event come first; marking as shown runs after them.
        view?.showLirRestoreCoverage(lirRestoreCoverageDialogType)
        Dcs.createEvent("DID_SHOW_BANNER", "UserAction", "B")
            .apply {
                put("name", "item_reimbursement_is_restored")
                put("type", "LIR")
            }
            .send()

        // The observer is also a Disposable, so adding it to viewDisposables cancels markAsShown
        // if the view's disposables are cleared first.
        val observer = EmptyCompletableObserver()
        batteryRecoveryManager.markAsShown(tiles)
            .observeOn(tileSchedulers.mainThread())
            .subscribe(observer)
        viewDisposables.add(observer)
    }

    /**
     * Cards reach the list through cardsSubject, which the onCreate pipeline is combined with.
     */
    override fun onCardAction() {
        homeCardProvider.updateCards()
    }

    /**
     * setMinimized runs on the injected executor instead of the calling thread; the event logs the
     * node id as tile_id.
     */
    override fun onNodeClicked(state: HomeNodeViewState) {
        // Handle Minimize state
        executor.execute { nodeHelper.setMinimized(state.id, true) }
        Dcs.createEvent(
            "DID_TAKE_ACTION_HOME_SCREEN_LIST_SCREEN",
            "UserAction",
            "B",
        ).apply {
                put("action", "minimize")
                put("tile_id", state.nodeViewState.id)
            }.send()
    }

    /**
     * Long press only asks the view for the options of this node id.
     */
    override fun onNodeLongClicked(state: HomeNodeViewState) {
        view?.showNodeOptions(state.id)
    }

    /**
     * Opens replace-tile for the node and logs a replace_tile action.
     */
    override fun onNodeSettingsClicked(state: HomeNodeViewState) {
        view?.openReplaceTile(state.id)
        Dcs.createEvent(
            "DID_TAKE_ACTION_HOME_SCREEN_LIST_SCREEN",
            "UserAction",
            "B"
        ).apply {
                put("action", "replace_tile")
                put("tile_id", state.nodeViewState.id)
            }.send()
    }

    /**
     * The event is sent before the view turns off notify-when-found.
     */
    override fun onNodeFindClicked(state: HomeNodeViewState) {
        Dcs.createEvent(
            "DID_TAKE_ACTION_HOME_SCREEN_LIST_SCREEN",
            "UserAction",
            "B",
        ).apply {
                put("action", "turn_off_notify_when_found")
                put("tile_id", state.nodeViewState.id)
            }.send()

        view?.turnOffNotifyWhenFound(state.id)
    }

    /**
     * Passes the tile id (empty for tile-less nodes) and its volume string to the ring delegate,
     * maximizes the card, and logs the preset name for that volume.
     */
    override fun onNodeMenuClicked(state: HomeNodeViewState) {
        val nodeViewState = state.nodeViewState
        val tileId = nodeViewState.tileId
        val tileRingState = nodeViewState.volume
        tileRingDelegate.setRingResult(tileId, tileRingState, false)
        view?.setNodeMaximized(nodeViewState.id, true)

        Dcs.createEvent(
            "DID_TAKE_ACTION_HOME_SCREEN_LIST_SCREEN",
            "UserAction",
            "B",
        ).apply {
                put("action", VolumeControl.presetNameFor(tileRingState))
                put("tile_id", nodeViewState.id)
            }.send()
        // Tracking is keyed by node id, while the ring delegate above got the tile id.
        dcsConnectivityTracker.onMenuOpened(nodeViewState.id)
    }

    /**
     * Opens the LIR attention box for the node and logs a needs-attention tap.
     */
    override fun onNodeReplaceClicked(state: HomeNodeViewState) {
        view?.showLirAttentionBox(state.id)
        Dcs.createEvent(
            "DID_TAP_LIST_SCREEN_ATTENTION_BOX",
            "UserAction",
            "B",
        ).apply {
                put("action", "lir_needs_attention")
                put("tile_id", state.nodeViewState.id)
            }.send()
    }

    /**
     * Only shows the retile dialog; no event is logged.
     */
    override fun onNodeRetileClicked(state: HomeNodeViewState) {
        view?.showRetileDialog(state.nodeViewState.id)
    }

    /**
     * Requires a missing-earbud state with a product code; if either is null, the !! throws a
     * NullPointerException.
     */
    override fun onNodeDismissed(state: HomeNodeViewState) {
        val productCodeToActivate = state.missingEarbudViewState?.productCodeToActivate
        view?.showMissingEarbud(state.id, productCodeToActivate!!)
    }

    /**
     * Silences the node id without a ring result, then maximizes the card.
     */
    override fun onNodeBannerClicked(state: HomeNodeViewState) {
        val nodeViewState = state.nodeViewState
        val tileId = nodeViewState.id
        tileRingDelegate.silenceTile(tileId, false)
        view?.setNodeMaximized(nodeViewState.id, true)
    }

    /**
     * Status tap un-maximizes the card in the view.
     */
    override fun onNodeStatusClicked(state: HomeNodeViewState) {
        view?.setNodeMaximized(state.nodeViewState.id, false)
    }

    /**
     * Mirror of onNodeClicked: clears minimized on the executor and logs a maximize action.
     */
    override fun onNodeMapClicked(state: HomeNodeViewState) {
        // Handle Maximize state
        executor.execute { nodeHelper.setMinimized(state.id, false) }
        Dcs.createEvent(
            "DID_TAKE_ACTION_HOME_SCREEN_LIST_SCREEN",
            "UserAction",
            "B",
        ).apply {
                put("action", "maximize")
                put("tile_id", state.nodeViewState.id)
            }.send()
    }

    /**
     * Opens the add flow, then logs the click on the add row.
     */
    override fun onAddTileClicked() {
        view?.openAddTile()
        Dcs.createEvent("DID_CLICK_ADD_A_NEW_DEVICE")
                .apply { put("action", "card_on_screen_click") }
                .send()
    }
}
