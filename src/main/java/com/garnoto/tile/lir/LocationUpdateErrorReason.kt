/*
 * Lists two causes of a failed tile location update.
 */
package com.garnoto.tile.lir

enum class LocationUpdateErrorReason {
    TileIsDead,
    TileLocationUpdateNeverSent
}
