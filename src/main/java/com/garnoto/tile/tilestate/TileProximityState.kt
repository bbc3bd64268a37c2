package com.garnoto.tile.tilestate

enum class TileProximityState(
        val text: String
) {
    /**
     * NONE and DOESNT_EXIST both have empty text, so text alone can't tell them apart.
     */
    NONE(""),
    /**
     * The tile is connected by bt
     */
    CONNECTED("Connected"),

    /**
     * The tile is connecting by bt
     */
    CONNECTING("Connecting"),

    OOR_NEARBY("OOR Nearby"),
    OOR_FAR_AWAY("OOR Far Away"),
    LOST_NEAR("Lost Near"),
    LOST_FAR_AWAY("Lost Far Away"),
    /**
     * The tile is dead
     */
    DEAD("Dead"),
    DOESNT_EXIST(""),
    CURRENT_PHONE("Current Phone");
}
