/*
 * Creates a TurnKeyCompatibleDeviceFragmentFactory on each get() call and hands it the
 * ProductCatalog resolved from the single stored provider at that moment.
 */
package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.productcatalog.ProductCatalog;

import javax.inject.Provider;

public final class TurnKeyCompatibleDeviceFragmentFactory_Factory implements Provider {
   public final Provider<ProductCatalog> productCatalog;

   public TurnKeyCompatibleDeviceFragmentFactory_Factory(Provider<ProductCatalog> productCatalog) {
      this.productCatalog = productCatalog;
   }

   @Override
   public Object get() {
      return new TurnKeyCompatibleDeviceFragmentFactory(this.productCatalog.get());
   }
}
