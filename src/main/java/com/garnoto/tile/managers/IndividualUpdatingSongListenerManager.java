/*
 * Tracks one tile's custom song update from start to finish and drives its progress UI, dialogs
 * and toasts. The constructor registers for communication and tile-state callbacks and, if the
 * tile is connected, asks for TPFS support. The feature answer either starts the song transfer
 * directly, or first requests TOFU and runs a tofu transfer, after which a reconnect re-asks for
 * TPFS. Progress, completion and error callbacks update shared progress fields and post UI work to
 * the handler. Errors go through handleError, whose handlingError flag lets one error be shown
 * until a retry, restart or user choice clears it.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.fragments.UpdatingCustomSongFragment;
import com.garnoto.tile.listeners.ToaCommunicationListener;
import com.garnoto.tile.responsibilities.SongUpdateListener;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.responsibilities.ToaCommunicationDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongUpdatesUI_Listener;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileDetailState;
import com.garnoto.tile.toa.ToaSupportedFeature;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.log.TLog;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class IndividualUpdatingSongListenerManager implements ToaCommunicationListener {

    public static final String TAG = IndividualUpdatingSongListenerManager.class.getName();
    /**
     * handleError increments errorCount before this check, so errors one and two (count 1 and 2)
     * get the retry dialog or fail toast, and the third (count 3) gets the confirm dialog or
     * too-many-failures toast.
     */
    public static final Integer MAX_ERROR_COUNT = 3;
    public final UpdatingTileSongManager songManager;
    public final String tileUuid;
    public final String songUrl;
    public final String songName;
    public final TilesDelegate tilesDelegate;
    public final ToaCommunicationDelegate toaCommunicationDelegate;
    public final TileToastDelegate toastDelegate;
    public final TileRingDelegate tileRingDelegate;
    public final TileListenerImpl tileListener;
    public final Context context;
    public final TileBleClient tileBleClient;
    public final TilesListeners tilesListeners;
    public final Handler handler;
    public final UserTileHelper userTileHelper;
    public final NodeCache nodeCache;
    /**
     * Incremented once per handled error and reset to zero when a tofu or song transfer completes;
     * it is also part of each toast's key.
     */
    public int errorCount;
    /**
     * Both progress values run from 0 to 100. Callback updates are scaled to at most 98, and only
     * completion paths set 100.
     */
    public float songProgress;
    public float tofuProgress;
    /**
     * Set once the tile answers a TOFU request this manager made, and never cleared here. From
     * then on the progress bar reserves 0–90 for the tofu phase.
     */
    public boolean tofuEnabled;
    /**
     * Set when a tofu transfer finishes with a song URL present. The tile listener then treats the
     * next disconnect as expected, and on reconnect it re-requests TPFS and clears this flag.
     */
    public boolean tofuComplete = false;
    public boolean tofuRequested = false;
    /**
     * Records which phase the latest progress callback came from. It chooses the progress formula
     * and the time hint string.
     */
    public boolean isTofu = false;
    /**
     * Once true, a later disconnect ends the update instead of raising an error.
     */
    public boolean songComplete = false;
    /**
     * Re-entry guard for handleError. While it is true, further errors are only logged.
     */
    public boolean handlingError = false;
    /**
     * Held weakly so the manager does not keep the UI alive; every use checks both the reference
     * and its referent for null.
     */
    public WeakReference<UpdatingTileSongUpdatesUI_Listener> updateListenerRef;
    /**
     * Backed by a WeakHashMap, so listeners are held weakly and drop out once collected. Adding
     * the same listener twice keeps one entry.
     */
    public final Set<SongUpdateListener> songUpdateListeners = Collections.newSetFromMap(new WeakHashMap<SongUpdateListener, Boolean>());
    /**
     * Guards replacing updateListenerRef and the choice between a dialog and a toast.
     */
    public final Object lock = new Object();

    public IndividualUpdatingSongListenerManager(Context context,
                                          UpdatingTileSongManager updatingTileSongManager,
                                          String tileUuid,
                                          String songUrl,
                                          String songName,
                                          TilesDelegate tilesDelegate,
                                          TileRingDelegate tileRingDelegate,
                                          TileToastDelegate toastDelegate,
                                          ToaCommunicationDelegate toaCommunicationDelegate,
                                          TileBleClient tileBleClient,
                                          TilesListeners tilesListeners,
                                          Handler handler,
                                          UserTileHelper userTileHelper,
                                          NodeCache nodeCache) {
        this.songManager = updatingTileSongManager;
        this.tileUuid = tileUuid;
        this.songUrl = songUrl;
        this.songName = songName;
        this.tilesDelegate = tilesDelegate;
        this.tileRingDelegate = tileRingDelegate;
        this.toastDelegate = toastDelegate;
        this.context = context;
        this.toaCommunicationDelegate = toaCommunicationDelegate;
        this.tileBleClient = tileBleClient;
        this.tilesListeners = tilesListeners;
        this.handler = handler;
        this.userTileHelper = userTileHelper;
        this.nodeCache = nodeCache;

        toaCommunicationDelegate.addCommunicationListener(tileUuid, this);
        // The listener instance is kept in a field so unregisterListeners can remove the same
        // object registered here.
        tileListener = new TileListenerImpl();
        tilesListeners.registerListener(tileListener);

        // A tile that is missing or not connected at construction is handled as an error at once,
        // counting toward errorCount before any transfer starts.
        Tile tile = nodeCache.getTileById(tileUuid);
        if (tile != null && tile.isConnected()) {
            tileBleClient.requestFeatureSupport(tilesDelegate.getMacAddress(tileUuid), ToaSupportedFeature.TPFS);
        } else {
            TLog.d(TAG, "Disconnection occurred tileuuid=" + tileUuid);
            handleError();
        }
    }

    private void showErrorDialog(final String tileName, final Tile tile) {
        // Dialogs are used only while a UI listener is present and showing. Otherwise a toast
        // appears, and showToast cancels the update first.
        if (errorCount < MAX_ERROR_COUNT) {
            synchronized (lock) {
                if (updateListenerRef != null && updateListenerRef.get() != null && updateListenerRef.get().isShowing()) {
                    TLog.i(TAG, "Error number: " + errorCount + " showing dialog");
                    // In this dialog, onConfirm cancels the update, while onCancel restarts the
                    // transfer; restartSongTransfer also clears handlingError.
                    updateListenerRef.get().showRetryDialog(tileName, new UpdatingTileSongManager.DialogClickResultListener() {
                        @Override
                        public void onConfirm(UpdatingCustomSongFragment v) {
                            songManager.cancelSongUpdate(tile.getId());
                            handlingError = false;
                        }

                        @Override
                        public boolean onCancel(TileDetailState tileDetailState) {
                            restartSongTransfer();
                            return false;
                        }
                    });
                } else {
                    showToast(tileUuid, UpdatingTileSongDelegate.ToastType.FAIL);
                }
            }
        } else {
            synchronized (lock) {
                if (updateListenerRef != null && updateListenerRef.get() != null && updateListenerRef.get().isShowing()) {
                    TLog.i(TAG, "Error number: " + errorCount + " showing dialog");
                    // Here onConfirm restarts the transfer, while onCancel dismisses the dialog,
                    // cancels the update, clears the guard and returns true.
                    updateListenerRef.get().showConfirmDialog(tileName, new UpdatingTileSongManager.DialogClickResultListener() {
                        @Override
                        public void onConfirm(UpdatingCustomSongFragment v) {
                            restartSongTransfer();
                        }

                        @Override
                        public boolean onCancel(TileDetailState tileDetailState) {
                            if (updateListenerRef != null && updateListenerRef.get() != null) {
                                updateListenerRef.get().dismissDialog();
                            }
                            songManager.cancelSongUpdate(tile.getId());
                            handlingError = false;
                            return true;
                        }
                    });
                } else {
                    showToast(tileUuid, UpdatingTileSongDelegate.ToastType.TOO_MANY_FAILURES);
                }

            }
        }
    }

    public String getSongName() {
        return songName;
    }

    private void updateDownloadProgress() {
        if (updateListenerRef != null && updateListenerRef.get() != null) {
            // The tofu time hint is used only when the latest progress came from the tofu phase
            // and tofu is enabled.
            int percentComplete = computeProgressPercent(isTofu);
            updateListenerRef.get()
                    .showProgress(tileUuid, percentComplete, context.getString(isTofu && tofuEnabled ? R.string.tofu_download_time : R.string.ringtone_download_time));
        }
    }

    public void postDownloadUpdate() {
        // Rendering is posted so every UI update runs on the handler's thread, whichever thread
        // set the progress fields.
        handler.post(this::updateDownloadProgress);
    }

    private void showSongReady() {
        synchronized (lock) {
            // If the UI is on screen, the song-ready state is shown there. Otherwise a success
            // toast appears, which also cancels the update through showToast.
            if (updateListenerRef != null && updateListenerRef.get() != null && updateListenerRef.get().isShowing()) {
                showSongDownloading();
            } else {
                showToast(tileUuid, UpdatingTileSongDelegate.ToastType.SUCCESS);
            }
        }
    }

    public final void notifyUpdateListeners() {
        // Called when the song completes and on the first error of each error episode; collected
        // listeners are already gone from the weak set.
        for (SongUpdateListener songUpdateListener : songUpdateListeners) {
            songUpdateListener.onSongUpdateEnded();
        }
    }

    // With tofu, the tofu transfer covers the first 90 percent and the song the rest.
    public final int computeProgressPercent(boolean isTofu) {
        TLog.i(TAG, "PROGRESS WAS: isTofu=" + isTofu + " tofuProgress: " + tofuProgress + " songProgress: " + songProgress + " tileId" + tileUuid);
        float percentComplete;
        if (tofuEnabled && isTofu && tofuProgress < 100) {
            percentComplete = tofuProgress / 100;
            return (int) (percentComplete * 90);
        } else {
            int offset = tofuEnabled ? 90 : 0;
            return offset + (int) ((songProgress / 100) * (100 - offset));
        }
    }

    /**
     * This is the only place the two registrations made in the constructor are removed.
     */
    public void unregisterListeners() {
        toaCommunicationDelegate.removeCommunicationListener(tileUuid, this);
        tilesListeners.unregisterListener(tileListener);
    }

    /**
     * Clears the error guard, redraws progress and re-runs the tile-state check as if the tiles
     * had changed. A disconnect seen now raises a fresh error, and a reconnect after tofu
     * re-requests TPFS.
     */
    public final void retryAfterReconnect() {
        handlingError = false;
        postDownloadUpdate();
        tileListener.onTilesUpdated();
    }

    /**
     * Resets only song progress and leaves tofu state alone, so with tofu enabled the bar redraws
     * at 90 rather than 0.
     */
    public final void restartSongTransfer() {
        songProgress = 0;
        postDownloadUpdate();
        handlingError = false;
        songManager.beginSongTransfer(tileUuid, songUrl);
    }


    public final void showSongDownloading() {
        if (updateListenerRef != null && updateListenerRef.get() != null) {
            updateListenerRef.get().onSongReady(songName);
        }
    }

    public void showToast(final String tileUuid, UpdatingTileSongDelegate.ToastType toastType) {
        // Every toast type cancels the update before showing and again when its animation ends.
        // The tileUuid parameter shadows the field; the status text reads the field through
        // this.tileUuid, and the toast key combines TAG, the id and errorCount.
        songManager.cancelSongUpdate(tileUuid);
        switch (toastType) {
            case SUCCESS:
                toastDelegate.showToast(
                        TAG + tileUuid + errorCount,
                        context,
                        2131165437,
                        context.getString(R.string.ringtone_update_completed_header_toast),
                        context.getString(R.string.ringtone_update_completed_body_toast, songName, songManager.getSongStatus(this.tileUuid)),
                        R.string.dismiss,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        },
                        4000L,
                        new TileToastDelegate.ToastAnimatorEndListener() {
                            @Override
                            public void onAnimatorEnd() {
                                songManager.cancelSongUpdate(tileUuid);
                            }
                        });
                break;
            case FAIL:
                toastDelegate.showToast(
                        TAG + tileUuid + errorCount,
                        context,
                        2131165437,
                        context.getString(R.string.ringtone_failure_header_toast),
                        context.getString(R.string.ringtone_failure_body_toast, songManager.getSongStatus(this.tileUuid)),
                        R.string.dismiss,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For a fail toast this click clears handlingError; the animation
                                // end does not.
                                handlingError = false;
                            }
                        },
                        4000L,
                        new TileToastDelegate.ToastAnimatorEndListener() {
                            @Override
                            public void onAnimatorEnd() {
                                songManager.cancelSongUpdate(tileUuid);
                            }
                        });
                break;
            case TOO_MANY_FAILURES:
                TLog.i(TAG, "Error number: " + errorCount + " showing toast");
                toastDelegate.showToast(
                        TAG + tileUuid + errorCount,
                        context,
                        2131165437,
                        context.getString(R.string.ringtone_failure_header_toast),
                        context.getString(R.string.ringtone_failure_body_toast, songManager.getSongStatus(this.tileUuid)),
                        R.string.help_center,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The help-center action detaches the UI updates listener for this
                                // tile and clears the error guard.
                                songManager.detachUpdatesListener(IndividualUpdatingSongListenerManager.this.tileUuid);
                                handlingError = false;
                            }
                        },
                        4000L,
                        new TileToastDelegate.ToastAnimatorEndListener() {
                            @Override
                            public void onAnimatorEnd() {
                                songManager.cancelSongUpdate(tileUuid);
                            }
                        });
                break;
        }
    }

    public void computeRingStatus() {
        tileRingDelegate.startRinging(tileUuid, false);
    }

    /**
     * Stops ringing and cancels the update; both listener registrations stay in place until
     * unregisterListeners is called.
     */
    public void stopSongUpdate() {
        tileRingDelegate.stopRinging(tileUuid, false);
        songManager.cancelSongUpdate(tileUuid);
    }

    @Override
    public void onToaConnected(String vacFilePath) {
        // An empty path counts as a failed transfer and goes through onToaDisconnected into
        // handleError.
        if (!TextUtils.isEmpty(vacFilePath)) {
            notifyUpdateListeners();
            songProgress = 100F;
            errorCount = 0;
            // isTofu is cleared before the progress post, so computeProgressPercent takes the song
            // formula and shows 100 whether tofu was used or not.
            isTofu = false;
            postDownloadUpdate();
            songComplete = true;
            TLog.f(TAG, "SONG TRANSFER COMPLETE= PROGRESS WAS: isTofu=" + isTofu + " tofuProgress: " + tofuProgress + " songProgress: " + songProgress + " tileId" + tileUuid);
            handler.post(this::showSongReady);
        } else {
            onToaDisconnected("Song File Was Not Transferred Correctly");
        }
    }

    @Override
    public void onToaFeatureChanged(final ToaSupportedFeature toaSupportedFeature, final boolean supported) {
        TLog.i(TAG, "FEATURE: " + toaSupportedFeature + " IS SUPPORTED: " + supported);
        // Feature answers are handled on the handler's thread.
        handler.post(() -> handleFeatureSupported(toaSupportedFeature, supported));
    }

    private void handleFeatureSupported(ToaSupportedFeature toaSupportedFeature, boolean supported) {
        // TPFS supported means the song goes over directly: tofu is marked done at 100 and the
        // transfer begins. With no URL, songName is passed on as the finished file path, so an
        // empty name becomes an error.
        if (toaSupportedFeature == ToaSupportedFeature.TPFS) {
            if (supported) {
                isTofu = false;
                tofuProgress = 100F;
                postDownloadUpdate();
                if (songUrl != null) {
                    songManager.beginSongTransfer(tileUuid, songUrl);
                } else {
                    onToaConnected(songName);
                }
            } else if (userTileHelper.supportsTofu(nodeCache.getTileById(tileUuid))) {
                tofuRequested = true;
                tileBleClient.requestFeatureSupport(tilesDelegate.getMacAddress(tileUuid), ToaSupportedFeature.TOFU);
            }
        } else if (toaSupportedFeature == ToaSupportedFeature.TOFU) {
            // The TOFU answer starts a tofu transfer only if this manager asked for it, whatever
            // the supported flag says.
            if (tofuRequested) {
                tofuEnabled = true;
                tileBleClient.startTofuTransfer(tilesDelegate.getMacAddress(tileUuid));
            }
        }
    }


    @Override
    public void onToaBatteryLevel(float batteryLevel) {
        // The value is scaled by 0.98 and truncated, so 50 becomes 49 and 100 becomes 98; full
        // tofu progress comes only from completion paths.
        tofuProgress = (int) (batteryLevel * 0.98);
        isTofu = true;
        postDownloadUpdate();
    }


    @Override
    public void onToaDisconnected(String errorMsg) {
        TLog.d(TAG, "SONG TRANSFER ERROR: " + errorMsg + "tileuuid=" +tileUuid);
        handleError();
    }

    @Override
    public void onToaError(String errorMsg) {
        TLog.d(TAG, "TOFU TRANSFER ERROR: " + errorMsg + "tileuuid=" +tileUuid);
        handleError();
    }

    @Override
    public void onToaSignalStrength(float progress) {
        // Same scaling for the song phase: 100 becomes 98, and onToaConnected sets the final 100.
        songProgress = (int) (progress * 0.98);
        isTofu = false;
        postDownloadUpdate();
    }

    @Override
    public void onToaFirmwareUpdate(String firmwareFilePath) {
        // Tofu is marked done in both branches. With a song URL, tofuComplete makes the next
        // reconnect re-request TPFS for the song; without one, the update fails through
        // onToaError.
        tofuProgress = 100F;
        if (!TextUtils.isEmpty(songUrl)) {
            tofuComplete = true;
            isTofu = true;
            postDownloadUpdate();
            errorCount = 0;
            TLog.i(TAG, "TOFU transfer complete uuid= " + tileUuid);
        } else {
            onToaError("Song File Was Not Transferred Correctly");
        }
    }

    public void addSongUpdateListener(SongUpdateListener listener) {
        songUpdateListeners.add(listener);
    }

    public void setUiListener(UpdatingTileSongUpdatesUI_Listener listener) {
        // Replacing the UI cancels the previous one first. retryAfterReconnect then clears the
        // error guard and redraws progress for the new UI.
        synchronized (lock) {
            if (updateListenerRef != null && updateListenerRef.get() != null) {
                updateListenerRef.get().cancel();
            }
            this.updateListenerRef = new WeakReference<>(listener);
            retryAfterReconnect();
        }
    }

    public void clearUiListener() {
        synchronized (lock) {
            if (updateListenerRef != null && updateListenerRef.get() != null) {
                updateListenerRef.get().cancel();
            }
            this.updateListenerRef = null;
        }
    }

    public void handleError() {
        // While an error is being handled, later errors are dropped without counting, and
        // listeners hear only about the first one.
        if (handlingError) {
            TLog.i(TAG, "Didnt show error because already handling error uuid=" + tileUuid);
            return;
        } else {
            notifyUpdateListeners();
        }
        handlingError = true;
        errorCount++;
        TLog.d(TAG, "ERROR Occurred!!! PROGRESS WAS: isTofu=" + isTofu + " tofuProgress: " + tofuProgress + " songProgress: " + songProgress + " tileId" + tileUuid + "updateListener: " + updateListenerRef);
        final Tile tile = nodeCache.getTileById(tileUuid);
        // A tile no longer in the cache ends the update without a dialog or toast and clears the
        // guard.
        if (tile == null) {
            songManager.cancelSongUpdate(tileUuid);
            handlingError = false;
            return;
        }
        final String tileName = tile.getName();
        // Name and tile are captured now, so the posted dialog uses this snapshot.
        handler.post(() -> showErrorDialog(tileName, tile));
    }

    public class TileListenerImpl implements TilesListener {

        private TileListenerImpl() {
        }

        /**
         * Runs on the handler after each tiles update.
         */
        private void checkTileState() {
            Tile tile = nodeCache.getTileById(tileUuid);
            if (tile != null) {
                if (!tile.isConnected()) {
                    // A disconnect is expected only after a completed tofu transfer at 100. Any
                    // other disconnect either ends the update, if the song is already complete, or
                    // raises an error.
                    if (!tofuComplete || tofuProgress < 100F) {
                        TLog.d(TAG, "PROGRESS Disconnection Error tileuuid=" + tileUuid);
                        if (songComplete) {
                            // After song completion, a disconnect cancels the update only while a
                            // UI listener is attached.
                            if (updateListenerRef != null && updateListenerRef.get() != null) {
                                notifyUpdateListeners();
                                songManager.cancelSongUpdate(tileUuid);
                            }
                        } else {
                            handleError();
                        }
                    }
                } else if (tofuComplete) {
                    // Clearing the flag right after the request makes TPFS get asked once per
                    // completed tofu transfer.
                    tileBleClient.requestFeatureSupport(tilesDelegate.getMacAddress(tileUuid), ToaSupportedFeature.TPFS);
                    tofuComplete = false;
                }
            }
        }

        @Override
        public void onTilesUpdated() {
            handler.post(this::checkTileState);
        }
    }
}
