/*
 * Implements ToaAlertDelegate by forwarding each transfer event for a tile to the
 * ToaCommunicationListener that communicationDelegate holds for that tile id. Transfer type
 * ordinal 0 maps to the song callbacks and ordinal 1 to the TOFU callbacks. Other types, and tiles
 * with no listener, are ignored. Song completion is handed to the executor, while TOFU completion
 * and the other events are delivered on the calling thread. Command errors go to tilesDelegate
 * instead of a listener.
 */
package com.garnoto.tile.toa;

import android.os.Handler;

import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.toa.ToaAlertDelegate;
import com.pelsaza.toa.ToaSupportedFeature;
import com.pelsaza.toa.tofu.ToaCommunicationDelegate;
import com.pelsaza.toa.tofu.ToaCommunicationListener;

import java.util.concurrent.Executor;

import app.dialog.SwitchRunnable;

public class ToaAlertManager implements ToaAlertDelegate {

    public final ToaCommunicationDelegate communicationDelegate;
    public final TilesDelegate tilesDelegate;
    public final ProductCatalog productCatalog;
    public final Executor executor;
    public final Handler handler;
    /** Ids of the TOA commands whose errors are reported (SwitchRunnable 12). */
    public final ToaCommands toaCommands = new ToaCommands();
    /** Where command errors go: this manager, the ToaAlertDelegate of the transfers. */
    public final ToaAlertDelegate alertDelegate = this;

    public ToaAlertManager(ToaCommunicationDelegate communicationDelegate, TilesDelegate tilesDelegate,
                           ProductCatalog productCatalog, Executor executor, Handler handler) {
        this.communicationDelegate = communicationDelegate;
        this.tilesDelegate = tilesDelegate;
        this.productCatalog = productCatalog;
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onCommandError(int errorCode, String tileId) {
        tilesDelegate.setTileAdvInterval(errorCode, tileId);
    }

    /**
     * Passes the file argument as the message: ordinal 0 goes to onSongTransferError and ordinal 1
     * to onTofuTransferError.
     */
    @Override
    public void onTransferStarted(ToaTransferType transferType, String tileId, String file) {
        // The listener is looked up on each call, so the one registered for the tile at the time
        // of the event receives it. A null result drops the event.
        ToaCommunicationListener communicationListener = communicationDelegate.getListener(tileId);
        if (communicationListener != null) {
            int ordinal = transferType.ordinal();
            if (ordinal == 0) {
                communicationListener.onSongTransferError(file);
            } else if (ordinal == 1) {
                communicationListener.onTofuTransferError(file);
            }
        }
    }

    @Override
    public void onFeatureStatus(String tileId, ToaSupportedFeature feature, boolean isSupported) {
        ToaCommunicationListener communicationListener = communicationDelegate.getListener(tileId);
        if (communicationListener != null) {
            communicationListener.onFeatureSupported(feature, isSupported);
        }
    }

    @Override
    public void onTransferProgress(String tileId, ToaTransferType transferType, float progress) {
        ToaCommunicationListener communicationListener = communicationDelegate.getListener(tileId);
        if (communicationListener != null) {
            int ordinal = transferType.ordinal();
            if (ordinal == 0) {
                communicationListener.onSongTransferProgress(progress);
            } else if (ordinal == 1) {
                communicationListener.onTofuTransferProgress(progress);
            }
        }
    }

    @Override
    public void onTransferComplete(ToaTransferType transferType, String tileId, String file) {
        ToaCommunicationListener communicationListener = communicationDelegate.getListener(tileId);
        if (communicationListener != null) {
            int ordinal = transferType.ordinal();
            if (ordinal == 0) {
                // Song completion runs as a SwitchRunnable on the executor, off the calling
                // thread, and gets this manager, the tile id, the file and the listener. TOFU
                // completion below is called directly.
                executor.execute(new SwitchRunnable(this, tileId, file, communicationListener, 12));
            } else if (ordinal == 1) {
                communicationListener.onTofuTransferComplete();
            }
        }
    }

}
