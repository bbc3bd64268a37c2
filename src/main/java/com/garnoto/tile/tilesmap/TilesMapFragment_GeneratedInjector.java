package com.garnoto.tile.tilesmap;

/**
 * Injection entry point the map fragment's inject casts its component to and calls once.
 */
public interface TilesMapFragment_GeneratedInjector {
    void injectTilesMapFragment(TilesMapFragment tilesMapFragment);
}
