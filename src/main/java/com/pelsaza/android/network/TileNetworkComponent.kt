/*
 * Holds one InternalTileNetworkComponent per process, created from the generated Dagger builder
 * the first time instanceLazy is read.
 */
package com.pelsaza.android.network

interface TileNetworkComponent {

    companion object {
        val instanceLazy: Lazy<InternalTileNetworkComponent> = lazy {
            DaggerInternalTileNetworkComponent.builder()
                .build()
        }

    }
}
