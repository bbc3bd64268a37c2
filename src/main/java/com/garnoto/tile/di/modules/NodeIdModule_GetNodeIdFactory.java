/*
 * Delegates to NodeIdModule.getNodeId() on each get() and returns whatever that method yields,
 * with no null check.
 */
package com.garnoto.tile.di.modules;

import javax.inject.Provider;

public final class NodeIdModule_GetNodeIdFactory implements Provider {
    public final NodeIdModule module;

    public NodeIdModule_GetNodeIdFactory(NodeIdModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.getNodeId();
    }
}
