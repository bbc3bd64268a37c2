/*
 * Tracks one tile's ringtone transfer, which can have a TOFU part and a song part, and turns
 * transfer callbacks into progress, completion and error handling. The constructor registers this
 * object for the tile with the communication delegate and adds a tiles listener. It then checks
 * the connection, which leads either to a feature-support request or to the error path. Progress
 * and completion callbacks update the shared progress fields and post tasks through the handler,
 * so the follow-up work runs on the handler's thread. Every error goes through handleError,
 * guarded by isHandlingError until a dialog, a toast button or a missing tile clears it. showToast
 * stops the update and shows the matching toast.
 */
package com.garnoto.tile.toa;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.SongUpdateListener;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileDevice;
import com.pelsaza.toa.ToaSupportedFeature;
import com.pelsaza.toa.tofu.ToaCommunicationDelegate;
import com.pelsaza.toa.tofu.ToaCommunicationListener;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import timber.log.Timber;

class IndividualUpdatingSongListenerManager implements ToaCommunicationListener {

    public static final Integer RETRY_LIMIT = 3;
    public final String tileId;
    public final String tofuFileName;
    public final String ringtoneName;
    public boolean tofuComplete = false;
    /**
     * TOFU progress callbacks store 98% of the reported value, truncated to a whole number, and
     * onTofuTransferComplete sets 100. For example, a report of 50.5 gives (int) 49.49 = 49.0, and
     * a report of 100 shows as 98 until completion.
     */
    public float tofuProgress;
    /**
     * Song progress is scaled the same way. Only onSongTransferComplete sets it to 100, and a
     * retry from either error dialog resets it to 0.
     */
    public float songProgress;
    public boolean isPaused = false;
    /**
     * Marks which part the progress refers to: TOFU callbacks set it true and song callbacks set
     * it false.
     */
    public boolean isTofu = false;
    public boolean songComplete = false;
    /**
     * While true, handleError ignores new errors. handleError sets it. It is cleared by the error
     * dialog listeners, by the failure toasts' buttons, and by handleError itself when the tile is
     * not found.
     */
    public boolean isHandlingError = false;
    public boolean isDone;
    /**
     * Counts the errors handleError accepts and is reset to 0 by each successful transfer
     * completion. It is appended to the toast key, so each error's toast gets its own key.
     */
    public int errorCount;
    public final UpdatingTileSongManager songManager;
    public final TilesDelegate tilesDelegate;
    public final TileRingDelegate tileRingDelegate;
    public final TileToastDelegate toastDelegate;
    public final Context context;
    /**
     * Held weakly so it never keeps the UI listener alive. Readers check both the reference and
     * get() for null.
     */
    public WeakReference<UpdatingTileSongUpdatesUI_Listener> updateListener;
    /**
     * Cleared by UpdatingTileSongManager.setUpdatesListener when a new UI listener is attached.
     */
    public boolean listenerCancelled;
    public final TileListenerImpl tileListener;
    public final TilesListeners tilesListeners;
    public final ToaCommunicationDelegate toaCommunicationDelegate;
    public final TileBleClient tileBleClient;
    /**
     * Backed by a WeakHashMap, so listeners are held weakly and drop out once they are collected.
     * The set is notified on song completion and on every error that handleError accepts.
     */
    public final Set<SongUpdateListener> songUpdateListeners
            = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Guards updateListener in cancelUpdateListener.
     */
    public final Object lock = new Object();
    public final Handler handler;
    public final UserTileHelper userTileHelper;
    public final NodeCache nodeCache;
    public final TileDeviceCache tileDeviceCache;

    /**
     * Relays tile-list changes to the handler as an UpdatingTileSongTask with code 2, so the
     * reaction runs on the handler's thread.
     */
    public class TileListenerImpl implements TilesListener {
        public final IndividualUpdatingSongListenerManager outer = IndividualUpdatingSongListenerManager.this;

        @Override
        public void onTilesUpdated() {
            handler.post(new UpdatingTileSongTask(this, 2));
        }
    }

