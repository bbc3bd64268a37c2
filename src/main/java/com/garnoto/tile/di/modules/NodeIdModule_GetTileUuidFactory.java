/*
 * Supplies a String from the NodeIdModule instance held by the factory; each get asks that same
 * module's getTileUuid and returns the value as is.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;

public final class NodeIdModule_GetTileUuidFactory implements Factory<String> {
    /**
     * This is a held instance rather than a provider, so every call to get reads the same module
     * object.
     */
    public final NodeIdModule nodeIdModule;

    public NodeIdModule_GetTileUuidFactory(NodeIdModule nodeIdModule) {
        this.nodeIdModule = nodeIdModule;
    }

    @Override
    public String get() {
        return provideTileUuid(this.nodeIdModule);
    }

    public static NodeIdModule_GetTileUuidFactory create(NodeIdModule nodeIdModule) {
        return new NodeIdModule_GetTileUuidFactory(nodeIdModule);
    }

    public static String provideTileUuid(NodeIdModule nodeIdModule) {
        return nodeIdModule.getTileUuid();
    }
}
