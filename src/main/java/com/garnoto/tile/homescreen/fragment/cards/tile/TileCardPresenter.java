/*
 * Drives a list of home-screen node cards: it serves nodes from the model to the adapter, and for
 * each card bound through bindView it fills the view with title, icon, badges, last-seen text and
 * a layout picked from the tile's TileDetailState. Card actions pass through the actionAllowed
 * gate, so only the first one goes through until onDestroy, or the ring-stop path of onNodeAdded,
 * opens it again; each accepted action is sent as a home-screen DCS event. Tile-state, alert,
 * node-cache and app-open callbacks are posted to the handler, which reloads the model and
 * notifies the adapter. When connectionless find is on, far-away states are held back until a 6000
 * ms timer sets delayElapsed. setAdapter must run before callbacks that use the adapter without a
 * null check, such as getNodeAt or onTileStateChanged.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.content.Context;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.connect.UserTileConnectionPolicy;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.featureflags.TrueWirelessOptimizationsFeatureManager;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.homescreen.fragment.cards.popup.CardPopupBuilder;
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.lir.LirRequestResult;
import com.garnoto.tile.listeners.TileAlertStateListener;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.productcatalog.ProductCatalogListener;
import com.garnoto.tile.productcatalog.ProductCatalogListeners;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.SongUpdateListener;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeCallback;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tilestate.TileDetailState;
import com.garnoto.tile.tilestate.TileEventManager;
import com.garnoto.tile.utils.TileUtils;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.data.table.Group;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.core.appstate.AppStateTracker;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.GeneralUtils;
import com.pelsaza.utils.android.AndroidUtilsKt;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens to tile events, song updates, alert state and the product catalog, and writes to the
 * inherited view field that attachView sets in bindView.
 */
