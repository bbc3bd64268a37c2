/*
 * Declares a tip state for a tile that is driven by its coarse TileState through
 * onTipTileStateChanged. Listeners receive the tip together with that tile state.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.TileStateListener;

public interface TipStateDelegate {

    interface TipStateListener extends TileStateListener {
        void onTipStateChanged(TipState tipState, TileStateDelegate.TileState tileState);
    }


    void onTipTileStateChanged(TileStateDelegate.TileState tileState);


    /**
     * Mixes tips about sharing, connection, ringing, volume, proximity, location, renewal and lost
     * mode with entries for specific partner products.
     */
    enum TipState {
        NONE, SHARE_TILE, REVERSE_RING, GEN_TWO, SMART_ALERTS, HANG_TIGHT, CONNECTED_SHAREE, CONNECTED_SHARER, CONNECTED_OTHER,
        CONNECTED_REMOTELY_AND_RINGING, CONNECTED_PARTNER, VOLUME_CONTROL, PROXIMITY_METER, NEARBY, FAR, NO_LOCATION,
        NEEDS_RENEWAL, DEAD, CURRENT_PHONE, LOST_MODE, MAKE_CHANGES_LOST_MODE, RING_OTHER, PHONE_SERVICES_ERROR,
        KEY_SMART, FOSSIL, BOSE_RINGING, BOSE_INCREASE_BATTERY_USAGE, SKULLCANDY, HERSCHEL
    }
}
