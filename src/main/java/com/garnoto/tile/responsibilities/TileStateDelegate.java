/*
 * Holds only the coarse TileState enum.
 */
package com.garnoto.tile.responsibilities;

public interface TileStateDelegate {

    enum TileState {
        NONE(""),
        CONNECTED("Connected"),
        CONNECTING("Connecting"),
        OOR_NEARBY("OOR Nearby"),
        OOR_FAR_AWAY("OOR Far Away"),
        LOST_NEAR("Lost Near"),
        LOST_FAR_AWAY("Lost Far Away"),
        DEAD("Dead"),
        DOESNT_EXIST(""),
        CURRENT_PHONE("Current Phone");

        /**
         * Private label with no getter here. NONE and DOESNT_EXIST share the empty label, so the
         * label alone cannot tell them apart.
         */
        private String state;

        TileState(String state) {
            this.state = state;
        }
    }
}
