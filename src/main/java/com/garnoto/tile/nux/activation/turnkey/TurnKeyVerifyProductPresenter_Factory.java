/*
 * Constructs TurnKeyVerifyProductPresenter instances from six providers: an Android Context, the
 * NuxActivationPresenter, a media asset URL helper, the product catalog, an executor and a
 * Handler. Either the constructor or the static create() records the providers. Each get()
 * resolves them all to build a fresh presenter and keeps no reference to earlier results.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.nux.activation.NuxActivationPresenter;
import com.pelsaza.productcatalog.ProductCatalog;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TurnKeyVerifyProductPresenter_Factory implements Provider {
   public final Provider<Context> context;
   public final Provider<NuxActivationPresenter> nuxActivationPresenter;
   public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelper;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<Executor> executor;
   public final Provider<Handler> handler;

   public TurnKeyVerifyProductPresenter_Factory(Provider<Context> context, Provider<NuxActivationPresenter> nuxActivationPresenter, Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<ProductCatalog> productCatalog, Provider<Executor> executor, Provider<Handler> handler) {
      this.context = context;
      this.nuxActivationPresenter = nuxActivationPresenter;
      this.mediaAssetUrlHelper = mediaAssetUrlHelper;
      this.productCatalog = productCatalog;
      this.executor = executor;
      this.handler = handler;
   }

   /**
    * Forwards directly to the constructor with the same argument order.
    */
   public static TurnKeyVerifyProductPresenter_Factory create(Provider<Context> context, Provider<NuxActivationPresenter> nuxActivationPresenter, Provider<MediaAssetUrlHelper> mediaAssetUrlHelper, Provider<ProductCatalog> productCatalog, Provider<Executor> executor, Provider<Handler> handler) {
      return new TurnKeyVerifyProductPresenter_Factory(context, nuxActivationPresenter, mediaAssetUrlHelper, productCatalog, executor, handler);
   }

   @Override
   public Object get() {
      // The context is resolved before the activation presenter, so a failing context provider
      // stops the activation presenter provider from being called at all.
      return new TurnKeyVerifyProductPresenter(this.context.get(), this.nuxActivationPresenter.get(), this.mediaAssetUrlHelper.get(), this.productCatalog.get(), this.executor.get(), this.handler.get());
   }
}
