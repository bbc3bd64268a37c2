/*
 * Yields a new ProductGroupCompatibilityHelper per get(), built from the TileAppInfo its single
 * provider returns. TurnKeySingleCompatibleDevicePresenter_Factory depends on a provider of this
 * helper.
 */
package com.garnoto.tile.nux.activation.turnkey;

import com.garnoto.tile.managers.TileAppInfo;

import javax.inject.Provider;

public final class ProductGroupCompatibilityHelper_Factory implements Provider {
   public final Provider<TileAppInfo> tileAppInfo;

   public ProductGroupCompatibilityHelper_Factory(Provider<TileAppInfo> tileAppInfo) {
      this.tileAppInfo = tileAppInfo;
   }

   @Override
   public Object get() {
      return new ProductGroupCompatibilityHelper(this.tileAppInfo.get());
   }
}
