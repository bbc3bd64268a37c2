/*
 * Declares actions for the detail view of a single tile: sharing, naming, image URL, settings
 * updates and renewals. It also hands out the TileEventAnalyticsDelegate and the TilesDelegate, so
 * callers reach those services through it.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.tiles.TilesDelegate;

public interface SingleTileDetailsDelegate {

    void shareTile(String url, String shareeName, String uuid);

    TileEventAnalyticsDelegate getTileEventAnalyticsDelegate();

    TilesDelegate getTilesDelegate();

    void setTileImageUrl(String url);

    void onTileNameChanged(String tileName);

    void setTileSharing(String uuid, boolean isSharing);

    void updateTileSettings(boolean isTileAlertActive, String url, String tileName, boolean isTileLostModeActive);

    void showTileDetails();

    void launchRenewals();
}