public class TileCardPresenter extends BaseMvpPresenter<NodeCardMvp$View> implements NodeCardMvp$Presenter, TileEventManager.TileEventListener,
        SongUpdateListener, TileAlertStateListener, ProductCatalogListener {

    /**
     * Registered in the constructor for APP_OPEN only, where it restarts the connectionless-find
     * delay.
     */
    public final AppStateTrackerListenerImpl appStateListener = new AppStateTrackerListenerImpl();
    /**
     * getAndSet(false) tests and closes the gate in one atomic step, so of two quick taps only the
     * first passes; the gate stays closed until something calls set(true).
     */
    public final AtomicBoolean actionAllowed = new AtomicBoolean(true);

    public final Context context;
    public final TileCardModel model;
    public final TileEventManager tileEventManager;
    public final TilesDelegate tilesDelegate;
    public final TileRingDelegate tileRingDelegate;
    public final DateProvider dateProvider;
    public final GeocoderDelegate geocoderDelegate;
    public final LeftBehindHeimdall leftBehindHeimdall;
    public final LeftBehindEligibleTileProvider leftBehindEligibleTileProvider;
    public final UpdatingTileSongDelegate songDelegate;
    public final TileEventAnalyticsDelegate analyticsDelegate;
    public final NodeIconHelper nodeIconHelper;
    public final PersistenceDelegate persistenceDelegate;
    public final Handler handler;
    public final ShareLaunchHelper shareLaunchHelper;
    public final TileLocationRepository tileLocationRepository;
    public final NodeShareHelper nodeShareHelper;
    public final ReplacementsLauncher replacementsLauncher;
    public final ConnectionLogicFeatureManager connectionLogicFeatureManager;
    public final BleConnectionConfigurationFeatureManager bleConnectionConfigFeatureManager;
    public final NodeHelper nodeHelper;
    public final Executor executor;
    public final TileSchedulers schedulers;
    public final UserTileConnectionPolicy connectionPolicy;
    public final NodeCache nodeCache;
    public TrueWirelessOptimizationsFeatureManager trueWirelessFeatureManager;

    public final NodeCallback nodeCallback;

    /**
     * Null until setAdapter is called; refreshViews checks for null, but the other callers do not.
     */
    public NodeCardMvp$Adapter adapter;
    /**
     * Keyed by tile id; it starts empty, so isProtected is false for every tile until an LIR
     * result replaces the map.
     */
    public HashMap<String, Tile.ProtectStatus> protectStatuses;
    public LirManager lirManager;
    /**
     * buildPopup toggles this flag, so popups alternate with null results; onTilesUpdated sets it
     * back to true.
     */
    public boolean popupAllowed = true;
    /**
     * False only while a connectionless-find delay is pending; updateTileState and updateStateView
     * use it to hold back far-away states.
     */
    public boolean delayElapsed = false;
    /**
     * Kept as one instance so that removeCallbacks cancels the same Runnable that postDelayed
     * scheduled; a fresh method reference each time is not guaranteed to match.
     */
    public final Runnable delayRunnable = this::onDelayTimeout;

    public TileCardPresenter(Context context,
                             TileCardModel model,
                             TileEventManager tileEventManager,
                             TilesDelegate tilesDelegate,
                             TileRingDelegate tileRingDelegate,
                             DateProvider dateProvider,
                             GeocoderDelegate geocoderDelegate,
                             LeftBehindHeimdall leftBehindHeimdall,
                             UpdatingTileSongDelegate songDelegate,
                             TileEventAnalyticsDelegate analyticsDelegate,
                             NodeIconHelper nodeIconHelper,
                             PersistenceDelegate persistenceDelegate,
                             ProductCatalogListeners productCatalogListeners,
                             LeftBehindEligibleTileProvider leftBehindEligibleTileProvider,
                             Handler handler,
                             ShareLaunchHelper shareLaunchHelper,
                             TileLocationRepository tileLocationRepository,
                             NodeShareHelper nodeShareHelper,
                             ReplacementsLauncher replacementsLauncher,
                             ConnectionLogicFeatureManager connectionLogicFeatureManager,
                             AppStateTrackerDelegate appStateTracker,
                             BleConnectionConfigurationFeatureManager bleConnectionConfigFeatureManager,
                             NodeHelper nodeHelper,
                             NodeCache nodeCache,
                             Executor executor,
                             LirManager lirManager,
                             TileSchedulers schedulers,
                             UserTileConnectionPolicy connectionPolicy,
                             TrueWirelessOptimizationsFeatureManager trueWirelessFeatureManager) {
        this.model = model;
        // The theme wrapper lets getColorFromAttr in showLastSeen resolve colorAccent against
        // TileAppTheme.
        this.context = new ContextThemeWrapper(context, R.style.TileAppTheme);
        this.tileEventManager = tileEventManager;
        this.tilesDelegate = tilesDelegate;
        this.tileRingDelegate = tileRingDelegate;
        this.dateProvider = dateProvider;
        this.leftBehindHeimdall = leftBehindHeimdall;
        this.geocoderDelegate = geocoderDelegate;
        this.songDelegate = songDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.nodeIconHelper = nodeIconHelper;
        this.persistenceDelegate = persistenceDelegate;
        this.leftBehindEligibleTileProvider = leftBehindEligibleTileProvider;
        this.handler = handler;
        this.shareLaunchHelper = shareLaunchHelper;
        this.tileLocationRepository = tileLocationRepository;
        this.nodeShareHelper = nodeShareHelper;
        this.replacementsLauncher = replacementsLauncher;
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;
        this.bleConnectionConfigFeatureManager = bleConnectionConfigFeatureManager;
        this.nodeHelper = nodeHelper;
        this.executor = executor;
        this.lirManager = lirManager;
        this.schedulers = schedulers;
        this.protectStatuses = new HashMap<>();
        this.connectionPolicy = connectionPolicy;
        this.nodeCache = nodeCache;
        this.trueWirelessFeatureManager = trueWirelessFeatureManager;

        // The presenter can receive callbacks from this point on, so every field they touch has
        // been assigned above.
        tileEventManager.registerListener(this);
        tilesDelegate.registerListener(this);
        productCatalogListeners.register(this);
        appStateTracker.registerListener(appStateListener, EnumSet.of(AppStateTrackerDelegate.AppStateEnum.APP_OPEN));
        // Needs handler and connectionLogicFeatureManager, so it must come after their
        // assignments.
        resetDelayTimer();

        // Cache changes can arrive on any thread; posting to the handler makes refreshViews run on
        // the handler's thread. The callback is unregistered in onPause and registered again in
        // onResume.
        nodeCallback = () -> refreshOnHandler(handler);
        nodeCache.registerCallback(nodeCallback);
    }

    /**
     * Only the all-statuses result is used, and other result types are ignored. After the map is
     * replaced, onDestroy opens the action gate and reloads every card, so bindView reads the new
     * protect statuses.
     */
    private void handleLirResult(LirRequestResult lirRequestResult) {
        if (lirRequestResult instanceof LirRequestResult.LirPremiumCoverageStatusAllResult) {
            protectStatuses = ((LirRequestResult.LirPremiumCoverageStatusAllResult) lirRequestResult).getStatuses();
            onDestroy();
        }
    }

    /**
     * Runs from delayRunnable 6000 ms after resetDelayTimer; setting the flag before the refresh
     * lets the rebinding show the far-away states that were held back.
     */
    private void onDelayTimeout() {
        delayElapsed = true;
        refreshViews();
    }

    private void refreshOnHandler(Handler handler) {
        handler.post(this::refreshViews);
    }

    /**
     * Posted from minimizeTiles, so the adapter is touched on the handler thread and not on the
     * executor.
     */
    private void refreshAfterMinimize() {
        adapter.reloadCards();
    }

    /**
     * Posted from maximizeTiles; same threading as refreshAfterMinimize.
     */
    private void refreshAfterMaximize() {
        adapter.reloadCards();
    }

    /**
     * Opens details with fromFind false; a closed gate drops the click with nothing logged.
     */
    @Override
    public void onNodeCardClicked(Node node) {
        if (!actionAllowed.getAndSet(false)) {
            return;
        }
        displayNode(node, false);
    }

    /**
     * A null node is logged with an empty tile id, while view is used without a null check.
     */
    @Override
    public void onNodeShown(Node node) {
        if (!actionAllowed.getAndSet(false)) {
            return;
        }
        view.hideProgress();
        logAction("replace_tile", node != null ? node.getId() : "");
    }

    /**
     * Shows settings for the node and logs "location_history"; node must be non-null.
     */
    @Override
    public void onNodeSelected(Node node) {
        if (!actionAllowed.getAndSet(false)) {
            return;
        }
        view.showNodeSettings(node);
        logAction("location_history", node.getId());
    }

    /**
     * Works as a ring toggle. A tile that is connected and ringing is stopped, the gate opens at
     * once and no details are shown. Otherwise a non-phone tile starts ringing at its default
     * volume and a find event is logged, and then details open with fromFind true.
     */
    @Override
    public void onNodeAdded(Node node) {
        if (!actionAllowed.getAndSet(false)) {
            return;
        }

        boolean ringing = TileDetailState.CONNECTED_AND_RINGING.equals(tileEventManager.getTileState(node.getId()));
        if (ringing) {
            tileRingDelegate.stopRinging(node.getId(), true);
            actionAllowed.set(true);
            return;
        }

        Tile tile = nodeHelper.getTile(node);
        // isNotPhone returns false for a null tile, so a node without a tile skips ringing but
        // still opens details.
        if (isNotPhone(tile)) {
            tileRingDelegate.startRinging(node.getId(), false, tile.getDefaultVolume());
            // The volume string is first mapped to an index and then to an event name. Any value
            // other than MUTE or SOFT keeps -1 and falls to "find_loud"; for example "SOFT" gives
            // 1 and then "find_soft". A null volume would throw here, because switching on a null
            // String throws.
            int eventNum = -1;
            switch (tile.getDefaultVolume()) {
                case "MUTE":
                    eventNum = 0;
                    break;
                case "SOFT":
                    eventNum = 1;
                    break;
                case "LOUD":
                    eventNum = 2;
                    break;
            }
            String eventString;
            switch (eventNum) {
                case 0:
                    eventString = "find_mute";
                    break;
                case 1:
                    eventString = "find_soft";
                    break;
                default:
                    eventString = "find_loud";
            }
            logAction(eventString, node.getId());
        }

        displayNode(node, true);
    }

    /**
     * No gate is used here; the minimizing runs on the executor and the view refresh comes back
     * through the handler.
     */
    @Override
    public void onNodeDismissed(Node node) {
        executor.execute(() -> minimizeTiles(node));
    }

    /**
     * Un-minimizes the node's tiles on the executor, the same way onNodeDismissed minimizes them.
     */
    @Override
    public void onNodeDeleted(Node node) {
        executor.execute(() -> maximizeTiles(node));
    }

    /**
     * Shows the node map and logs "remove_phone" without consulting the gate.
     */
    @Override
    public void onNodeUpdated(Node node) {
        view.showNodeMap(node);
        logAction("remove_phone", node.getId());
    }

    @Override
    public void onNodeUnshared(Node node) {
        view.showUnshareDialog(node);
        logAction("unshare", node.getId());
    }

    /**
     * Picks the deleted view or the removed message by whether the node is shareable, and logs
     * "multiple_sharing" in both cases.
     */
    @Override
    public void onNodeRemoved(Node node) {
        if (shareLaunchHelper.isShareable(node)) {
            view.showNodeDeleted(node);
        } else {
            view.showNodeRemovedMessage(node);
        }
        logAction("multiple_sharing", node.getId());
    }

    /**
     * The for-update clause does the work: after each next(), setMinimized(id, now, false) runs
     * for the tile just fetched, so every tile from getTiles is un-minimized. The loop body only
     * assigns.
     */
    private void maximizeTiles(Node node) {
        Node tile;
        for (Iterator<Tile> j = nodeHelper.getTiles(node).iterator(); j.hasNext(); tilesDelegate.setMinimized(tile.getId(), dateProvider.now(), false)) {
            tile = j.next();
        }
        handler.post(this::refreshAfterMaximize);
        logAction("maximize", node.getId());
    }

    /**
     * Lost tiles store the current time as their minimized time and all others store 0. For
     * example, a lost tile at now=5000 gets 5000 and a found one gets 0. Both are flagged as
     * minimized.
     */
    private void minimizeTiles(Node node) {
        for (Tile tile : nodeHelper.getTiles(node)) {
            if (tile.isLost()) {
                tilesDelegate.setMinimized(tile.getId(), dateProvider.now(), true);
            } else {
                tilesDelegate.setMinimized(tile.getId(), 0, true);
            }
        }
        // Runs on the executor, so the adapter reload is posted to the handler.
        handler.post(this::refreshAfterMinimize);
        logAction("minimize", node.getId());
    }


    @Override
    public Node getNodeAt(int position) {
        // The adapter position is translated to a model position before indexing; an index out of
        // range throws from List.get.
        position = adapter.getModelPosition(position);
        return model.getNodes().get(position);
    }

    @Override
    public int getCardCount() {
        return model.getNodes().size();
    }

    /**
     * Positions are passed on as given, without getModelPosition.
     */
    @Override
    public void onCardMoved(int fromPosition, int toPosition) {
        model.moveNode(fromPosition, toPosition);
    }

    /**
     * Does nothing when LIR is off. Otherwise the request is chained with schedulers.main() and
     * its result goes to handleLirResult.
     */
    @Override
    public void onCardsRefresh() {
        if (lirManager.isEnabled()) {
            lirManager.getPremiumCoverageStatusAll().Z(schedulers.main()).k0(lirRequestResult -> handleLirResult(lirRequestResult));
        }
    }

    /**
     * Posted, so the reload happens on the handler thread whatever thread called this.
     */
    @Override
    public void onAppRefresh() {
        handler.post(this::refreshViews);
    }

    @Override
    public void onAdapterRefresh() {
        // Only notifies the adapter, without reloading the model.
        handler.post(this::refreshAdapterOnMain);
    }

    @Override
    public void onRefreshRequested() {
        model.requestRefresh();
    }

    @Override
    public void onAlertStateChanged() {
        // An alert change rebinds every card through refreshViews.
        handler.post(this::refreshViews);
    }

    @Override
    public void onAddCardClicked() {
        model.addCard();
    }

    /**
     * The state argument is not used; onTileStateChanged decides between a full reload and a
     * single-card update.
     */
    @Override
    public void onTileStateUpdate(Tile tile, TileDetailState tileDetailState) {
        handler.post(() -> onTileStateChanged(tile));
    }

    /**
     * Calls the view directly on the caller's thread, with no handler post.
     */
    @Override
    public void onTileLocationUpdated(Tile tile, TileLocation location) {
        analyticsDelegate.logGetDirections(tile.getId());
        view.showLocation(location.getLatitude(), location.getLongitude());
        logAction("get_directions", tile.getId());
    }

    @Override
    public void onNodeDetailsClicked(Node node) {
        // The null check comes before the gate, so a null node does not close it.
        if (node == null) {
            return;
        }
        if (!actionAllowed.getAndSet(false)) {
            return;
        }
        view.showToast(node.getId());
    }

    @Override
    public void onNodeLongPressed(Node node) {
        // Because of short-circuiting, the gate is only tested and closed when the node is
        // visible. An invisible node skips the gate and is still logged, and only a visible node
        // with a closed gate returns early.
        if (view.isNodeVisible(node) && !actionAllowed.getAndSet(false)) {
            return;
        }
        logAction("smart_alerts", node.getId());
    }

    @Override
    public void onNodeSwiped(Node node) {
        if (!actionAllowed.getAndSet(false)) {
            return;
        }
        view.showNodeLocation(node);
        logAction("settings", node.getId());
    }

    @Override
    public void onNodeFindClicked(Node node) {
        // Only a group with a mapped gid gets the dialog, since hasSharingInfo is false only then;
        // the gid and the node id are passed to it.
        if (view != null && !hasSharingInfo(node)) {
            Map<String, String> gidMap = nodeCache.getGidMap();
            view.showDialog(gidMap.get(node.getId()), node.getId());
        }
    }

    @Override
    public void onTilesUpdated() {
        // Allows the next buildPopup call to produce a popup.
        popupAllowed = true;
    }

    private void refreshAdapterOnMain() {
        adapter.notifyCardsChanged();
    }

    /**
     * A null node counts as not "not phone", so the method returns false.
     */
    public final boolean isNotPhone(Node node) {
        return node != null && !node.isPhoneTileType();
    }

    @Override
    public void onDestroy() {
        // Opens the action gate and rebinds all cards; handleLirResult also calls this.
        actionAllowed.set(true);
        refreshViews();
    }

    /**
     * A new event with a fixed name, category and tag is built for each call, and its action and
     * tile id are filled in from the arguments. The tile id may be empty.
     */
    public final void logAction(String action, String tileId) {
        DcsEvent event = Dcs.INSTANCE.createEvent("DID_TAKE_ACTION_HOME_SCREEN_LIST_SCREEN", "UserAction", "B", new TileBundle());
        event.put("action", action);
        event.put("tile_id", tileId);
        event.send();
    }

    public final void displayNode(Node node, boolean fromFind) {
        view.showNodeDetails(node, fromFind);
    }

    @Override
    public void onDestroy2() {
    }

    @Override
    public void onPause() {
        // Marks the delay as elapsed and cancels the pending timeout, so a card bound while paused
        // shows far-away states at once. Only an APP_OPEN event starts the delay again.
        delayElapsed = true;
        handler.removeCallbacks(delayRunnable);
        nodeCache.unregisterCallback(nodeCallback);
    }

    @Override
    public void onResume() {
        // Registers the callback that onPause removed.
        nodeCache.registerCallback(nodeCallback);
    }

    public void setAdapter(NodeCardMvp$Adapter adapter) {
        this.adapter = adapter;
    }

    public class AppStateTrackerListenerImpl implements AppStateTracker.AppStateListener {

        /**
         * Private constructor, so only the presenter creates it, in the appStateListener field.
         */
        private AppStateTrackerListenerImpl() {}

        @Override
        public void onAppStateChanged(AppStateTrackerDelegate.AppStateEnum appState) {
            if (appState == AppStateTrackerDelegate.AppStateEnum.APP_OPEN) {
                resetDelayTimer();
            }
        }
    }

    /**
     * When the model reports that it needs a reload, all cards are reloaded and notified.
     * Otherwise only the card at the tile's model position is redrawn.
     */
    private void onTileStateChanged(Tile tile) {
        boolean isPhoneShown = model.needsReload();
        if (isPhoneShown) {
            model.reload();
            adapter.notifyCardsChanged();
        } else {
            int position = model.getPosition(tile.getId());
            adapter.notifyCardChanged(position);
        }
    }

    /**
     * Both steps are null-checked, so this is safe to call before setAdapter.
     */
    public final void refreshViews() {
        if (model != null) {
            model.reload();
        }
        if (adapter != null) {
            adapter.notifyCardsChanged();
        }
    }

    // With connectionless find, far-away states are shown only after a short delay
    public final void resetDelayTimer() {
        // The pending timeout is removed first, so each restart waits the full time. For example,
        // APP_OPEN at t and again at t+4 s gives a timeout at t+10 s. With the feature off, states
        // show at once.
        handler.removeCallbacks(delayRunnable);
        if (connectionLogicFeatureManager.shouldShowHomeConnectionlessFind()) {
            delayElapsed = false;
            // 6_000 ms is 6 seconds.
            handler.postDelayed(delayRunnable, 6_000);

        } else {
            delayElapsed = true;
        }
    }

    /**
     * Alternates: after a builder is returned, the next call returns null and opens the flag
     * again. For example, three calls give builder, null, builder, unless onTilesUpdated resets
     * the flag in between.
     */
    @Override
    public CardPopupBuilder buildPopup(Node node) {
        if (!popupAllowed) {
            popupAllowed = true;
            return null;
        }
        popupAllowed = false;

        TileLocation tileLocation = tileLocationRepository.getLastTileLocation(node);

        CardPopupBuilder builder = new CardPopupBuilder(this, tileLocation);
        builder.setNode(node);
        return builder;
    }

    /**
     * An empty map means not protected. A tile id missing from a non-empty map gives null, which
     * is not in the set, so it counts as protected. For example, {a: SETUP} makes "a" false and
     * "b" true.
     */
    public final boolean isProtected(String tileId) {
        HashSet<Tile.ProtectStatus> protectStatusesNonEligible = new HashSet<>();
        protectStatusesNonEligible.add(Tile.ProtectStatus.SETUP);
        protectStatusesNonEligible.add(Tile.ProtectStatus.DEAD_TILE);
        protectStatusesNonEligible.add(Tile.ProtectStatus.INVALID);

        return !protectStatuses.isEmpty() && !protectStatusesNonEligible.contains(protectStatuses.get(tileId));
    }

    @Override
    public void bindView(NodeCardMvp$View view, Node node) {
        // Must run first, because every helper below writes to the view that this attaches.
        attachView(view);
        // The location is read once and shared by showLastSeen and updateTileState.
        TileLocation tileLocation = tileLocationRepository.getLastTileLocation(node);
        updateRenewalStatus(node);
        if (trueWirelessFeatureManager.isActivationAsGroupEnabled()) {
            showEarbudIdentifier(node);
        }
        updateBatteryIcon(node);
        loadImage(node);
        showTitle(node);
        updateViewsForNode(node);
        showLocationDetails();

        // The tile-dependent parts are skipped when the node has no tile.
        Tile tile = nodeHelper.getTile(node);
        if (tile != null) {
            showLastSeen(tile, tileLocation);
            updateTileState(tile, tileLocation);
        }
    }

    public final void showTitle(Node node) {
        String nodeName = node != null ? node.getName() : "";
        view.setTitle(nodeName);
    }

    /**
     * A recent sighting shows the timestamp in the accent color with the "updated" text. Otherwise
     * the timestamp is hidden and black text with the plain last-seen string is used.
     */
    public final void showLastSeen(Tile tile, TileLocation tileLocation) {
        boolean isRecentlySeen = isRecentlySeen(tile, tileLocation);
        int timestampVisibility = isRecentlySeen ? View.VISIBLE : View.GONE;
        int textColor = isRecentlySeen ? AndroidUtilsKt.getColorFromAttr(context, R.attr.colorAccent) : context.getColor(R.color.black);
        int textId = isRecentlySeen ? R.string.updated_last_place_seen : R.string.last_place_seen;
        view.setCardColor(timestampVisibility, textColor, textId);
    }

    // False only for a group that has a gid mapped
    public final boolean hasSharingInfo(Node node) {
        // A null map counts as having sharing info; non-groups and groups with a missing or empty
        // gid also return true.
        Map<String, String> gidMap = nodeCache.getGidMap();
        if (gidMap == null) {
            return true;
        }
        String gid = gidMap.get(node.getId());
        return !(node instanceof Group && gid != null && !gid.isEmpty());
    }

    /**
     * Null, out-of-range and default coordinates all count as invalid.
     */
    public final boolean isValidLocation(TileLocation tileLocation) {
        if (tileLocation == null) {
            return false;
        }
        double latitude = tileLocation.getLatitude();
        double longitude = tileLocation.getLongitude();
        return GeneralUtils.isValidCoordinate(latitude, longitude) && !GeneralUtils.isDefaultCoordinate(latitude, longitude);
    }

    public final boolean hasMaxConnections() {
        // The limit is reached when the connected count equals the BLE maximum from the app
        // component's configuration.
        return tilesDelegate.getConnectedTileCount() >= BleUtils.getMaxConnections(DiApplication.instance.getAppComponent().getBleConfiguration());
    }

    /**
     * A disconnected tile must have been seen within 24 hours (86,400,000 ms). For example,
     * now=100,000,000 and end=20,000,000 gives 80,000,000, which passes. Every tile that gets this
     * far also needs an end timestamp later than its priority-affected time.
     */
    public final boolean isRecentlySeen(Tile tile, TileLocation tileLocation) {
        if (tileLocation == null) {
            return false;
        }

        if (!tile.isConnected()) {
            boolean isRecent = this.dateProvider.now() - tileLocation.getEndTimestamp() < 24 * 60 * 60 * 1000L;
            if (!isRecent) {
                return false;
            }
        }
        return tileLocation.getEndTimestamp() > tile.getPriorityAffectedTime();
    }

    public final void updateBatteryIcon(Node node) {
        Tile.BatteryStatus batteryStatus = replacementsLauncher.getBatteryStatus(node.getId());
        // LEVEL1 and LEVEL2 each show their own view; any other status clears the badge. A null
        // status would throw, because switching on a null enum throws.
        switch (batteryStatus) {
            case LEVEL1:
                view.showNetworkError();
                break;
            case LEVEL2:
                view.showAddCardOptions();
                break;
            default:
                view.clearBadge();
                break;
        }
    }

    public final void loadImage(Node node) {
        RequestCreator requestCreator;
        // For a group with a mapped gid, and only when activation-as-group is on, the icon comes
        // from the group's tile and not from the node itself.
        if (trueWirelessFeatureManager.isActivationAsGroupEnabled() && !hasSharingInfo(node)) {
            Tile tile = nodeHelper.getTile(node);
            requestCreator = nodeIconHelper.getIcon(tile);
        } else {
            requestCreator = nodeIconHelper.getIcon(node);
        }
        view.loadImage(requestCreator);
    }

    public final void showEarbudIdentifier(Node node) {
        // A node with sharing info shows the empty state. For a group, the badge depends on the
        // tile's archetype code, and codes other than the two listed leave it unchanged.
        if (hasSharingInfo(node)) {
            view.showEmptyState();
        } else {
            Tile tile = nodeHelper.getTile(node);
            if (tile.getArchetypeCode().equals("TWH_RIGHT")) {
                view.setBadgeCount(R.string.true_wireless_left_earbud_identifier);
            } else if (tile.getArchetypeCode().equals("TWH_LEFT")) {
                view.setBadgeCount(R.string.true_wireless_right_earbud_identifier);
            }
        }
    }

    public final void updateRenewalStatus(Node node) {
        // Nodes that are not a Tile are treated as NONE.
        Tile.RenewalStatus renewalStatus = Tile.RenewalStatus.NONE;
        if (node instanceof Tile) {
            renewalStatus = ((Tile) node).getRenewalStatus();
        }

        switch (renewalStatus) {
            case NONE:
                view.showPermissionPrompt();
                break;
            case LEVEL1:
                view.showRingAnimation();
                break;
            case LEVEL2:
                view.dismissPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isNodeSelectable(Node node) {
        return nodeHelper.isSelectable(node);
    }

    /**
     * Sets three independent indicators: left-behind eligibility, sharing in either direction, and
     * LIR refreshing.
     */
    public final void updateViewsForNode(Node node) {
        view.hideDialog();
        if (node != null && leftBehindHeimdall.isEnabled() && leftBehindEligibleTileProvider.isEligible(node.getId())) {
            view.showNoPermission();
        }

        boolean showIndicatorForTrueWirelessMember = node != null && (nodeShareHelper.isSharedWithUser(node.getId()) || nodeShareHelper.isSharedByUser(node.getId()));
        if (showIndicatorForTrueWirelessMember) {
            view.showCardsOnboarding();
        }

        // Only protected non-phone tiles that are not shared with the user reach setRefreshing; a
        // CANCELLED status shows the progress bar.
        boolean isProtectRefreshing = lirManager.isEnabled() && node != null && !node.isPhoneTileType() &&
                !nodeShareHelper.isSharedWithUser(node.getId()) && isProtected(node.getId());
        if (isProtectRefreshing) {
            boolean showProgressBar = protectStatuses.get(node.getId()) == Tile.ProtectStatus.CANCELLED;
            view.setRefreshing(showProgressBar);
        }
    }

    public final void updateTileState(Tile tile, TileLocation tileLocation) {
        TileDetailState tileDetailState = tileEventManager.getTileState(tile.getId());
        view.showPromoCard();
        view.showTileLocation(tileLocation);

        // The upsell is shown for a lost tile whose id differs from the stored market value;
        // otherwise the cards are hidden.
        boolean offers = tile.isLost() && !persistenceDelegate.getMarket().equals(tile.getId());
        if (offers) {
            view.showUpsell();
        } else {
            view.hideCards();
        }

        // With the feature off, shouldShow is always true. With it on, far-away states wait for
        // the delay unless the tile is a phone, and updateStateView first sets the progress or
        // ring view.
        boolean shouldShow = true;
        if (connectionLogicFeatureManager.shouldShowHomeConnectionlessFind()) {
            updateStateView(tile, tileDetailState);
            shouldShow = delayElapsed || tile.isPhoneTileType();
        }

        switch (tileDetailState) {
            case NONE:
                if (shouldShow) {
                    view.hideRingAnimation();
                    showLocation(tile, tileLocation);
                }
                return;

            // A tile the policy connects shows loading. Otherwise, with connectionless find off,
            // the card shows either the max-connections state or pending. Only when the policy
            // declines and connectionless find is on does this fall through.
            case CONNECTING:
                if (connectionPolicy.shouldConnect(tile)) {
                    view.showLoading();
                    showCommonActions();
                    view.showLocationUnavailable();
                    return;
                } else if (!connectionLogicFeatureManager.shouldShowHomeConnectionlessFind()) {
                    if (hasMaxConnections()) {
                        view.showNoTiles();
                        showCommonActions();
                    } else {
                        view.showConnectionPending();
                    }
                    return;
                }
                // fall through to the next case
            case CONNECTED:
            case CONNECTED_AND_RINGING:
            case WAITING_RING_CMD_RESPONSE:
                // While a song update is running, the presenter listens for it and shows the
                // connecting state. Otherwise phones get location text and other tiles get the
                // common actions plus state-specific extras.
                boolean isSongEnabled = songDelegate.isUpdatingSong(tile.getId());
                if (isSongEnabled) {
                    songDelegate.addSongUpdateListener(tile.getId(), this);
                    view.showConnectingState();
                } else {
                    view.showLoading();
                    if (tile.isPhoneTileType()) {
                        showLocation(tile, tileLocation);
                    } else {
                        showCommonActions();
                    }
                    // The tile is non-null here, so this is the same as a non-phone check.
                    if (isNotPhone(tile)) {
                        updateForState(tileDetailState);
                    }
                }
                return;

            // A failed connection always shows the common actions, even before the delay has
            // elapsed.
            case CONNECTING_FAILED:
                view.hideRingAnimation();
                showCommonActions();
                return;

            case LOST_NEARBY:
            case LOST_FAR:
                if (shouldShow) {
                    view.showSuccess();
                    showLocation(tile, tileLocation);
                }
                return;

            // The current phone's own card, shown whatever shouldShow says.
            case CURRENT_PHONE:
                view.showLoading();
                showPhoneCard();
                return;

            // A tile connected elsewhere or shared shows find mode and its location without
            // waiting for the delay.
            case CONNECTED_OTHER:
            case CONNECTED_OTHER_AND_RINGING:
            case CONNECTED_SHARER:
            case CONNECTED_SHARER_AND_RINGING:
            case CONNECTED_SHAREE:
            case CONNECTED_SHAREE_AND_RINGING:
                view.showFindMode();
                showLocation(tile, tileLocation);
                return;

            // States not listed in this switch, such as the *_AND_WAITING ones, get only the setup
            // done above.
            case OOR_NEARBY:
            case OOR_FAR:
            case DEAD:
            case DOESNT_EXIST:
                if (shouldShow) {
                    view.hideRingAnimation();
                    showLocation(tile, tileLocation);
                }
        }
    }

    /**
     * Phones and every connected or nearby state get progress. Dead and far-away states show the
     * ring dialog until delayElapsed is set.
     */
    public final void updateStateView(Node node, TileDetailState tileDetailState) {
        if (node.isPhoneTileType()) {
            view.showProgress();
            return;
        }
        switch (tileDetailState) {
            case CONNECTED_OTHER:
            case CONNECTED_OTHER_AND_RINGING:
            case CONNECTED_OTHER_AND_WAITING:
            case CONNECTED_SHARER:
            case CONNECTED_SHARER_AND_RINGING:
            case CONNECTED_SHARER_AND_WAITING:
            case CONNECTED_SHAREE:
            case CONNECTED_SHAREE_AND_RINGING:
            case CONNECTED_SHAREE_AND_WAITING:
            case CONNECTING:
            case CONNECTED:
            case CONNECTED_AND_RINGING:
            case WAITING_RING_CMD_RESPONSE:
            case CURRENT_PHONE:
            case CONNECTING_FAILED:
            case NONE:
                view.showProgress();
                return;
            case DEAD:
            case DOESNT_EXIST:
            case LOST_NEARBY:
            case LOST_FAR:
            case OOR_NEARBY:
            case OOR_FAR:
                if (delayElapsed) {
                    view.showProgress();
                } else {
                    view.showRingDialog();
                }
                return;
            default:
                break;
        }
    }

    public final void showPhoneCard() {
        view.showSearchHint();
    }

    public final void showLocationDetails() {
        view.showRetry();
    }

    public final void showCommonActions() {
        // Shared by the connecting, connected and failed branches of updateTileState.
        view.showUpdateBanner();
        view.hideRefresh();
    }

    public final void showLocation(Tile tile, TileLocation tileLocation) {
        // The last-seen text is always set first. A null or invalid location then shows the
        // offline state and skips geocoding.
        String message = TileUtils.getLastSeenText(tile, tileLocation, dateProvider,
                bleConnectionConfigFeatureManager.getSecondsBeforeAdPacketIsCold());
        view.showMessage(message);

        if (!isValidLocation(tileLocation)) {
            view.showOfflineState();
            return;
        }
        double lat = tileLocation.getLatitude();
        double lng = tileLocation.getLongitude();
        // The reverse-geocoded address is delivered to the target that the view supplies.
        geocoderDelegate.reverseGeocode(lat, lng, view.getGeoTarget());
    }

    public final void updateForState(TileDetailState tileDetailState) {
        // Called only from the connected branch for non-phone tiles. CONNECTING reaches it only
        // through the fall-through, which happens only while connectionless find is on.
        switch (tileDetailState) {
            case CONNECTING:
                if (connectionLogicFeatureManager.shouldShowHomeConnectionlessFind()) {
                    view.showLocationUnavailable();
                }
                break;
            case CONNECTED:
                view.showLocationUnavailable();
                break;
            case CONNECTED_AND_RINGING:
                view.close();
                break;
            case WAITING_RING_CMD_RESPONSE:
                view.hideUpsell();
                break;
            default:
                break;
        }
    }

}
