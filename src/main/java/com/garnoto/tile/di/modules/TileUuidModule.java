/*
 * Holds one tile UUID string, fixed at construction, and returns it unchanged from getTileUuid.
 */
package com.garnoto.tile.di.modules;

public class TileUuidModule {

    private final String tileUuid;

    public TileUuidModule(String tileUuid) {
        this.tileUuid = tileUuid;
    }

    public String getTileUuid() {
        return tileUuid;
    }
}