    public IndividualUpdatingSongListenerManager(Context context, final UpdatingTileSongManager songManager, String tileId,
                                          String tofuFileName, String ringtoneName,
                                          TilesDelegate tilesDelegate, TileRingDelegate tileRingDelegate,
                                          TileToastDelegate toastDelegate,
                                          ToaCommunicationDelegate toaCommunicationDelegate,
                                          TileBleClient tileBleClient,
                                          TilesListeners tilesListeners,
                                          Handler handler, UserTileHelper userTileHelper, NodeCache nodeCache,
                                          TileDeviceCache tileDeviceCache) {
        this.songManager = songManager;
        this.tileId = tileId;
        this.tofuFileName = tofuFileName;
        this.ringtoneName = ringtoneName;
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
        this.tileDeviceCache = tileDeviceCache;

        // The listener is registered under tileId, which is how ToaAlertManager finds this object
        // with getListener(tileId).
        toaCommunicationDelegate.addListener(this, tileId);
        tileListener = new TileListenerImpl();
        tilesListeners.registerListener(tileListener);

        // This runs last because it reads tileDeviceCache, tilesDelegate and tileBleClient and may
        // enter handleError, so every field must already be set.
        checkDeviceConnection();
    }

    @Override
    public void onSongTransferComplete(String songFile) {
        // A null or empty file name counts as a failed transfer and goes to the error path.
        if (!TextUtils.isEmpty(songFile)) {
            notifySongUpdateListeners();
            songProgress = 100f;
            isTofu = false;
            // After this, errorCount counts only the failures since the last finished transfer.
            errorCount = 0;
            notifyProgress();
            songComplete = true;
            Timber.Forest.i("[tid=%s] SONG TRANSFER COMPLETE= PROGRESS WAS: " +
                    "isTofu=%s tofuProgress: %s songProgress: %s", tileId, isTofu, tofuProgress, songProgress);
            handler.post(new UpdatingTileSongTask(this, 1));
        } else {
            onSongTransferError("Song File Was Not Transferred Correctly");
        }
    }

    @Override
    public void onFeatureSupported(ToaSupportedFeature feature, boolean isSupported) {
        Timber.Forest.d("[tid=%s] FEATURE: %s IS SUPPORTED: %s", tileId, feature, isSupported);
        // Handling is posted as a ToaFeatureTask so that it runs on the handler's thread, not the
        // caller's.
        handler.post(new ToaFeatureTask(this, feature, isSupported));
    }

    @Override
    public void onTofuTransferProgress(final float progress) {
        tofuProgress = (int) (progress * 0.98);
        isTofu = true;
        notifyProgress();
    }

    @Override
    public void onSongTransferError(String errorMessage) {
        Timber.Forest.e("[tid=%s] SONG TRANSFER ERROR: %s", tileId, errorMessage);
        handleError();
    }

    @Override
    public void onTofuTransferComplete() {
        tofuProgress = 100f;
        // Success is judged by this manager's own tofuFileName, not by anything in the callback.
        // Without a file name the completion is handled as a TOFU error, with tofuProgress already
        // at 100.
        if (!TextUtils.isEmpty(tofuFileName)) {
            tofuComplete = true;
            isTofu = true;
            notifyProgress();
            errorCount = 0;
            Timber.Forest.d("[tid=%s] TOFU transfer complete", tileId);
        } else {
            onTofuTransferError("Song File Was Not Transferred Correctly");
        }
    }

    @Override
    public void onTofuTransferError(String errorMessage) {
        Timber.Forest.e("[tid=%s] TOFU TRANSFER ERROR: %s", tileId, errorMessage);
        handleError();
    }

    @Override
    public void onSongTransferProgress(float progress) {
        songProgress = (int) (progress * 0.98);
        isTofu = false;
        notifyProgress();
    }

    /**
     * Under the lock, tells a still-live UI listener to cancel. It then drops the reference
     * whether or not the listener was live, so later reads see null.
     */
    public void cancelUpdateListener() {
        synchronized (lock) {
            if (updateListener != null) {
                if (updateListener.get() != null) {
                    updateListener.get().cancel();
                }
            }
            updateListener = null;
        }
    }

    /**
     * Accepts one error at a time. For example, a disconnection followed by a transfer error gives
     * one errorCount increment and one posted HandleErrorTask. The second error is only logged
     * until something clears isHandlingError.
     */
    public void handleError() {
        if (isHandlingError) {
            Timber.Forest.d("[tid=%s] Didnt show error because already handling error", tileId);
            return;
        }

        notifySongUpdateListeners();
        isHandlingError = true;
        errorCount++;

        Timber.Forest.e("[tid=%s] ERROR Occurred!!! PROGRESS WAS: " +
                "isTofu=%s tofuProgress: %s songProgress: %s updateListener: %s", tileId, isTofu, tofuProgress, songProgress, updateListener);
        Tile tile = nodeCache.getTileById(tileId);
        // With no tile there is nothing to show, so the update is stopped and the flag cleared
        // here. Otherwise the flag stays set for the posted task's dialog or toast to clear.
        if (tile == null) {
            songManager.stopUpdating(tileId);
            isHandlingError = false;
            return;
        }
        String name = tile.getName();
        // The tile name is read now and passed with the tile to the task, which runs later on the
        // handler's thread.
        handler.post(new HandleErrorTask(this, name, tile, 2));
    }

