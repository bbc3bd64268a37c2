/*
 * Whether a location change should refresh the view or update it.
 */
package com.garnoto.tile.peltedor

enum class LocationViewAction {
    REFRESH,
    UPDATE
}
