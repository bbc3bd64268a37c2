/*
 * Tracks, for one tile, whether the phone may ring it now. ringIfNeeded does nothing without
 * listeners or ring permission. For a tile other than the phone tile that no one else holds, it
 * enters a waiting state, starts the two-stage handler delay and subscribes for remote ring;
 * otherwise it rings at once unless auto-ring is on. The ready task later flips state to ready and
 * resubscribes, and onPause cancels both pending tasks.
 */
package com.garnoto.tile.tilestate;

import android.os.Handler;
import android.text.TextUtils;

import com.garnoto.tile.remotering.RemoteRingSubscriptionManager;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.utils.common.CommonUtils;

import java.util.Set;

public class PhoneTileInteractionManager implements PhoneTileInteractionDelegate {
    public final Set<PhoneTileInteractionListener> listeners = CommonUtils.newSynchronizedWeakSet();
    public final NodeCache nodeCache;
    public final PersistenceDelegate persistence;
    public final RemoteRingSubscriptionManager remoteRingManager;
    public final TileRingDelegate ringDelegate;
    public final String tileUuid;
    public boolean autoRingEnabled;
    public boolean readyToRing;
    public boolean waitingToRing;
    public boolean ringAllowed;
    /**
     * Counts status requests since the last reset; only the request sent while it is 0 carries
     * true.
     */
    public int requestCount;
    public final Handler handler;

    /**
     * Both tasks are kept as fields so cancelPendingCallbacks removes the very instances that were
     * posted.
     */
    public final Runnable readyTask;

    public final Runnable delayTask;

    public PhoneTileInteractionManager(String uuid, TileRingDelegate ringDelegate,
                                       NodeCache nodeCache, RemoteRingSubscriptionManager remoteRingManager,
                                       Handler handler, PersistenceDelegate persistence) {
        this.tileUuid = uuid;
        this.ringDelegate = ringDelegate;
        this.nodeCache = nodeCache;
        this.remoteRingManager = remoteRingManager;
        this.handler = handler;
        this.persistence = persistence;
        this.readyTask = new PhoneTileInteractionManager$1(this);
        this.delayTask = new PhoneTileInteractionManager$2(this, handler);
    }

    @Override
    public final void removeListener(PhoneDetailStateManager listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final void cancelRingRequest() {
        // Silences only when auto-ring is on, passing the tile UUID as the group key.
        if (this.autoRingEnabled) {
            this.ringDelegate.silenceTile(this.tileUuid, true);
        }
    }

    @Override
    public final void cancelPendingCallbacks() {
        this.handler.removeCallbacks(this.readyTask);
        this.handler.removeCallbacks(this.delayTask);
    }

    @Override
    public final boolean isReadyToRing() {
        return this.readyToRing;
    }

    @Override
    public final void resetState() {
        // Does not cancel handler tasks, so a ready task still pending can set readyToRing true
        // again.
        this.readyToRing = false;
        this.waitingToRing = false;
        this.requestCount = 0;
    }

    @Override
    public final void setRingAllowed(boolean allowed) {
        this.ringAllowed = allowed;
    }

    @Override
    public final void subscribeToRemoteRing() {
        // With no listeners nothing is sent and requestCount stays unchanged.
        if (!this.listeners.isEmpty()) {
            this.remoteRingManager.subscribeToTiles();
            // True only for the first request after addListener, onResume or resetState: after
            // addListener the first call sends true and the count becomes 1, the next sends false.
            this.remoteRingManager.sendControlStatusRequest(this.tileUuid, this.requestCount == 0, new GenericCallListener() {
                @Override
                public final void onSuccess() {
                    // Errors and completion are ignored; only success prompts a fresh listener
                    // notification.
                    PhoneTileInteractionManager.this.notifyListeners();
                }

                @Override
                public final void onError() {
                }

                @Override
                public final void onComplete() {
                }
            });
            this.requestCount++;
        }
    }

    @Override
    public final boolean isWaitingToRing() {
        return this.waitingToRing;
    }

    @Override
    public final void setAutoRingEnabled(boolean enabled) {
        this.autoRingEnabled = enabled;
    }

    @Override
    public final void addListener(PhoneDetailStateManager listener) {
        if (listener != null) {
            this.listeners.add(listener);
            // Resetting the count makes the next status request carry true again.
            this.requestCount = 0;
        }
    }

    @Override
    public final void ringIfNeeded() {
        if (this.ringAllowed && !this.listeners.isEmpty()) {
            Tile tile = this.nodeCache.getTileById(this.tileUuid);
            // Waits only for a tile other than the phone tile that is uncached or not held by
            // someone else; the phone tile or a tile held elsewhere goes to the else branch.
            if (!this.tileUuid.equals(this.persistence.getPhoneTileUuid()) && (tile == null || !tile.isSomeoneElseConnected())) {
                this.waitingToRing = true;
                this.readyToRing = false;
                // Cancelling first stops an earlier request's tasks from signalling ready early,
                // so the ten-second delay restarts from zero.
                cancelPendingCallbacks();
                this.handler.postDelayed(this.delayTask, 5000L);
                subscribeToRemoteRing();
            } else if (!this.autoRingEnabled) {
                this.ringDelegate.ringTile(this.tileUuid, true);
            }
            // Listeners hear of it in both branches, even when nothing rang.
            notifyListeners();
        }
    }

    public final void notifyListeners() {
        for (PhoneTileInteractionListener listener : this.listeners) {
            listener.onStateChanged();
        }
    }

    @Override
    public final void onPause() {
        cancelPendingCallbacks();
    }

    @Override
    public final void onResume() {
        // The count resets only for a non-empty UUID, but the subscription runs either way.
        if (!TextUtils.isEmpty(this.tileUuid)) {
            this.requestCount = 0;
        }
        this.remoteRingManager.subscribeToTiles();
    }
}
