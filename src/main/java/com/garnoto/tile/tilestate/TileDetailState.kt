/*
 * Lists every detail state with a numeric code; the codes are not unique, since CURRENT_PHONE and
 * CONNECTED_AND_RINGING both use 2.
 */
package com.garnoto.tile.tilestate

enum class TileDetailState(val code: Int) {
    LOST_NEARBY(0),
    LOST_FAR(1),
    CURRENT_PHONE(2),
    CONNECTED_AND_RINGING(2),
    WAITING_RING_CMD_RESPONSE(3),
    CONNECTED(4),
    CONNECTING(5),
    CONNECTING_FAILED(6),
    OOR_NEARBY(7),
    OOR_FAR(8),
    DEAD(97),
    DOESNT_EXIST(98),
    NONE(99);
}
