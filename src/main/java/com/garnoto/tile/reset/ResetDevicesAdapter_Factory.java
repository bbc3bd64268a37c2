/*
 * Creates a ResetDevicesAdapter that receives an image loader and a media asset URL helper,
 * resolving both from providers on every get(). A static create method builds the factory the same
 * way the constructor does.
 */
package com.garnoto.tile.reset;

import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import javax.inject.Provider;

public final class ResetDevicesAdapter_Factory implements Provider<ResetDevicesAdapter> {
  public final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;

  public ResetDevicesAdapter_Factory(Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider) {
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
  }

  @Override
  public ResetDevicesAdapter get() {
    return new ResetDevicesAdapter(picassoDiskBackedProvider.get(), mediaAssetUrlHelperProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one. DeviceResetLauncher_Factory
   * differs: it keeps a single instance in its InstanceHolder.
   */
  public static ResetDevicesAdapter_Factory create(
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider) {
    return new ResetDevicesAdapter_Factory(picassoDiskBackedProvider, mediaAssetUrlHelperProvider);
  }
}
