/*
 * Supplies a new ActivationEducationPresenter on each get(), taking an Android Context, the
 * product catalog and an executor from their providers at that time.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.content.Context;

import com.pelsaza.productcatalog.ProductCatalog;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ActivationEducationPresenter_Factory implements Provider {
   public final Provider<Context> context;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<Executor> executor;

   public ActivationEducationPresenter_Factory(Provider<Context> context, Provider<ProductCatalog> productCatalog, Provider<Executor> executor) {
      this.context = context;
      this.productCatalog = productCatalog;
      this.executor = executor;
   }

   @Override
   public Object get() {
      // The context is resolved first, then the catalog, then the executor, mirroring the
      // presenter constructor's argument order.
      return new ActivationEducationPresenter(this.context.get(), this.productCatalog.get(), this.executor.get());
   }
}
