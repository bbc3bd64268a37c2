/*
 * Assembles a TurnKeyProductMismatchPresenter from five providers, one of which supplies a
 * NuxActivationPresenter, so constructing it also triggers whatever building that activation
 * provider performs. The constructor or create() stores the providers, and they are read only
 * inside get().
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.os.Handler;

import com.garnoto.tile.nux.activation.NuxActivationPresenter;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TurnKeyProductMismatchPresenter_Factory implements Provider {
   public final Provider<NuxActivationPresenter> nuxActivationPresenter;
   public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelper;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<Executor> executor;
   public final Provider<Handler> handler;

   public TurnKeyProductMismatchPresenter_Factory(Provider<NuxActivationPresenter> nuxActivationPresenter, Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<ProductCatalog> productCatalog, Provider<Executor> executor, Provider<Handler> handler) {
      this.nuxActivationPresenter = nuxActivationPresenter;
      this.mediaAssetUrlHelper = mediaAssetUrlHelper;
      this.productCatalog = productCatalog;
      this.executor = executor;
      this.handler = handler;
   }

   /**
    * Equivalent to calling the constructor, with the argument order matching the field order used
    * in get().
    */
   public static TurnKeyProductMismatchPresenter_Factory create(Provider<NuxActivationPresenter> nuxActivationPresenter, Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<ProductCatalog> productCatalog, Provider<Executor> executor, Provider<Handler> handler) {
      return new TurnKeyProductMismatchPresenter_Factory(nuxActivationPresenter, mediaAssetUrlHelper, productCatalog, executor, handler);
   }

   @Override
   public Object get() {
      // The NuxActivationPresenter provider is called first. If it is
      // NuxActivationPresenter_Factory, all sixteen of that presenter's own providers are resolved
      // before the media helper is touched.
      return new TurnKeyProductMismatchPresenter(this.nuxActivationPresenter.get(), this.mediaAssetUrlHelper.get(), this.productCatalog.get(), this.executor.get(), this.handler.get());
   }
}
