/*
 * Callback contract for TOA events on a tile: a feature being toggled, and the start, progress,
 * completion and error stages of a transfer that carries one of two transfer types.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.toa.ToaSupportedFeature;

public interface ToaAlertDelegate {

    public enum ToaTransferType {
        TPFS,
        TOFU
    }

    void onFeatureToggled(String tileId, ToaSupportedFeature toaSupportedFeature, boolean enabled);
    void onTransferCompleted(String tileId, ToaTransferType toaTransferType, String value);
    void onTransferError(String tileId, int code);
    void onTransferProgress(String tileId, ToaTransferType toaTransferType, float progress);
    void onTransferStarted(String tileId, String value, ToaTransferType toaTransferType);
}
