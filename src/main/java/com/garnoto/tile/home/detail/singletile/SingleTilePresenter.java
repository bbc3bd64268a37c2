/*
 * Drives a single tile's detail screen. Between startRssiMeasurement and stopRssiMeasurement it
 * receives RSSI callbacks and feeds raw values to the proximity algorithm. It pushes the resulting
 * level and smoothed value to the view, while collecting samples that sendRssiAnalytics later
 * reports. It also rings the tile with analytics, minimizes or restores it with a recorded time,
 * and uses persisted counters to decide on a one-time song prompt. The isMeasuring flag keeps the
 * view's measuring indicator from being shown twice in a row.
 */
package com.garnoto.tile.home.detail.singletile;

import com.garnoto.tile.managers.ProductArchetypeManager;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.proximitymeter.ProximityAlgorithm;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.rssi.TileRssiDelegate;
import com.garnoto.tile.rssi.TileRssiMeasurementListener;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

import java.util.ArrayList;
import java.util.List;

public class SingleTilePresenter extends BaseMvpPresenter<SingleTileView> implements TileRssiMeasurementListener {

    private final TilesDelegate tilesDelegate;
    private final AppRaterDelegate appRaterDelegate;
    private final ProximityAlgorithm proximityAlgorithm;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final PersistenceDelegate persistenceDelegate;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final DateProvider dateProvider;
    private final TileRssiDelegate tileRssiDelegate;
    /**
     * Only appended to and never cleared, so sendRssiAnalytics reports samples from every session
     * since this presenter was built.
     */
    private final List<Integer> rssiSamples = new ArrayList<>();

    private VolumeControlFeatureManager volumeControlFeatureManager;

    /**
     * rssi holds the last proximity level set by updateRssi, not a raw reading;
     * rssiMeasurementCount runs 1, 2, 3 and resets to 0 on reaching 3.
     */
    private int rssi, rssiMeasurementCount;

    private boolean isAwaitingFirstRead = true;

    /**
     * Set by the first onRssiValues call and not reset by any method here.
     */
    private boolean isRssiStarted = false;

    /**
     * True while the view shows the measuring indicator, as far as this presenter knows.
     */
    private boolean isMeasuring;

    SingleTilePresenter(TilesDelegate tilesDelegate, AppRaterDelegate appRaterDelegate,
                        ProximityAlgorithm proximityAlgorithm, TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                        PersistenceDelegate persistenceDelegate, ProductArchetypeDelegate productArchetypeDelegate,
                        DateProvider dateProvider, TileRssiDelegate tileRssiDelegate,
                        VolumeControlFeatureManager volumeControlFeatureManager) {
        this.tilesDelegate = tilesDelegate;
        this.appRaterDelegate = appRaterDelegate;
        this.proximityAlgorithm = proximityAlgorithm;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.dateProvider = dateProvider;
        this.tileRssiDelegate = tileRssiDelegate;
        this.volumeControlFeatureManager = volumeControlFeatureManager;
    }

    public void onViewStarted() {

    }

    public void onViewStopped() {

    }

    @Override
    public void onRssiUpdated(String tileId, int rssi) {
        // Raw per-tile readings go straight to the view, bypassing the proximity algorithm.
        view.showTileRssi(tileId, rssi);
    }

    @Override
    public void onRssiValues(String tileId, int[] values) {
        if (!isRssiStarted) {
            view.showFirstRssi();
            isRssiStarted = true;
        }
        // Sampling runs before the new level is computed, so a sample records the level from the
        // previous callback (0 before any).
        countRssiSample();
        proximityAlgorithm.addLatest(values);
        int rssi = proximityAlgorithm.getProximityLevel();
        double smoothedValue = proximityAlgorithm.getSmoothedValue();
        updateRssi(rssi, smoothedValue);
    }

    // Keeps every third reading as a sample
    private void countRssiSample(){
        // Example: the first and second callbacks only count; the third adds rssi and resets to 0,
        // so six callbacks add two samples.
        rssiMeasurementCount++;
        if(rssiMeasurementCount == 3) {
            rssiSamples.add(rssi);
            rssiMeasurementCount = 0;
        }
    }

    public void startRssiMeasurement(String tileId) {
        tileRssiDelegate.addMeasurementListener(tileId, this);
        // Calls view.showMeasuring only if the indicator is not already marked as shown.
        showMeasuring();
    }

    public void stopRssiMeasurement(String tileId) {
        tileRssiDelegate.removeMeasurementListener(tileId, this);
        // Hides the indicator unconditionally and clears isMeasuring, so a later start or resume
        // shows it again.
        stopMeasuringUi();
        view.onRssiStopped();
    }

    public void resumeMeasuringUi() {
        showMeasuring();
    }

