/*
 * Dagger module carrying a node id, which may be null.
 */
package com.garnoto.tile.di.modules

import dagger.Module

@Module
class NodeIdModule(val nodeId: String?)
