/*
 * Coordinates ringtone song updates for tiles, keeping one IndividualUpdatingSongListenerManager
 * per tile id in a map. queueSongUpdate creates that entry, the delegate methods forward to it,
 * and stopSongUpdatingProcess removes it and tears down its listeners. beginSongTransfer first
 * checks that the tile is connected in the node cache. If the song file is already stored locally,
 * it hands the file to the BLE client; otherwise it downloads the file on the executor and, on
 * success, calls itself again. Every failure path ends in handleFailure, which routes to the
 * tile's own manager or falls back to a generic toast.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.garnoto.tile.R;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.fragments.UpdatingCustomSongFragment;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.SongUpdateListener;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.responsibilities.ToaCommunicationDelegate;
import com.garnoto.tile.responsibilities.ToaFileDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongUpdatesUI_Listener;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileDetailState;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.log.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class UpdatingTileSongManager implements UpdatingTileSongDelegate {

    public static final String TAG = UpdatingTileSongManager.class.getName();

    public final Handler handler;
    public final Context context;
    public final ToaCommunicationDelegate communicationDelegate;
    public final TileSongFileManager fileManager;
    public final TilesDelegate tilesDelegate;
    public final TileRingDelegate ringDelegate;
    public final ProductCatalog productCatalog;
    public final TileToastDelegate toastDelegate;
    public final TileBleClient bleClient;
    public final TilesListeners tilesListeners;
    public final UserTileHelper userTileHelper;
    public final NodeCache nodeCache;
    public final Executor executor;
    public final SupportLauncher supportLauncher;

    /**
     * Keyed by tile uuid. Having an entry is what isUpdatingTile reports, and the forwarding
     * methods below do nothing for ids that have no entry.
     */
    public final Map<String, IndividualUpdatingSongListenerManager> individualManagers = new HashMap<>();

    /**
     * Only stores the collaborators; no work starts until a song update is queued or a transfer is
     * begun.
     */
    public UpdatingTileSongManager(Context context,
                                   ToaCommunicationDelegate communicationDelegate,
                                   TileSongFileManager fileManager,
                                   TilesDelegate tilesDelegate,
                                   TileRingDelegate ringDelegate,
                                   ProductCatalog productCatalog,
                                   TileToastDelegate toastDelegate,
                                   TileBleClient bleClient,
                                   TilesListeners tilesListeners,
                                   Handler handler,
                                   UserTileHelper userTileHelper,
                                   NodeCache nodeCache,
                                   SupportLauncher supportLauncher,
                                   Executor executor) {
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
        this.supportLauncher = supportLauncher;
        this.executor = executor;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Entry point for a transfer, and also re-entered from the download success callback, so the
     * connection check runs again after every download.
     */
    public void beginSongTransfer(final String tileUuid, final String tsongFileName) {
        TLog.i(TAG, "Attempting to begin transfer on: " + tileUuid + " tsongFileName: " + tsongFileName);
        // If tile is null or is not connected, fail
        if (nodeCache == null || nodeCache.getTileById(tileUuid) == null || !nodeCache.getTileById(tileUuid).isConnected()) {
            TLog.i(TAG, "Tile is null or not connected: " + tileUuid);
            handleFailure(tileUuid);
            return;
        }
        // Check if TSONG FILE is already present
        if (fileManager.isFilePresent(tsongFileName)) {
            TLog.i(TAG, "TOA FILE PRESENT: " + tsongFileName);
            //begin transfer
            bleClient.transferSongFile(tilesDelegate.getTile(tileUuid), tsongFileName);
        } else {
            // The download runs on the executor rather than the calling thread; its result arrives
            // later through the listener in downloadTsongFile.
            executor.execute(() -> downloadTsongFile(tsongFileName, tileUuid));
        }
    }



    /**
     * Downloads the TSONG FILE, then onSuccess() begins transfer, or if there is failure, pings handleFailure().
     */
    private void downloadTsongFile(final String tsongFileName, final String tileUuid) {
        // generate full file name
        String fileName = productCatalog.getTsongFileUrl(tsongFileName);

        if (!TextUtils.isEmpty(fileName)) {
            // The short name and the full URL are both passed, so the downloaded file can later be
            // found by isFilePresent under the short name.
            fileManager.downloadFile(tsongFileName, fileName,
                    new ToaFileDelegate.ToaFileDownloadCompleteListener() {
                        @Override
                        public void onSuccess() {
                            // Calling beginSongTransfer again re-checks the connection and then
                            // takes the file-present branch to start the BLE transfer.
                            UpdatingTileSongManager.this.beginSongTransfer(tileUuid, tsongFileName);
                        }

                        @Override
                        public void onFailure() {
                            TLog.i(TAG, "Could not download TSONG FILE: " + tsongFileName);
                            failUpdate(UpdatingTileSongManager.this, tileUuid);
                        }
                    });
        } else {
            // Posted to the handler so the failure, which may show a Toast, runs on the handler's
            // thread rather than on the executor thread.
            handler.post(() -> onMissingUrlPrefix(tsongFileName, tileUuid));
        }
    }

    /**
     * Static pass-through to handleFailure on the given manager, with the second argument used as
     * the tile id.
     */
    public static void failUpdate(UpdatingTileSongManager updatingTileSongManager, String family) {
        updatingTileSongManager.handleFailure(family);
    }

    private void onMissingUrlPrefix(String tsongFileName, String tileUuid) {
        TLog.i(TAG, "Url Prefix for TSONG FILE was not present: " + tsongFileName);
        handleFailure(tileUuid);
    }

    /**
     * A tile that has a queued manager gets that manager's handleError. A null or empty id, or a
     * tile that was never queued (for example "A" after stopSongUpdatingProcess("A")), gets the
     * long fallback toast instead.
     */
    public final void handleFailure(String tileUuid) {
        if (!TextUtils.isEmpty(tileUuid) && individualManagers.get(tileUuid) != null) {
            individualManagers.get(tileUuid).handleError();
        } else {
            //handle failure even if there is no record of tileUuid
            Toast.makeText(context, context.getString(R.string.ringtone_failure_header_toast), Toast.LENGTH_LONG).show();
            TLog.d(TAG, "Showing fallback toast");
        }
    }

    @Override
    public void stopSongUpdatingProcess(String family) {
        // The entry is removed before teardown, so isUpdatingTile returns false from here on. An
        // id that is not in the map is a no-op.
        IndividualUpdatingSongListenerManager individualManager = individualManagers.remove(family);
        if (individualManager != null) {
            TLog.i(TAG, "stopSongUpdatingProcess: " + family);
            individualManager.unregisterListeners();
            individualManager.clearUiListener();
        }
    }

    @Override
    public void setUiListener(String tileUuid, UpdatingTileSongUpdatesUI_Listener uiListener) {
        // Like the forwarding methods below it, this silently ignores ids that queueSongUpdate has
        // not registered.
        if (individualManagers.containsKey(tileUuid)) {
            individualManagers.get(tileUuid).setUiListener(uiListener);
        }
    }

    @Override
    public void addListener(String tileUuid, SongUpdateListener listener) {
        if (individualManagers.containsKey(tileUuid)) {
            individualManagers.get(tileUuid).addSongUpdateListener(listener);
        }
    }

    @Override
    public void showToast(String tileUuid, ToastType toastType) {
        if (individualManagers.containsKey(tileUuid)) {
            individualManagers.get(tileUuid).showToast(tileUuid, toastType);
        }
    }

    /**
     * Starting requires that queueSongUpdate ran first for this tile; otherwise nothing happens
     * and no error is reported.
     */
    @Override
    public void startSongUpdate(String tileUuid) {
        if (individualManagers.containsKey(tileUuid)) {
            individualManagers.get(tileUuid).startSongUpdate();
        }
    }

    @Override
    public void resumeSongUpdate(String tileUuid) {
        if (individualManagers.containsKey(tileUuid)) {
            individualManagers.get(tileUuid).resumeSongUpdate();
        }
    }

    @Override
    public boolean isUpdatingTile(String tileUuid) {
        // A null id returns false without consulting the map.
        if (tileUuid == null) return false;
        TLog.i(TAG, "isUpdatingTile: " + individualManagers.containsKey(tileUuid));
        return individualManagers.containsKey(tileUuid);
    }

    @Override
    public String getUpdatingSongName(String tileUuid) {
        IndividualUpdatingSongListenerManager manager = individualManagers.get(tileUuid);
        // Returns an empty string, not null, when the tile has no queued update.
        return manager == null ? "" : manager.getSongName();
    }

    @Override
    public void removeUiListener(String tileUuid) {
        if (individualManagers.containsKey(tileUuid)) {
            individualManagers.get(tileUuid).clearUiListener();
        }
    }

    @Override
    public void queueSongUpdate(String tileUuid, String songName, String s3Name) {
        // A second queue call for the same tile keeps the first manager. For example,
        // queueSongUpdate("A", "x", ...) followed by queueSongUpdate("A", "y", ...) still reports
        // "x" from getUpdatingSongName.
        if (!individualManagers.containsKey(tileUuid)) {
            IndividualUpdatingSongListenerManager manager = new IndividualUpdatingSongListenerManager(
                    context,
                    this,
                    tileUuid,
                    songName,
                    s3Name,
                    tilesDelegate,
                    ringDelegate,
                    toastDelegate,
                    communicationDelegate,
                    bleClient,
                    tilesListeners,
                    handler,
                    userTileHelper,
                    nodeCache);
            individualManagers.put(tileUuid, manager);
        }
    }

    @Override
    public String getUserTileName(String tileUuid) {
        // Returns null when the cache has no node for this id.
        Node tile = nodeCache.getTileById(tileUuid);
        return tile == null ? null : tile.getName();
    }

    @Override
    public void launchUpdatingSongHelp(String tileUuid) {
        // Opens the help centre article, passing the tile's name, which may be null, and the help
        // centre title string.
        supportLauncher.launchHelpArticle(context, false, getUserTileName(tileUuid), "articles/226031588?app=1", true, context.getResources().getString(R.string.help_center));
        // Opening help also ends the update for this tile, removing its manager and clearing its
        // listeners.
        stopSongUpdatingProcess(tileUuid);
    }

    public interface DialogClickResultListener {
        void handleFragment(UpdatingCustomSongFragment fragment);

        boolean handleState(TileDetailState state);
    }
}