    public void resetMeasuringUi(){
        // Clears the flag without touching the view, so the next resume issues showMeasuring
        // again.
        isMeasuring = false;
    }

    private void showMeasuring() {
        if (!isMeasuring) {
            view.showMeasuring();
            isMeasuring = true;
        }
    }

    private void stopMeasuringUi() {
        isMeasuring = false;
        view.hideMeasuring();
    }

    public void ringTile(Tile tile, String source) {
        // Logs the ring before sending it and reports to the app rater, then rings with the fixed
        // screen name "tile_detail_screen".
        tileEventAnalyticsDelegate.logRingTile(tile.getTileUuid(),
                tile.getFirmwareVersion(),
                tile.getArchetype(),
                tile.getProduct(), source);
        appRaterDelegate.onRateNowClicked();
        tilesDelegate.ringTile("tile_detail_screen", tile.getTileUuid(), true, source);
        view.showRingRequested();
    }

    public void sendRssiAnalytics(Tile tile) {
        // Reports every sample collected so far, stops the ring and notifies the view; the RSSI
        // listener stays registered until stopRssiMeasurement.
        tileEventAnalyticsDelegate.logRssiSamples(tile.getTileUuid(),
                tile.getFirmwareVersion(),
                tile.getArchetype(),
                tile.getProduct(),
                tile.getVolume(),
                rssiSamples.toArray(new Integer[rssiSamples.size()]));
        tilesDelegate.stopRing(tile.getTileUuid(), true);
        view.onRssiStopped();
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isRssiStartedState() {
        return isRssiStarted;
    }

    public void updateRssi(int rssi, double smoothedValue) {
        // Also the path onRssiValues uses, so the stored level and the view stay in step.
        this.rssi = rssi;
        view.showRssi(rssi, smoothedValue);
    }

    public boolean isAwaitingFirstReading() {
        return isAwaitingFirstRead;
    }

    @Override
    public void onTrmSupported(String tileId) {
        // This is the only place the awaiting-first-read flag is cleared.
        isAwaitingFirstRead = false;
        view.showRatingPrompt();
    }

    public void logTileEvent(Tile tile, String pageName) {
        tileEventAnalyticsDelegate.logTileEvent(tile.getTileUuid(),
                tile.getFirmwareVersion(),
                tile.getArchetype(),
                tile.getProduct(),
                tile.getVolume(), pageName);
    }

    public void updateTileState(Tile tile, boolean isMinimized) {
        // A null tile is ignored with no view update.
        if (tile == null) {
            return;
        }
        tilesDelegate.setTileMinimized(tile.getTileUuid(), isMinimized, new GenericCallListener.Stub() {
            @Override
            public void onSuccess() {
                // Minimizing records the current time; restoring stores 0.
                long hiddenExpiryTime = isMinimized ? dateProvider.getCurrentTimeMillis() : 0;
                tilesDelegate.setMinimizedTime(tile.getTileUuid(), hiddenExpiryTime, false);
            }

            @Override
            public void onFailure() {
                view.showError();
            }

            @Override
            public void onError() {
                view.showTimeout();
            }
        });
    }

    private boolean shouldPromptForSong(Tile tile) {
        if (productArchetypeDelegate.hasCapability(tile.getProduct(), ProductArchetypeManager.Capability.PROGRAM_SONG)) {
            // For products with the song capability, the persisted count goes up on every call,
            // even when no prompt follows.
            int songPromptsShownCount = persistenceDelegate.getSongPromptCount() + 1;
            persistenceDelegate.setSongPromptCount(songPromptsShownCount);

            // Prompt only once, after more than two checks, for tiles not shared with others
            if (!tile.isSharedWithOthers() && songPromptsShownCount > 2 && !persistenceDelegate.isSongPromptShown()) {
                // Example: a stored count of 0 becomes 1, then 2, then 3 on the third call, the
                // first that passes; marking the prompt shown makes later calls return false.
                persistenceDelegate.setSongPromptShown(true);
                return true;
            }
        }
        return false;
    }

    public void showTileInfo(Tile tile) {
        view.showTile(tile);
    }

    public void handleSongPrompt(Tile tile) {
        if (tile == null) {
            return;
        }
        // Each call counts toward the prompt threshold, so calling this more often shows the
        // prompt sooner.
        if (shouldPromptForSong(tile)) {
            view.showSongPrompt();
        }
    }

    public boolean shouldShowVolume(Tile tile){
        // Because && binds tighter than ||, this is true with the medium-volume capability, or
        // when the feature is enabled and the product is "QUAID1".
        return productArchetypeDelegate.hasCapability(tile.getProduct(), ProductArchetypeManager.Capability.SHOW_MED_VOLUME)||
                volumeControlFeatureManager.isFeatureEnabled()&&tile.isProduct("QUAID1");
    }
}
