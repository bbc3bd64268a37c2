package com.pelsaza.toa;

/**
 * Interface definition for a callback to be invoked whenever an important event occurs
 * in the TOA workflow (alerts, errors, progress updates, etc)
 */
public interface ToaAlertDelegate {

    /**
     * Says which transfer a start, progress or completion callback refers to. TOFU also exists as
     * a ToaSupportedFeature.
     */
    enum ToaTransferType {
        TPFS,
        TOFU
    }

    void onFeatureStatus(String tileId, ToaSupportedFeature feature, boolean isReady);

    void onTransferStarted(ToaTransferType transferType, String tileId, String fileType);

    void onTransferProgress(String tileId, ToaTransferType transferType, float progress);

    void onTransferComplete(ToaTransferType transferType, String tileId, String fileType);

    void onCommandError(int commandId, String commandName);

}
