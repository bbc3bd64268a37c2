/*
 * Two error causes, TileIsDead and TrueWirelessMissingEarbud, with no attached data.
 */
package com.garnoto.tile.lir

enum class ErrorReason {
    TileIsDead,
    TrueWirelessMissingEarbud
}
