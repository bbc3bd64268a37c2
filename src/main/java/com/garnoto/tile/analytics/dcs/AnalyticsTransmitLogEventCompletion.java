package com.garnoto.tile.analytics.dcs;

public interface AnalyticsTransmitLogEventCompletion {

    /**
     * Four distinct outcomes. Adding a constant means handling it wherever these results are
     * examined.
     */
    public enum TileEventUploadResult {
        SUCCESS,
        FAILURE,
        FAILURE_BAD_REQUEST,
        STOP_UPLOADING
    }

    /**
     * Called once with the outcome of one log file upload.
     */
    void onEventUploadResult(TileEventUploadResult result);
}
