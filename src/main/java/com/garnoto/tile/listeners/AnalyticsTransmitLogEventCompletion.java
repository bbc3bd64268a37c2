package com.garnoto.tile.listeners;

/**
 * Told how an analytics log file upload ended.
 */
public interface AnalyticsTransmitLogEventCompletion {

    enum TileEventUploadResult {
        SUCCESS,
        FAILURE,
        FAILURE_BAD_REQUEST,
        STOP_UPLOADING
    }

    void onUploadResult(TileEventUploadResult result);
}
