/*
 * Declares two song kinds as enum constants: FIND and AUTOCHIRP.
 */
package com.garnoto.tile.volumecontrol

enum class TileSongType {
    FIND,
    AUTOCHIRP
}
