/*
 * Creates a BluetoothOffBannerRetriever from providers of the nearby-device permission helper, the
 * BLE access helper and the tag manager, and defers their lookup until get().
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.tag.TagManagerImpl;
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper;

import javax.inject.Provider;

public final class BluetoothOffBannerRetriever_Factory implements Provider {
  public final Provider<NearbyDevicePermissionHelper> nearbyDevicePermissionHelper;
  public final Provider<BleAccessHelper> bleAccessHelper;
  public final Provider<TagManagerImpl> tagManager;

  /**
   * A null provider is accepted here and only fails, with a NullPointerException, when get()
   * dereferences it.
   */
  public BluetoothOffBannerRetriever_Factory(
      Provider<NearbyDevicePermissionHelper> nearbyDevicePermissionHelper,
      Provider<BleAccessHelper> bleAccessHelper, Provider<TagManagerImpl> tagManager) {
    this.nearbyDevicePermissionHelper = nearbyDevicePermissionHelper;
    this.bleAccessHelper = bleAccessHelper;
    this.tagManager = tagManager;
  }

  @Override
  public Object get() {
    // Returns a new retriever on every call, typed as Object.
    return new BluetoothOffBannerRetriever(nearbyDevicePermissionHelper.get(),
        bleAccessHelper.get(), tagManager.get());
  }
}
