package com.pelsaza.toa.tofu;

import com.pelsaza.toa.ToaSupportedFeature;

/**
 * Told about the song and TOFU (firmware) transfers to one tile and the features it supports.
 */
public interface ToaCommunicationListener {

    void onSongTransferComplete(String songFile);

    void onSongTransferProgress(float progress);

    void onSongTransferError(String errorMessage);

    void onTofuTransferComplete();

    void onTofuTransferProgress(float progress);

    void onTofuTransferError(String errorMessage);

    void onFeatureSupported(ToaSupportedFeature feature, boolean isSupported);
}
