/*
 * Builds a DetailsFypPresenter on demand from eight providers stored by the constructor or by the
 * static create(). Each get() pulls one value from every provider, in constructor-parameter order,
 * and constructs a new presenter with them, so no presenter is kept between calls. The provider
 * fields are final and are only read after construction.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.reversering.ReverseRingHelper;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DetailsFypPresenter_Factory implements Provider {
    public final Provider<ProductCatalog> catalogProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;
    public final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
    public final Provider<ReverseRingHelper> reverseRingHelperProvider;
    /**
     * Which String is passed depends on the bound provider. It is forwarded as the fifth
     * constructor argument.
     */
    public final Provider<String> stringProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;

    public DetailsFypPresenter_Factory(Provider<ProductCatalog> catalogProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<String> stringProvider, Provider<ReverseRingHelper> reverseRingHelperProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
        this.catalogProvider = catalogProvider;
        this.picassoDiskBackedProvider = picassoDiskBackedProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
        this.stringProvider = stringProvider;
        this.reverseRingHelperProvider = reverseRingHelperProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Forwards to the constructor with the same argument order.
     */
    public static DetailsFypPresenter_Factory create(Provider<ProductCatalog> catalogProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<String> stringProvider, Provider<ReverseRingHelper> reverseRingHelperProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
        return new DetailsFypPresenter_Factory(catalogProvider, picassoDiskBackedProvider, tilesDelegateProvider, mediaAssetUrlHelperProvider, stringProvider, reverseRingHelperProvider, executorProvider, handlerProvider);
    }

    @Override
    public Object get() {
        // Values are fetched catalog first and handler last. The executor and handler come last,
        // so a failure in any earlier provider means they are never requested for that call.
        return new DetailsFypPresenter(this.catalogProvider.get(), this.picassoDiskBackedProvider.get(), this.tilesDelegateProvider.get(), this.mediaAssetUrlHelperProvider.get(), this.stringProvider.get(),this.reverseRingHelperProvider.get(), this.executorProvider.get(), this.handlerProvider.get());
    }
}
