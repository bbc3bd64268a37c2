package com.garnoto.tile.replacetile;

import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

public final class ReplaceTileSelectionPresenter_Factory implements Factory<ReplaceTileSelectionPresenter> {
    /**
     * Constructor injection: the ten arguments pass straight through in constructor order. Every
     * parameter has a distinct type, so a reordering that mismatches them fails to compile instead
     * of silently swapping dependencies.
     */
    public static ReplaceTileSelectionPresenter newInstance(TilesDelegate tilesDelegate, NodeCache nodeCache, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, DefaultAssetDelegate defaultAssetDelegate, ProductCatalog productCatalog, PicassoDiskBacked picassoDiskBacked, TileBleClient tileBleClient, NodeShareHelper nodeShareHelper, Executor executor, Handler handler) {
        return new ReplaceTileSelectionPresenter(tilesDelegate, nodeCache, tileEventAnalyticsDelegate, defaultAssetDelegate, productCatalog, picassoDiskBacked, tileBleClient, nodeShareHelper, executor, handler);
    }
}
