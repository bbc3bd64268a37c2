/*
 * Lists three screen identifiers as plain constants with no attached data.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

enum class Screen {
    MANAGE_TILES_SCREEN,
    EDIT_LOCATIONS_FOR_TILES_SCREEN,
    DEFAULT_ON_SCREEN,
}
