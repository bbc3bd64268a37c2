/*
 * Declares an empty marker interface that adds no methods to its implementers.
 */
package com.garnoto.tile.lir

interface TilePhotoUpdater
