/*
 * Creates a TurnKeyScanningForDevicePresenter per get() from seven providers: the
 * NuxActivationPresenter, the product catalog, a BLE connection-change manager, a BLE access
 * helper, an Android Handler, a debug-options feature manager and a node cache. Construction
 * happens only in get(). The constructor and the static create() just keep the providers, so the
 * factory can be set up before any BLE component exists.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.os.Handler;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.nux.activation.NuxActivationPresenter;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class TurnKeyScanningForDevicePresenter_Factory implements Provider {
   public final Provider<NuxActivationPresenter> nuxActivationPresenter;
   public final Provider<ProductCatalog> productCatalog;
   public final Provider<BleConnectionChangedManager> bleConnectionChangedManager;
   public final Provider<BleAccessHelper> bleAccessHelper;
   public final Provider<Handler> handler;
   public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManager;
   /**
    * NodeCache is also a dependency of NuxActivationPresenter, and both presenters receive the
    * same cache only if the binding behind these providers returns one instance.
    */
   public final Provider<NodeCache> nodeCache;

   public TurnKeyScanningForDevicePresenter_Factory(Provider<NuxActivationPresenter> nuxActivationPresenter, Provider<ProductCatalog> productCatalog, Provider<BleConnectionChangedManager> bleConnectionChangedManager, Provider<BleAccessHelper> bleAccessHelper, Provider<Handler> handler, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManager, Provider<NodeCache> nodeCache) {
      this.nuxActivationPresenter = nuxActivationPresenter;
      this.productCatalog = productCatalog;
      this.bleConnectionChangedManager = bleConnectionChangedManager;
      this.bleAccessHelper = bleAccessHelper;
      this.handler = handler;
      this.debugOptionsFeatureManager = debugOptionsFeatureManager;
      this.nodeCache = nodeCache;
   }

   /**
    * Static factory that mirrors the constructor exactly and adds no extra checks.
    */
   public static TurnKeyScanningForDevicePresenter_Factory create(Provider<NuxActivationPresenter> nuxActivationPresenter, Provider<ProductCatalog> productCatalog, Provider<BleConnectionChangedManager> bleConnectionChangedManager, Provider<BleAccessHelper> bleAccessHelper, Provider<Handler> handler, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManager, Provider<NodeCache> nodeCache) {
      return new TurnKeyScanningForDevicePresenter_Factory(nuxActivationPresenter, productCatalog, bleConnectionChangedManager, bleAccessHelper, handler, debugOptionsFeatureManager, nodeCache);
   }

   @Override
   public Object get() {
      // The seven providers are queried left to right; an exception from any of them leaves no
      // presenter built and skips the providers after it.
      return new TurnKeyScanningForDevicePresenter(this.nuxActivationPresenter.get(), this.productCatalog.get(), this.bleConnectionChangedManager.get(), this.bleAccessHelper.get(), this.handler.get(), this.debugOptionsFeatureManager.get(), this.nodeCache.get());
   }
}
