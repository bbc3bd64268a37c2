/*
 * Screens that PelteDorActivity.start can open directly for sharing or more options.
 */
package com.garnoto.tile.peltedor

enum class PelteDorScreen {
    SHARING, MORE_OPTIONS
}
