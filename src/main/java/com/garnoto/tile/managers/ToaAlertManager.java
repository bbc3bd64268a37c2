/*
 * Routes TOA transfer events for a tile to the communication listener registered for that tile.
 * Each transfer callback looks up the listener first and returns quietly when there is none. It
 * then picks a listener method by transfer type. For TPFS start events the tile code is looked up
 * and stored on the executor, and only then is onToaConnected posted to the handler. Transfer
 * errors skip the listener and write the error number as the tile code.
 */
package com.garnoto.tile.managers;

import android.os.Handler;

import com.garnoto.tile.listeners.ToaCommunicationListener;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.ToaAlertDelegate;
import com.garnoto.tile.responsibilities.ToaCommunicationDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.toa.ToaSupportedFeature;

import java.util.concurrent.Executor;

public class ToaAlertManager implements ToaAlertDelegate {

    public final ToaCommunicationDelegate communicationDelegate;
    public final TilesDelegate tilesDelegate;
    public final ProductCatalog productCatalog;
    public final Executor executor;
    public final Handler handler;

    public ToaAlertManager(ToaCommunicationDelegate communicationDelegate, TilesDelegate tilesDelegate,
                             ProductCatalog productCatalog, Executor executor, Handler handler) {
        this.communicationDelegate = communicationDelegate;
        this.tilesDelegate = tilesDelegate;
        this.productCatalog = productCatalog;
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onTransferStarted(final String tileId, final String serialNumber, ToaTransferType transferType) {
        ToaCommunicationListener listener = communicationDelegate.getCommunicationListener(tileId);
        // A null listener means none is registered for the tile or its weak reference was cleared,
        // so the event is dropped.
        if (listener == null) return;

        // The switch has no default, so transfer types other than TOFU and TPFS do nothing; a null
        // type throws when switched on.
        switch (transferType) {
            case TOFU:
                // Called directly on the caller's thread, unlike the TPFS path.
                listener.onToaFirmwareUpdate(serialNumber);
                break;

            case TPFS:
                // The catalog lookup and tile update run off the calling thread; the listener
                // captured here is used even if it is removed before the task runs.
                executor.execute(() -> deliverTransfer(tileId, serialNumber, listener));
                break;
        }
    }

    private void deliverTransfer(final String tileId, final String serialNumber, final ToaCommunicationListener listener) {
        tilesDelegate.setTileCode(tileId, productCatalog.getCode(serialNumber));
        // The connect callback is posted only after setTileCode returns, so the listener sees the
        // tile code already stored, and it runs on the handler's thread.
        handler.post(() -> listener.onToaConnected(serialNumber));
    }

    @Override
    public void onTransferProgress(String tileId, ToaTransferType transferType, float progress) {
        ToaCommunicationListener listener = communicationDelegate.getCommunicationListener(tileId);
        if (listener == null) return;

        switch (transferType) {
            case TOFU:
                listener.onToaBatteryLevel(progress);
                break;

            case TPFS:
                listener.onToaSignalStrength(progress);
                break;
        }
    }

    @Override
    public void onFeatureToggled(String tileId, ToaSupportedFeature feature, boolean state) {
        ToaCommunicationListener listener = communicationDelegate.getCommunicationListener(tileId);
        if (listener == null) return;
        listener.onToaFeatureChanged(feature, state);
    }

    @Override
    public void onTransferCompleted(String tileId, ToaTransferType transferType, String serialNumber) {
        ToaCommunicationListener listener = communicationDelegate.getCommunicationListener(tileId);
        if (listener == null) return;

        switch (transferType) {
            case TOFU:
                listener.onToaError(serialNumber);
                break;

            case TPFS:
                listener.onToaDisconnected(serialNumber);
                break;
        }
    }

    @Override
    public void onTransferError(String tileId, int error) {
        // Needs no listener, so it runs even for tiles with none registered.
        tilesDelegate.setTileCode(tileId, error);
    }
}