    public void notifyProgress() {
        // Posts code 0 instead of updating at once. The task runs later on the handler's thread,
        // so it sees the fields as they are at that point, not as they were at the call.
        handler.post(new UpdatingTileSongTask(this, 0));
    }

    public void notifySongUpdateListeners() {
        // Listeners must not add to or remove from this set inside onSongUpdated, because the loop
        // iterates the set directly.
        for (SongUpdateListener songUpdateListener : songUpdateListeners) {
            songUpdateListener.onSongUpdated();
        }
    }

    public void checkDeviceConnection() {
        // A device that is not found is treated the same as a disconnected one.
        TileDevice device = tileDeviceCache.findTileDevice(null, tileId);
        if (device == null || !device.getConnected()) {
            Timber.Forest.e("[tid=%s] Disconnection occurred", tileId);
            handleError();
        } else {
            String fwVersion = tilesDelegate.getTileFirmwareVersion(tileId);
            tileBleClient.notifyFeatureSupport(fwVersion, ToaSupportedFeature.TPFS);
        }
    }

    /**
     * Stops updating key first, whatever the type. Ordinal 0 shows the completion toast, 1 a
     * failure toast with a dismiss button, and 2 a failure toast with a help-center button; any
     * other ordinal only stops the update.
     */
    public void showToast(String key, UpdatingTileSongDelegate.ToastType toastType) {
        UpdatingTileSongManager songManager = this.songManager;
        songManager.stopUpdating(key);

        int ordinal = toastType.ordinal();
        Context context = this.context;
        String tileId = this.tileId;

        if (ordinal == 0) {
            // The toast key joins the class name, key and errorCount, so each error's toast has
            // its own key. All three toasts last 4000 and stop updating key again when their
            // animation ends.
            toastDelegate.showToastWithDuration(
                    "com.garnoto.tile.toa.IndividualUpdatingSongListenerManager" + key + errorCount,
                    context,
                    context.getString(R.string.ringtone_update_completed_header_toast),
                    context.getString(R.string.ringtone_update_completed_body_toast, ringtoneName, songManager.getTileName(tileId)),
                    R.string.dismiss,
                    new IndividualUpdatingSongListenerManager$3(),
                    4000,
                    new TileToastDelegate.ToastAnimatorEndListener() {
                        @Override
                        public void onAnimatorEnd() {
                            IndividualUpdatingSongListenerManager.this.songManager.stopUpdating(key);
                        }
                    });
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            Timber.Forest.d("[tid=%s] Error number: %s showing toast", tileId, errorCount);
            toastDelegate.showToastWithDuration(
                    "com.garnoto.tile.toa.IndividualUpdatingSongListenerManager" + key + errorCount,
                    context,
                    context.getString(R.string.ringtone_failure_header_toast),
                    context.getString(R.string.ringtone_failure_body_toast, songManager.getTileName(tileId)),
                    R.string.help_center,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IndividualUpdatingSongListenerManager manager = IndividualUpdatingSongListenerManager.this;
                            if (manager.updateListener != null && manager.updateListener.get() != null) {
                                // The help-center button finishes a live UI listener before
                                // clearing the flag. The dismiss variant below only clears the
                                // flag.
                                manager.updateListener.get().onFinished();
                            }
                            manager.isHandlingError = false;
                        }
                    },
                    4000,
                    new TileToastDelegate.ToastAnimatorEndListener() {
                        @Override
                        public void onAnimatorEnd() {
                            IndividualUpdatingSongListenerManager.this.songManager.stopUpdating(key);
                        }
                    });
        } else {
            toastDelegate.showToastWithDuration(
                    "com.garnoto.tile.toa.IndividualUpdatingSongListenerManager" + key + errorCount,
                    context,
                    context.getString(R.string.ringtone_failure_header_toast),
                    context.getString(R.string.ringtone_failure_body_toast, songManager.getTileName(tileId)),
                    R.string.dismiss,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing the flag lets handleError accept the next error.
                            IndividualUpdatingSongListenerManager.this.isHandlingError = false;
                        }
                    },
                    4000,
                    new TileToastDelegate.ToastAnimatorEndListener() {
                        @Override
                        public void onAnimatorEnd() {
                            IndividualUpdatingSongListenerManager.this.songManager.stopUpdating(key);
                        }
                    });
        }
    }

}
