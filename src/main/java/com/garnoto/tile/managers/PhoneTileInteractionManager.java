/*
 * Runs phone-tile finder attempts for one tile. A finder request either rings or stops ringing a
 * connected tile, or starts a connection attempt with a delayed timeout for a disconnected one.
 * The detail state manager writes its flags through setSoundEnabled, setAutoRing and stopRinging,
 * and reads them back through isRinging and isPhoneTileAvailable. Listeners are held weakly, and
 * each timeout or successful connection calls their onRingingFinished so they re-derive their
 * state. Timeout runnables run through the given Handler.
 */
package com.garnoto.tile.managers;

import android.os.Handler;
import android.text.TextUtils;

import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.PhoneTileInteractionDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.GeneralUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PhoneTileInteractionManager implements PhoneTileInteractionDelegate {

    private String tileUuid;
    private TilesDelegate tilesDelegate;
    private AppRaterDelegate appRaterDelegate;
    private Handler handler;
    /**
     * Weak references let a listener be collected without removing itself; a cleared entry is
     * skipped when notifying.
     */
    private Set<WeakReference<PhoneTileInteractionListener>> listeners = new LinkedHashSet<>();
    /**
     * Counts connect calls since the last reset; zero marks a first attempt in resetPhoneTile.
     */
    private int attemptCount;
    private boolean ringRequested;
    /**
     * Gate for showPhoneTileFinder, set through setSoundEnabled.
     */
    private boolean connectionActive;
    /**
     * connecting is reported by isRinging and connectingFailed by isPhoneTileAvailable.
     */
    private boolean connecting;
    private boolean connectingFailed;
    private Runnable connectionTimeout;
    private Runnable connectionTimeoutPoster;

    public PhoneTileInteractionManager(String myTileId,
                                       TilesDelegate tilesDelegate,
                                       AppRaterDelegate appRaterDelegate,
                                       Handler handler) {
        this.tileUuid = myTileId;
        this.tilesDelegate = tilesDelegate;
        this.appRaterDelegate = appRaterDelegate;
        this.handler = handler;

        // Timeout path: marks the attempt failed, notifies listeners so they show the failure,
        // then issues another connect with attemptCount above zero.
        this.connectionTimeout = new Runnable() {
            @Override
            public void run() {
                connecting = false;
                connectingFailed = true;
                startRinging();
                resetPhoneTile();
            }
        };
        this.connectionTimeoutPoster = new Runnable() {
            @Override
            public void run() {
                // The poster runs 5000 ms after a finder request and then schedules this timeout 5
                // s later, so an attempt fails about 10 s after it starts unless a connect
                // succeeds first.
                handler.postDelayed(connectionTimeout, TimeUnit.SECONDS.toMillis(5));
            }
        };
    }

    @Override
    public void onResume() {
        // The attempt count is reset only when a tile id is set; tiles are refreshed either way.
        if (!TextUtils.isEmpty(tileUuid)) {
            attemptCount = 0;
        }
        tilesDelegate.refreshTiles();
    }

    @Override
    public void onPause() {
        dismissPhoneTileFinder();
    }

    @Override
    public void showPhoneTileFinder() {
        // Does nothing unless sound is enabled and at least one listener is registered.
        if (connectionActive && !listeners.isEmpty()) {
            Tile tile = tilesDelegate.getTileById(tileUuid);
            if (!tile.isConnected() && !tile.isAutoRingEnabled()) {
                connecting = true;
                connectingFailed = false;
                // Cancels any pending timeout stage before posting a new one, so repeated requests
                // keep a single timer.
                dismissPhoneTileFinder();
                handler.postDelayed(connectionTimeoutPoster, 5000);
                resetPhoneTile();
            } else {
                // For a connected or auto-ring tile, ringRequested chooses between stopping and
                // starting the ring.
                if (ringRequested) {
                    tilesDelegate.stopRingingTile(tileUuid, true);
                } else {
                    appRaterDelegate.onRateNowClicked();
                    tilesDelegate.ringTile(null, tileUuid, true);
                }
            }
            // Listeners are notified on both paths so the new flags are shown at once.
            startRinging();
        }
    }

    @Override
    public boolean isRinging() {
        return connecting;
    }

    @Override
    public boolean isPhoneTileAvailable() {
        return connectingFailed;
    }

    @Override
    public void setAutoRing(boolean autoRingEnabled) {
        ringRequested = autoRingEnabled;
    }

    @Override
    public void setSoundEnabled(boolean active) {
        connectionActive = active;
    }

    @Override
    public void stopRinging() {
        // Zeroing attemptCount makes the next connect count as a first attempt again.
        connectingFailed = false;
        connecting = false;
        attemptCount = 0;
    }

    @Override
    public void dismissPhoneTileFinder() {
        // Removes both stages, since either one could be pending.
        handler.removeCallbacks(connectionTimeoutPoster);
        handler.removeCallbacks(connectionTimeout);
    }

    @Override
    public void addPhoneTileListener(PhoneTileInteractionListener listener) {
        if (listener != null) {
            // Adding a listener also resets the attempt count.
            listeners.add(new WeakReference<>(listener));
            attemptCount = 0;
        }
    }

    @Override
    public void removePhoneTileListener(PhoneTileInteractionListener listener) {
        GeneralUtils.removeWeakReference(listener, listeners);
    }

    @Override
    public void resetPhoneTile() {
        // With no listeners no connect is issued and attemptCount does not advance.
        if (listeners.isEmpty()) {
            return;
        }

        tilesDelegate.refreshTiles();
        // The second argument is true only on the first attempt since the last reset.
        tilesDelegate.connectToTile(tileUuid, attemptCount == 0, "", new GenericCallListener() {
            @Override
            public void onSuccess() {
                // A successful connect cancels both timeout stages, clears connecting and notifies
                // listeners.
                handler.removeCallbacks(connectionTimeoutPoster);
                handler.removeCallbacks(connectionTimeout);
                connecting = false;
                startRinging();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailure() {
            }
        });
        attemptCount++;
    }

    @Override
    public void startRinging() {
        // Sends onRingingFinished to each listener whose reference is still set; nothing is rung
        // here.
        for (WeakReference<PhoneTileInteractionListener> ref : listeners) {
            if (ref != null && ref.get() != null) {
                ref.get().onRingingFinished();
            }
        }
    }
}
