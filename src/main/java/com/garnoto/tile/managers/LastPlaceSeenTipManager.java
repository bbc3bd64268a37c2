/*
 * Decides when the four last-place-seen tips (list, detail, map, modal) may be shown, records
 * their shown, dismissed and completed states, and logs their analytics. Completion is kept in two
 * stores, the repository and LpsTips, and areAllTipsSeen copies completions from the repository
 * into LpsTips. While any tip is incomplete, the manager listens to TileEventManager and passes
 * tile changes in active states on to its own weakly held listeners. One shared cooldown covers
 * all tips: once a tip was shown within the last day, shouldShowTip returns false for every tip.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.models.Tile;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.userappdata.data.LpsTips;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LastPlaceSeenTipManager implements TileEventManager.TileEventListener {

    /**
     * Backed by a WeakHashMap, so listeners are held weakly and drop out once nothing else
     * references them; adding the same listener twice keeps one entry.
     */
    private Set<LpsTipStateListener> listeners = Collections.newSetFromMap(new WeakHashMap<LpsTipStateListener, Boolean>());
    private final Context context;
    private final TileEventManager tileEventManager;
    private final NotificationsDelegate notificationsDelegate;
    private final LastPlaceSeenTipRepository repository;
    private final DateProvider dateProvider;
    private final AnalyticsDelegate analyticsDelegate;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final PersistenceDelegate persistenceDelegate;
    private final LpsTips lpsTips;

    public LastPlaceSeenTipManager(Context context, TileEventManager tileEventManager, NotificationsDelegate notificationsDelegate,
                                   LastPlaceSeenTipRepository repository, DateProvider dateProvider,
                                   AnalyticsDelegate analyticsDelegate, TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                   PersistenceDelegate persistenceDelegate, LpsTips lpsTips) {
        // Only the application context is kept, so a shorter-lived context passed in is not
        // retained by this manager.
        this.context = context.getApplicationContext();
        this.tileEventManager = tileEventManager;
        this.notificationsDelegate = notificationsDelegate;
        this.repository = repository;
        this.dateProvider = dateProvider;
        this.analyticsDelegate = analyticsDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.lpsTips = lpsTips;
        // If all four tips are already complete at construction, this instance does not register
        // and so receives no tile events.
        if (!areAllTipsSeen()) {
            tileEventManager.registerListener(this);
        }
    }

    /**
     * Also returns false when the listener is already present, since Set.add reports duplicates;
     * the completion check may copy repository completions into LpsTips as a side effect.
     */
    public boolean addListener(LpsTipStateListener listener) {
        // if all of these tips are completed then don't track events or allow listeners
        return !areAllTipsSeen() && listeners.add(listener);
    }

    @Override public void onTileStateChanged(Tile tile, DetailStateDelegate.TileDetailState state) {
        // Listeners hear only about connecting, connected and disconnecting states, or
        // disconnected with a known last location.
        if (isActiveState(state)) {
            for (LpsTipStateListener listener : listeners) {
                listener.onTileChanged(tile);
            }
        }
    }

    private boolean isWithinDay(long timestamp) {
        // 86400000 ms is 24 hours; with now at 100,000,000 and timestamp at 20,000,000 the gap is
        // 80,000,000, so it is still within the day.
        return dateProvider.currentTimeMillis() - timestamp < 86400000L;
    }

    /**
     * During the cooldown neither tip-id branch is taken and the final check fails on
     * isInCooldown, so every tip returns false. Outside it, the list tip returns false behind the
     * paywall, returns the disconnected flag for the active tile, and otherwise falls through to
     * the general checks. The modal tip only has to be incomplete in both stores.
     */
    public boolean shouldShowTip(final Tile tile, final String tipId) {
        if ("LPS_TIP_LIST".equals(tipId) && !isInCooldown()) {
            if (persistenceDelegate.isLocationHistoryPaywallEnabled()) {
                return false;
            }
            // we should show the list tip if it is for the active tile
            else if (repository.getActiveTileUuid().equals(tile.getId())) {
                return tileEventManager.getDetailState(tile.getId()).isDisconnected();
            }
        }
        // Modal should only handle showing the Modal tip
        else if ("LPS_TIP_MODAL".equals(tipId) && !isInCooldown()) {
            return !repository.isTipCompleted(tipId) && !lpsTips.isCompleted(tipId);
        }

        boolean blePermissionStatus = BleUtils.isBluetoothEnabled(context);
        // permissionStatus is true when either Bluetooth or location is off, so the final
        // !permissionStatus needs both to be on.
        boolean permissionStatus = !(blePermissionStatus && LocationUtils.isLocationEnabled(context));

        // These handle the other tips
        return isTileEligible(tile)
                && !repository.isTipDismissed(tipId) // User has not dismissed this tip
                && !repository.isTipCompleted(tipId)
                && !lpsTips.isCompleted(tipId) // Tip not marked complete
                && !isInCooldown()
                && !permissionStatus; // ble and location are both available
    }

    private boolean isActiveState(DetailStateDelegate.TileDetailState state) {
        return state.isConnecting() ||
                state.isConnected() ||
                state.isDisconnecting() ||
                isStateReady(state);
    }

    /**
     * Eligible means ready (disconnected with a last location), activated, visible and not lost;
     * the state is read fresh from TileEventManager on each call.
     */
    private boolean isTileEligible(Tile tile) {
        return isStateReady(tileEventManager.getDetailState(tile.getId()))
                && tile.isActivated()
                && tile.isVisible()
                && !tile.isLost();
    }

    private boolean isStateReady(DetailStateDelegate.TileDetailState state) {
        return state.isDisconnected() && state.hasLastLocation();
    }

    public void resetTip(String key) {
        repository.resetTip(key);
    }

    public void dismissTip(String key) {
        repository.dismissTip(key);
    }

    /**
     * Completion is written to both stores, matching the two checks that shouldShowTip and
     * areAllTipsSeen make.
     */
    public void completeTip(final String tipKey) {
        repository.markTipCompleted(tipKey);
        lpsTips.markCompleted(tipKey);
    }

    public void clearAllTips() {
        repository.clearTips();
    }

    /**
     * The repository's last-shown time takes no tip key, so one timestamp gates every tip.
     */
    private boolean isInCooldown() {
        long sinceLastModal = repository.getLastTipShownTime();
        return isWithinDay(sinceLastModal);
    }

    public void markTipShown(String tipKey) {
        repository.markTipShown(tipKey);
    }

    /**
     * For each tip not complete in LpsTips, a completion found in the repository is copied over.
     * The loop stops at the first tip that is complete in neither store, so tips after it are not
     * synced on that call.
     */
    private boolean areAllTipsSeen() {
        for (String tipKey : new String[]{"LPS_TIP_LIST", "LPS_TIP_DETAIL", "LPS_TIP_MAP", "LPS_TIP_MODAL"}) {
            if (!lpsTips.isCompleted(tipKey)) {
                if (repository.isTipCompleted(tipKey)) {
                    lpsTips.markCompleted(tipKey);
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unknown tip keys map to null parameters and log nothing; known keys log to two sinks, one
     * with display names and one with snake_case names.
     */
    public void trackTipShown(final String tipKey) {
        LpsBaseAnalyticParameters analyticParameters = getAnalyticParams(tipKey);
        if (analyticParameters != null) {
            this.analyticsDelegate.logShown("Education", analyticParameters.stepName, "Last Place Seen", analyticParameters.screenName);
            this.tileEventAnalyticsDelegate.logShown("education", analyticParameters.analyticsStep, "last_place_seen", analyticParameters.analyticsScreen);
        }
    }

    public void trackTipClicked(final String tipKey) {
        LpsBaseAnalyticParameters analyticParameters = getAnalyticParams(tipKey);
        if (analyticParameters != null) {
            this.analyticsDelegate.logClicked("Education", analyticParameters.stepName, "Last Place Seen", analyticParameters.screenName);
            this.tileEventAnalyticsDelegate.logClicked("education", analyticParameters.analyticsStep, "last_place_seen", analyticParameters.analyticsScreen);
        }
    }

    /**
     * The caller's stepName and analyticsStepName go to each sink as an extra final argument,
     * after the tip's own step and screen.
     */
    public void trackTipDismissed(String tipKey, String stepName, String analyticsStepName) {
        LpsBaseAnalyticParameters analyticParameters = getAnalyticParams(tipKey);
        if (analyticParameters != null) {
            this.analyticsDelegate.logDismissed("Education", analyticParameters.stepName, "Last Place Seen", analyticParameters.screenName, stepName);
            this.tileEventAnalyticsDelegate.logDismissed("education", analyticParameters.analyticsStep, "last_place_seen", analyticParameters.analyticsScreen, analyticsStepName);
        }
    }

    /**
     * The modal tip uses the same screen names as the detail tip but has its own step, step_4.
     */
    private LpsBaseAnalyticParameters getAnalyticParams(String tipKey) {
        LpsBaseAnalyticParameters analyticParams = new LpsBaseAnalyticParameters();
        switch (tipKey) {
            case "LPS_TIP_LIST":
                analyticParams.stepName = "Step 1";
                analyticParams.screenName = "Tile List Screen";
                analyticParams.analyticsStep = "step_1";
                analyticParams.analyticsScreen = "tile_list_screen";
                break;
            case "LPS_TIP_DETAIL":
                analyticParams.stepName = "Step 2";
                analyticParams.screenName = "Tile Detail Options Screen";
                analyticParams.analyticsStep = "step_2";
                analyticParams.analyticsScreen = "tile_detail_screen";
                break;
            case "LPS_TIP_MAP":
                analyticParams.stepName = "Step 3";
                analyticParams.screenName = "Detail Map Screen";
                analyticParams.analyticsStep = "step_3";
                analyticParams.analyticsScreen = "tile_map_screen";
                break;
            case "LPS_TIP_MODAL":
                analyticParams.stepName = "Step 4";
                analyticParams.screenName = "Tile Detail Options Screen";
                analyticParams.analyticsStep = "step_4";
                analyticParams.analyticsScreen = "tile_detail_screen";
                break;
            default:
                return null;
        }
        return analyticParams;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing manager; it
     * only carries four strings.
     */
    private class LpsBaseAnalyticParameters {
        String stepName;
        String screenName;
        String analyticsStep;
        String analyticsScreen;
    }

    /**
     * Called from onTileStateChanged for each tile change in an active state.
     */
    public interface LpsTipStateListener {
        void onTileChanged(Tile tile);
    }
}
