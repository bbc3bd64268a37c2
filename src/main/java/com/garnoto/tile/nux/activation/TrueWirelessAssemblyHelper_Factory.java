/*
 * Creates a TrueWirelessAssemblyHelper per get() call from a product catalog, a node repository
 * and a true-wireless persistor. NuxActivationPresenter_Factory and
 * TurnKeyActivatedPresenter_Factory each hold a provider for this helper type.
 */
package com.garnoto.tile.nux.activation;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor;

import javax.inject.Provider;

public final class TrueWirelessAssemblyHelper_Factory implements Provider {
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<NodeRepository> nodeRepository;
   public final Provider<TrueWirelessPersistor> trueWirelessPersistor;

   public TrueWirelessAssemblyHelper_Factory(Provider<ProductCatalog> productCatalog, Provider<NodeRepository> nodeRepository, Provider<TrueWirelessPersistor> trueWirelessPersistor) {
      this.productCatalog = productCatalog;
      this.nodeRepository = nodeRepository;
      this.trueWirelessPersistor = trueWirelessPersistor;
   }

   @Override
   public Object get() {
      // No instance is cached here, so two get() calls return two distinct helpers.
      return new TrueWirelessAssemblyHelper(this.productCatalog.get(), this.nodeRepository.get(), this.trueWirelessPersistor.get());
   }
}
