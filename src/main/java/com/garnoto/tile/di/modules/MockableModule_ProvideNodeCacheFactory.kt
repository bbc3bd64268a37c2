/*
 * Provider that accepts a NodeCacheImpl and returns Unit, so no cache object comes out.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.tiles.truewireless.NodeCacheImpl

object MockableModule_ProvideNodeCacheFactory {
    @JvmStatic
    fun provideNodeCache(
        nodeCacheImpl: NodeCacheImpl
    ) = Unit
}
