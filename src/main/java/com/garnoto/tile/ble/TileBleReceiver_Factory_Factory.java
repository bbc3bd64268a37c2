/*
 * Builds a TileBleReceiver.Factory, the type nested in TileBleReceiver, from a Context and an
 * AppTargetSdkHelper. The providers are stored at construction and are only asked for values
 * inside get(), which returns a new nested factory on each call.
 */
package com.garnoto.tile.ble;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

public final class TileBleReceiver_Factory_Factory implements Provider {
   public final Provider<Context> contextProvider;
   public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

   public TileBleReceiver_Factory_Factory(Provider<Context> contextProvider, Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
      this.contextProvider = contextProvider;
      this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
   }

   @Override
   public Object get() {
      return new TileBleReceiver.Factory(this.contextProvider.get(), this.appTargetSdkHelperProvider.get());
   }
}
