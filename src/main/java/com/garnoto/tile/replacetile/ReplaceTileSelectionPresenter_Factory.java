/*
 * Builds ReplaceTileSelectionPresenter objects through constructor injection rather than field
 * setters. Ten providers are stored at construction. Every get() resolves all ten in parameter
 * order and passes the results to newInstance, which calls the presenter constructor. Because
 * get() constructs each time, two calls yield two presenters even if the providers return shared
 * dependencies.
 */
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
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ReplaceTileSelectionPresenter_Factory implements Factory<ReplaceTileSelectionPresenter> {
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<NodeCache> nodeCacheProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
    private final Provider<ProductCatalog> productCatalogProvider;
    private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
    private final Provider<TileBleClient> tileBleClientProvider;
    private final Provider<NodeShareHelper> nodeShareHelperProvider;
    /**
     * Executor and Handler are unqualified types here, so which instance each provider returns is
     * decided by its binding, not by this factory.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<Handler> handlerProvider;

    /**
     * Stores the ten providers without resolving them, so constructing the factory creates no
     * dependencies.
     */
    public ReplaceTileSelectionPresenter_Factory(
            Provider<TilesDelegate> tilesDelegateProvider,
            Provider<NodeCache> nodeCacheProvider,
            Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
            Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
            Provider<ProductCatalog> productCatalogProvider,
            Provider<PicassoDiskBacked> picassoDiskBackedProvider,
            Provider<TileBleClient> tileBleClientProvider,
            Provider<NodeShareHelper> nodeShareHelperProvider,
            Provider<Executor> executorProvider,
            Provider<Handler> handlerProvider) {
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
        this.productCatalogProvider = productCatalogProvider;
        this.picassoDiskBackedProvider = picassoDiskBackedProvider;
        this.tileBleClientProvider = tileBleClientProvider;
        this.nodeShareHelperProvider = nodeShareHelperProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Providers are resolved left to right in the argument list. For example, if the product
     * catalog provider throws, the first four have already been fetched and no presenter is built.
     */
    @Override
    public ReplaceTileSelectionPresenter get() {
        return newInstance(tilesDelegateProvider.get(), nodeCacheProvider.get(), tileEventAnalyticsDelegateProvider.get(), defaultAssetDelegateProvider.get(), productCatalogProvider.get(), picassoDiskBackedProvider.get(), tileBleClientProvider.get(), nodeShareHelperProvider.get(), executorProvider.get(), handlerProvider.get());
    }

    /**
     * Arguments are positional and must follow the presenter constructor's order; because every
     * type differs, a misordered call would not compile. Being static, it can build a presenter
     * from hand-picked dependencies without any providers.
     */
    public static ReplaceTileSelectionPresenter newInstance(TilesDelegate tilesDelegate, NodeCache nodeCache, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, DefaultAssetDelegate defaultAssetDelegate, ProductCatalog productCatalog, PicassoDiskBacked picassoDiskBacked, TileBleClient tileBleClient, NodeShareHelper nodeShareHelper, Executor executor, Handler handler) {
        return new ReplaceTileSelectionPresenter(tilesDelegate, nodeCache, tileEventAnalyticsDelegate, defaultAssetDelegate, productCatalog, picassoDiskBacked, tileBleClient, nodeShareHelper, executor, handler);
    }
}
