/*
 * Builds NuxPostActivationReverseRingEducationPresenter instances from five providers: product
 * catalog, tiles delegate, a disk-backed Picasso helper, a media asset URL helper and a reverse
 * ring helper. The constructor only stores the providers. Each get() call resolves all five in
 * constructor order and returns a new presenter.
 */
package com.garnoto.tile.nux.postactivation;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.reversering.ReverseRingHelper;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import javax.inject.Provider;

public final class NuxPostActivationReverseRingEducationPresenter_Factory implements Provider {
    public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelper;
    public final Provider<PicassoDiskBacked> picassoDiskBacked;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<ReverseRingHelper> reverseRingHelper;
    public final Provider<TilesDelegate> tilesDelegate;

    /**
     * The order is catalog, tiles, Picasso, media helper, then ring helper. get() and create()
     * depend on this sequence, not on the field declarations above.
     */
    public NuxPostActivationReverseRingEducationPresenter_Factory(Provider<ProductCatalog> provider, Provider<TilesDelegate> provider2, Provider<PicassoDiskBacked> provider3, Provider<MediaAssetUrlHelper> provider4, Provider<ReverseRingHelper> provider5) {
        this.productCatalog = provider;
        this.tilesDelegate = provider2;
        this.picassoDiskBacked = provider3;
        this.mediaAssetUrlHelper = provider4;
        this.reverseRingHelper = provider5;
    }

    /**
     * Adds nothing beyond the constructor call, so it takes the same argument order.
     */
    public static NuxPostActivationReverseRingEducationPresenter_Factory create(Provider<ProductCatalog> provider, Provider<TilesDelegate> provider2, Provider<PicassoDiskBacked> provider3, Provider<MediaAssetUrlHelper> provider4, Provider<ReverseRingHelper> provider5) {
        return new NuxPostActivationReverseRingEducationPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public Object get() {
        // A null provider in any slot throws NullPointerException here on the first get(), not
        // when the factory is constructed.
        return new NuxPostActivationReverseRingEducationPresenter(this.productCatalog.get(), this.tilesDelegate.get(), this.picassoDiskBacked.get(), this.mediaAssetUrlHelper.get(), this.reverseRingHelper.get());
    }
}
