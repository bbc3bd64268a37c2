/*
 * Command counterpart of ToaAlertDelegate: it starts, confirms and reports progress of transfers
 * using the same ToaTransferType, and sets or resets a supported feature or the volume for a tile
 * id.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.toa.ToaSupportedFeature;

public interface ToaControlDelegate {
    void confirmToaTransfer(String tileId, ToaAlertDelegate.ToaTransferType toaTransferType, String value);
    void resetToaFeature(String tileId, ToaSupportedFeature toaSupportedFeature);
    void setToaFeature(String tileId, ToaSupportedFeature toaSupportedFeature, boolean enabled);
    void setToaVolume(String tileId, int value);
    void startToaTransfer(String tileId, String value, ToaAlertDelegate.ToaTransferType toaTransferType);
    void updateToaProgress(String tileId, ToaAlertDelegate.ToaTransferType toaTransferType, float progress);
}
