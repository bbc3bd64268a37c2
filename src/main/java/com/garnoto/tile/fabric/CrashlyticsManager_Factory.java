/*
 * Builds a new CrashlyticsManager on each get(), resolving the API endpoints first and the app
 * info second from the providers given at construction, then passing both to its constructor.
 */
package com.garnoto.tile.fabric;

import com.garnoto.tile.managers.TileAppInfo;
import com.pelsaza.android.network.ApiEndpoints;

import javax.inject.Provider;

public final class CrashlyticsManager_Factory implements Provider {
   public final Provider<ApiEndpoints> apiEndpoints;
   public final Provider<TileAppInfo> tileAppInfo;

   public CrashlyticsManager_Factory(Provider<ApiEndpoints> apiEndpoints, Provider<TileAppInfo> tileAppInfo) {
      this.apiEndpoints = apiEndpoints;
      this.tileAppInfo = tileAppInfo;
   }

   @Override
   public Object get() {
      return new CrashlyticsManager(this.apiEndpoints.get(), this.tileAppInfo.get());
   }
}
