/*
 * Declares a trigger's lifecycle callbacks and notification call, plus string constants naming
 * trigger reasons.
 */
package com.garnoto.tile.responsibilities;

public interface KeySmartAlertTriggerDelegate {

    void onTriggerStarted();

    void onTriggerCancelled();

    void onTriggerDismissed();

    void onTriggerExpired();

    void sendTriggerNotification(String initialMessage, String title, String subtitle);

    void setTriggerLevel(int triggerLevel);

    /**
     * Fields in an interface are implicitly public static final, so these act as shared constants.
     */
    String HIDDEN = "hidden";
    String SHARED = "shared";
    String GEO_FENCE = "geo_fence";
    String TILE_TRIGGERED_GEO_FENCE = "tile_triggered_geo_fence";
}
