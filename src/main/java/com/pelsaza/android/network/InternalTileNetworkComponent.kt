/*
 * Defines the Dagger component, built from Retrofit2Module, that implements the
 * TileNetworkComponent interface.
 */
package com.pelsaza.android.network

import dagger.Component

@Component(modules = [Retrofit2Module::class])
interface InternalTileNetworkComponent : TileNetworkComponent {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
