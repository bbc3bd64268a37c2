/*
 * Produces NuxPostActivationReverseRingPresenter instances from six providers: the product
 * catalog, a disk-backed Picasso helper, the tiles delegate, a media asset URL helper, reverse
 * ring listeners and a ring notifier. The constructor and create() only store the providers. Each
 * get() call resolves all six and builds a new presenter from them.
 */
package com.garnoto.tile.nux.postactivation;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.managers.RingNotifier;
import com.garnoto.tile.reversering.ReverseRingListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import javax.inject.Provider;

public final class NuxPostActivationReverseRingPresenter_Factory implements Provider {
    public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelper;
    /**
     * Declared second, though it is the last constructor argument; field declaration order has no
     * effect on the wiring.
     */
    public final Provider<RingNotifier> ringNotifier;
    public final Provider<PicassoDiskBacked> picassoDiskBacked;
    public final Provider<ProductCatalog> productCatalog;
    public final Provider<ReverseRingListeners> reverseRingListeners;
    public final Provider<TilesDelegate> tilesDelegate;

    /**
     * Order is catalog, Picasso, tiles, media helper, listeners, ring notifier. The education
     * factory puts tiles before Picasso, so the two argument lists do not line up.
     */
    public NuxPostActivationReverseRingPresenter_Factory(Provider<ProductCatalog> provider, Provider<PicassoDiskBacked> provider2, Provider<TilesDelegate> provider3, Provider<MediaAssetUrlHelper> provider4, Provider<ReverseRingListeners> provider5, Provider<RingNotifier> provider6) {
        // The assignments follow parameter order, so provider2 goes into picassoDiskBacked and
        // provider3 into tilesDelegate.
        this.productCatalog = provider;
        this.picassoDiskBacked = provider2;
        this.tilesDelegate = provider3;
        this.mediaAssetUrlHelper = provider4;
        this.reverseRingListeners = provider5;
        this.ringNotifier = provider6;
    }

    /**
     * Static shortcut to the constructor that passes the arguments through unchanged and in the
     * same order.
     */
    public static NuxPostActivationReverseRingPresenter_Factory create(Provider<ProductCatalog> provider, Provider<PicassoDiskBacked> provider2, Provider<TilesDelegate> provider3, Provider<MediaAssetUrlHelper> provider4, Provider<ReverseRingListeners> provider5, Provider<RingNotifier> provider6) {
        return new NuxPostActivationReverseRingPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public Object get() {
        // Each provider's get() runs once per call, left to right. A failure in an earlier
        // provider skips the rest, and no presenter is returned.
        return new NuxPostActivationReverseRingPresenter(this.productCatalog.get(), this.picassoDiskBacked.get(), this.tilesDelegate.get(), this.mediaAssetUrlHelper.get(), this.reverseRingListeners.get(), this.ringNotifier.get());
    }
}
