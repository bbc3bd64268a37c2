/*
 * Produces a TurnKeySingleCompatibleDevicePresenter on each get() call, combining product catalog
 * data and its listeners, an image backend, a media asset URL helper, a
 * ProductGroupCompatibilityHelper, an Android Handler and an executor. Unlike the mismatch,
 * scanning and verify factories, it takes no NuxActivationPresenter provider. The providers are
 * stored untouched until get().
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.os.Handler;

import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.productcatalog.ProductCatalogListeners;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TurnKeySingleCompatibleDevicePresenter_Factory implements Provider {
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<ProductCatalogListeners> productCatalogListeners;
   /**
    * The field is named picassoDiskBacked, but its declared type is the ImageBackend interface, so
    * any backend bound to that type is accepted.
    */
   public final Provider<ImageBackend> picassoDiskBacked;
   public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelper;
   /**
    * If this provider is ProductGroupCompatibilityHelper_Factory, every presenter built here gets
    * its own helper, since that factory never reuses instances.
    */
   public final Provider<ProductGroupCompatibilityHelper> productGroupCompatibilityHelper;
   public final Provider<Handler> handler;
   public final Provider<Executor> executor;

   public TurnKeySingleCompatibleDevicePresenter_Factory(Provider<ProductCatalog> productCatalog, Provider<ProductCatalogListeners> productCatalogListeners, Provider<ImageBackend> picassoDiskBacked, Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<ProductGroupCompatibilityHelper> productGroupCompatibilityHelper, Provider<Handler> handler, Provider<Executor> executor) {
      this.productCatalog = productCatalog;
      this.productCatalogListeners = productCatalogListeners;
      this.picassoDiskBacked = picassoDiskBacked;
      this.mediaAssetUrlHelper = mediaAssetUrlHelper;
      this.productGroupCompatibilityHelper = productGroupCompatibilityHelper;
      this.handler = handler;
      this.executor = executor;
   }

   /**
    * Takes the same arguments in the same order as the constructor and only forwards them.
    */
   public static TurnKeySingleCompatibleDevicePresenter_Factory create(Provider<ProductCatalog> productCatalog, Provider<ProductCatalogListeners> productCatalogListeners, Provider<ImageBackend> picassoDiskBacked, Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<ProductGroupCompatibilityHelper> productGroupCompatibilityHelper, Provider<Handler> handler, Provider<Executor> executor) {
      return new TurnKeySingleCompatibleDevicePresenter_Factory(productCatalog, productCatalogListeners, picassoDiskBacked, mediaAssetUrlHelper, productGroupCompatibilityHelper, handler, executor);
   }

   @Override
   public Object get() {
      // Each of the seven providers is invoked once per get(), in parameter order.
      return new TurnKeySingleCompatibleDevicePresenter(this.productCatalog.get(), this.productCatalogListeners.get(), this.picassoDiskBacked.get(), this.mediaAssetUrlHelper.get(), this.productGroupCompatibilityHelper.get(), this.handler.get(), this.executor.get());
   }
}
