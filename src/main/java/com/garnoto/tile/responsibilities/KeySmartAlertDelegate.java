/*
 * Gathers a smart alert's lifecycle callbacks (started, cancelled, dismissed, expired) with the
 * tile checks it needs: hidden or shared status by Tile or by id, and geofence triggering by id.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.models.Tile;

public interface KeySmartAlertDelegate {

    void onAlertStarted();

    void onAlertCancelled();

    void onAlertDismissed();

    void onAlertExpired();

    boolean isAlertEnabled();

    boolean isTileHidden(Tile tile);

    boolean isTileShared(Tile tile);

    boolean isTileSharedWith(String tileId);

    boolean isTileHiddenFrom(String tileId);

    boolean isGeofenceTriggered(String tileId);

    void trackAlertEvent(String context, String event, String color, String phoneState);

    void sendAlertNotification(String initialMessage, String title, String subtitle);

    /**
     * The interface places no bound on the int alert level.
     */
    void setAlertLevel(int alertLevel);

}
