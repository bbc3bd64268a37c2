/*
 * Supplies the analytics delegate by returning the one held statically by TileApplication, rather
 * than building a new one.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class AnalyticsModule {

    TileEventAnalyticsDelegate provideTileEventAnalyticsDelegate() {
        return TileApplication.getTileEventAnalyticsDelegate();
    }

}
