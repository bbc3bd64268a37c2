/*
 * View driven by SingleTilePresenter: measuring indicator on and off, raw and smoothed RSSI, ring
 * and song prompts, rating prompt, tile details, and error or timeout messages.
 */
package com.garnoto.tile.home.detail.singletile;

import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.tiles.Tile;

public interface SingleTileView extends BaseMvpView {

    void showTimeout();

    void showMeasuring();

    void hideMeasuring();

    void showSongPrompt();

    void showRingRequested();

    void onRssiStopped();

    void showFirstRssi();

    void showRatingPrompt();

    void showError();

    void showRssi(int rssi, double smoothedValue);

    void showTile(Tile tile);

    void showTileRssi(String tileId, int rssi);
}
