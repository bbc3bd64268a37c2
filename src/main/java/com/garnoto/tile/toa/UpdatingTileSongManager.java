/*
 * Keeps one IndividualUpdatingSongListenerManager per tile id and forwards each delegate call to
 * that tile's updater, so several tiles can update their songs at once. startSongUpdating
 * registers an updater and stopUpdating removes it and detaches its listeners. The other delegate
 * methods act only while an updater is registered. beginTransfer sends a ready song file over BLE
 * to a connected tile, or hands the file off to the executor. Failures found here go through
 * handleTransferFailure, which lets the tile's updater handle the error or falls back to a toast.
 * The map is a plain HashMap with no locking of its own.
 */
package com.garnoto.tile.toa;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.garnoto.tile.R;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.TileDevice;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.toa.tofu.ToaCommunicationDelegate;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class UpdatingTileSongManager implements UpdatingTileSongDelegate {

    public final Context context;

    public final ToaCommunicationDelegate communicationDelegate;

    public final TileSongFileManager fileManager;

    public final TilesDelegate tilesDelegate;

    public final TileRingDelegate ringDelegate;

    public final ProductCatalog productCatalog;

    public final TileToastDelegate toastDelegate;

    public final TileBleClient bleClient;

    public final TilesListeners tilesListeners;

    public final Handler handler;

    public final UserTileHelper userTileHelper;

    public final NodeCache nodeCache;

    public final TileDeviceCache tileDeviceCache;

    /**
     * Injected as dbExecutor. beginTransfer posts song-file tasks to it.
     */
    public final Executor executor;

    /**
     * This allows us to have unique currentUpdater per tile so we can support more than one.
     */
    public final HashMap<String, IndividualUpdatingSongListenerManager> individualManagers = new HashMap<>();

    public UpdatingTileSongManager(Context context, ToaCommunicationDelegate communicationDelegate,
            TileSongFileManager fileManager, TilesDelegate tilesDelegate, TileRingDelegate ringDelegate,
            ProductCatalog productCatalog, TileToastDelegate toastDelegate, TileBleClient bleClient,
            TilesListeners tilesListeners, Handler handler, UserTileHelper userTileHelper, NodeCache nodeCache,
            TileDeviceCache tileDeviceCache, Executor dbExecutor) {
        this.context = context;
        this.communicationDelegate = communicationDelegate;
        this.fileManager = fileManager;
        this.tilesDelegate = tilesDelegate;
        this.ringDelegate = ringDelegate;
        this.productCatalog = productCatalog;
        this.toastDelegate = toastDelegate;
        this.bleClient = bleClient;
        this.tilesListeners = tilesListeners;
        this.handler = handler;
        this.userTileHelper = userTileHelper;
        this.nodeCache = nodeCache;
        this.tileDeviceCache = tileDeviceCache;
        this.executor = dbExecutor;
    }

    @Override
    public final void startSongUpdating(String tileId, String ringtoneName, String tofuFilePath) {
        IndividualUpdatingSongListenerManager currentUpdater;
        // Calling this again for a tile that is already updating does nothing, and the existing
        // updater keeps its ringtone name and file path.
        if (!individualManagers.containsKey(tileId)) {
            currentUpdater = new IndividualUpdatingSongListenerManager(context, this,
                    tileId, ringtoneName, tofuFilePath, tilesDelegate, ringDelegate, toastDelegate,
                    communicationDelegate, bleClient, tilesListeners, handler, userTileHelper,
                    nodeCache, tileDeviceCache);

            individualManagers.put(tileId, currentUpdater);
        }
    }

    /**
     * Removes the tile's updater and unregisters its listeners.
     */
    @Override
    public final void stopUpdating(final String tileId) {
        // remove returns null for an unknown tile, so a second stop for the same tile does
        // nothing.
        IndividualUpdatingSongListenerManager currentUpdater = individualManagers.remove(tileId);
        if (currentUpdater != null) {
            Timber.Forest.d("stopSongUpdatingProcess: " + tileId);
            // The updater is already out of the map at this point, so isUpdating reports false
            // while its communication, tile and UI listeners are being detached in that order.
            currentUpdater.toaCommunicationDelegate.removeListener(currentUpdater, currentUpdater.tileId);
            currentUpdater.tilesListeners.unregisterListener(currentUpdater.tileListener);
            currentUpdater.cancelUpdateListener();
        }
    }

    /**
     * Replaces the UI listener of the tile's updater, cancelling the previous one.
     */
    @Override
    public final void setUpdatesListener(String tileId, UpdatingTileSongUpdatesUI_Listener listener) {
        if (individualManagers.containsKey(tileId)) {
            IndividualUpdatingSongListenerManager currentUpdater = individualManagers.get(tileId);
            // This takes the same lock that UpdatingTileSongTask holds when it reports a ready
            // song, so the listener cannot be swapped in the middle of that callback.
            synchronized (currentUpdater.lock) {
                // The old listener is held only weakly and may already be collected, so cancel is
                // called only on a live one.
                if (currentUpdater.updateListener != null && currentUpdater.updateListener.get() != null) {
                    currentUpdater.updateListener.get().cancel();
                }
                currentUpdater.updateListener = new WeakReference<>(listener);
                currentUpdater.listenerCancelled = false;
                // The new listener receives the current progress and tile state immediately,
                // rather than waiting for the next change.
                currentUpdater.notifyProgress();
                currentUpdater.tileListener.onTilesUpdated();
            }
        }
    }

    @Override
    public final void refreshProgress(String tileId) {
        if (individualManagers.containsKey(tileId)) {
            IndividualUpdatingSongListenerManager currentUpdater = individualManagers.get(tileId);
            // A refresh here consists only of cancelUpdateListener on the tile's updater.
            currentUpdater.cancelUpdateListener();
        }
    }

    /*
     * Stops ringing the tile and ends its updating process.
     */
    @Override
    public final void stopRingingTile(String tileId) {
        if (individualManagers.containsKey(tileId)) {
            IndividualUpdatingSongListenerManager currentUpdater = individualManagers.get(tileId);
            // The tile is silenced first, then the update is stopped through the updater's
            // songManager using the updater's own tile id.
            currentUpdater.tileRingDelegate.silenceTile(currentUpdater.tileId, false);
            currentUpdater.songManager.stopUpdating(currentUpdater.tileId);
        }
    }

    /**
     * Used to stop ringing the tile while the updating process is happening.
     */
    @Override
    public final void stopSongPlayback(String tileId) {
        if (individualManagers.containsKey(tileId)) {
            IndividualUpdatingSongListenerManager currentUpdater = individualManagers.get(tileId);
            currentUpdater.tileRingDelegate.silenceTile(currentUpdater.tileId, false);
        }
    }

    /**
     * Used to display the appropriate Toast depending on success or failure of
     * ringtone ringing.
     */
    @Override
    public final void showToast(String tileId, ToastType toastType) {
        if (individualManagers.containsKey(tileId)) {
            IndividualUpdatingSongListenerManager manager = individualManagers.get(tileId);
            manager.showToast(tileId, toastType);
        }
    }

    @Override
    public final boolean isUpdating(String tileId) {
        // A null id never counts as updating, even though a HashMap would accept a null key.
        return tileId != null && individualManagers.containsKey(tileId);
    }

    @Override
    public final String getTileName(String tileId) {
        Node tile = nodeCache.getTileById(tileId);
        return tile == null ? null : tile.getName();
    }

    @Override
    public final String getUpdatingStatus(String tileId) {
        IndividualUpdatingSongListenerManager manager = individualManagers.get(tileId);
        // An empty string means no update is registered for the tile. Otherwise the status is the
        // ringtone name.
        return manager == null ? "" : manager.ringtoneName;
    }

    /*
     * Sends the song file if the tile is connected and the file is present;
     * otherwise downloads the file or reports the failure.
     */
    public final void beginTransfer(final String tileId, final String tsongFileName) {
        Timber.Forest.d("Attempting to begin transfer on: " + tileId
                + " tsongFileName: " + tsongFileName);

        // The device is looked up by tile id only, with null passed as the first argument.
        TileDevice tileDevice = tileDeviceCache.findTileDevice(null, tileId);

        // A missing or disconnected device fails at once through handleTransferFailure, before the
        // file is checked.
        if (tileDevice == null || !tileDevice.getConnected()) {
            Timber.Forest.d("Tile is null or not connected: " + tileId);
            handleTransferFailure(tileId);
        } else if (fileManager.readyFiles.contains(tsongFileName)) {
            Timber.Forest.d("TOA FILE PRESENT: " + tsongFileName);
            String tileFirmwareVersion = tilesDelegate.getTileFirmwareVersion(tileId);
            bleClient.sendSongFile(tileFirmwareVersion, tsongFileName);
        } else {
            // Otherwise the file work runs on the executor as a TileSongFileTask, so the calling
            // thread is not blocked.
            executor.execute(new TileSongFileTask(this, tsongFileName, tileId, 1));
        }
    }

    public final void handleTransferFailure(String tileId) {
        boolean handledError = false;
        // An empty or null id skips the updater lookup and goes straight to the fallback.
        if (!TextUtils.isEmpty(tileId)) {
            IndividualUpdatingSongListenerManager currentUpdater = individualManagers.get(tileId);
            if (currentUpdater != null) {
                currentUpdater.handleError();
                handledError = true;
            }
        }

        // With no updater to handle the error, the user still sees a long generic ringtone failure
        // toast.
        if (!handledError) {
            Toast.makeText(context, context.getString(R.string.ringtone_failure_header_toast),
                    Toast.LENGTH_LONG).show();
            Timber.Forest.e("Showing fallback toast");
        }
    }

    /**
     * Passed to the UI listener's showWarningDialog and showErrorDialog.
     */
    public interface DialogClickResultListener {
        void onConfirm();
        boolean shouldDismiss();
    }
}
