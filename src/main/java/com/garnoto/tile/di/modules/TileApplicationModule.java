/*
 * Holds the TileApplication passed in at construction in a public field that factories read
 * directly.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.TileApplication;

public class TileApplicationModule {
    public TileApplication application;

    public TileApplicationModule(TileApplication application) {
        this.application = application;
    }
}
