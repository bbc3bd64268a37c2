/*
 * Returns a new TurnKeyTurnOnActivationPresenter per get(), built from a media asset URL helper,
 * the product catalog and an executor pulled from their providers at call time.
 */
package com.garnoto.tile.nux.activation.turnkey;

import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TurnKeyTurnOnActivationPresenter_Factory implements Provider {
   public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelper;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<Executor> executor;

   public TurnKeyTurnOnActivationPresenter_Factory(Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<ProductCatalog> productCatalog, Provider<Executor> executor) {
      this.mediaAssetUrlHelper = mediaAssetUrlHelper;
      this.productCatalog = productCatalog;
      this.executor = executor;
   }

   @Override
   public Object get() {
      // No Handler is passed here, unlike several sibling turn-key presenters, so this presenter
      // receives only the executor for threading.
      return new TurnKeyTurnOnActivationPresenter(this.mediaAssetUrlHelper.get(), this.productCatalog.get(), this.executor.get());
   }
}
