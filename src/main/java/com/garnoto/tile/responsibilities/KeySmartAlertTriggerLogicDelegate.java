/*
 * Supplies the eligibility check, location, thresholds, time windows and distance bounds a trigger
 * evaluator reads, and receives the tile id when a trigger fires.
 */
package com.garnoto.tile.responsibilities;

import android.util.Pair;

import com.garnoto.tile.models.Tile;

public interface KeySmartAlertTriggerLogicDelegate {

    boolean isTileEligible(Tile tile);

    boolean isTriggerActive();

    boolean isAlertEnabled();

    /**
     * Returns an android.util.Pair holding two boxed Float values.
     */
    Pair<Float, Float> getLocationPair();

    float getThresholdFloat();

    int getThresholdInt();

    float getSpeedThreshold();

    long getTimeWindowMillis();

    long getCooldownMillis();

    long getMaxLocationAgeMillis();

    int getMinDistance();

    int getMaxDistance();

    int getMinConfidence();

    void onTriggerFired(String tileId);
}
