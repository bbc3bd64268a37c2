/*
 * Contract for starting and stopping car wallet triggers by a reason string, with a trigger count
 * and range. It also receives tile location and tile list callbacks.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.listeners.TilesListener;

public interface CarWalletTriggerDelegate extends TileLocationListener, TilesListener {

    enum TriggerReason {
        USER, GEO_FENCE, TILE_TRIGGERED_GEO_FENCE,
        ACTIVITY_RECOGNITION, RSSI_VALUE, WALLET_TRASHING, SPEED
    }

    int getTriggerCount();

    void setTriggerRange(int lt, int gte);

    void startTrigger(String reason);

    void stopTrigger(String reason);

}
