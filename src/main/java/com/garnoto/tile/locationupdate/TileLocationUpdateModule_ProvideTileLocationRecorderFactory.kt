/*
 * On each get(), this provider takes a TileLocationRecorderImpl from the wrapped provider and
 * returns the result of passing it to TileLocationUpdateModule.bindTileLocationRecorder.
 */
package com.garnoto.tile.locationupdate

import javax.inject.Provider

class TileLocationUpdateModule_ProvideTileLocationRecorderFactory(val tileLocationRecorderImpl: Provider<TileLocationRecorderImpl>) :
    Provider<TileLocationRecorder> {
    override fun get(): TileLocationRecorder {
        return TileLocationUpdateModule.bindTileLocationRecorder(tileLocationRecorderImpl.get())
    }
}
