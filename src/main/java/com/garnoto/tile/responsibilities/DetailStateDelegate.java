/*
 * Declares a detailed state for a tile that sits beside the coarser TileStateDelegate.TileState.
 * Listeners receive the tile id together with both the detail and the coarse state, and
 * onTileStateChanged feeds a coarse state in. The enum keeps connections made by this phone apart
 * from connections by others, sharees and sharers, and each of these has its own waiting and
 * ringing variants.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.TileStateListener;

public interface DetailStateDelegate {

    interface DetailStateListener extends TileStateListener {
        void onDetailStateChanged(String tileId, TileDetailState detailState, TileStateDelegate.TileState tileState);
    }

    enum TileDetailState {
        NONE, CONNECTING, CONNECTED, CONNECTED_AND_RINGING,
        WAITING_RING_CMD_RESPONSE, CONNECTED_OTHER, CONNECTED_OTHER_AND_WAITING,
        CONNECTED_OTHER_AND_RINGING, CONNECTED_SHAREE, CONNECTED_SHAREE_AND_WAITING,
        CONNECTED_SHAREE_AND_RINGING, CONNECTED_SHARER, CONNECTED_SHARER_AND_WAITING,
        CONNECTED_SHARER_AND_RINGING, OOR_NEARBY, OOR_FAR, LOST_NEARBY, LOST_FAR,
        DEAD, DOESNT_EXIST, CONNECTING_FAILED, CURRENT_PHONE;

        /**
         * An enum constant is a single instance for the whole process, so this flag belongs to the
         * constant itself and is shared by every tile that holds it.
         */
        private boolean initialized;

        /**
         * Once this is set to true it stays true. Passing false leaves the flag unset, so a later
         * call with true still takes effect.
         */
        public void setInitializedOnce(boolean value) {
            if(!initialized) {
                initialized = value;
            }
        }

        /**
         * Each is* check matches exactly one constant. For example, OOR_FAR returns true but
         * OOR_NEARBY returns false, and CONNECTED_OTHER does not count as connected.
         */
        public boolean isOutOfRangeFar(){
            return this.equals(OOR_FAR);
        }

        public boolean isConnected(){
            return this.equals(CONNECTED);
        }

        public boolean isConnecting(){
            return this.equals(CONNECTING);
        }

        public boolean isLostFar(){
            return this.equals(TileDetailState.LOST_FAR);
        }
    }

    /**
     * Lets another object receive a PhoneTileInteractionDelegate through a setter.
     */
    interface PhoneTileInteractionDelegateProvider {
        void setPhoneTileInteractionDelegate(PhoneTileInteractionDelegate delegate);
    }

    void onTileStateChanged(TileStateDelegate.TileState tileState);
}
