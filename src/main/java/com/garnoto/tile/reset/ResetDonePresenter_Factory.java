/*
 * Builds a ResetDonePresenter from the reset navigator, product catalog, media asset URL helper,
 * an Android Handler and the disk-backed image loader. Each get() resolves the five providers in
 * that order and constructs a fresh presenter. The static create method and the constructor are
 * interchangeable ways to build the factory.
 */
package com.garnoto.tile.reset;

import android.os.Handler;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;

import javax.inject.Provider;

public final class ResetDonePresenter_Factory implements Provider<ResetDonePresenter> {
  public final Provider<DeviceResetNavigator> deviceResetNavigatorProvider;

  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;

  /**
   * The Handler is used as the binding supplies it; which Looper it posts to is decided where that
   * binding is defined.
   */
  public final Provider<Handler> handlerProvider;

  public final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public ResetDonePresenter_Factory(Provider<DeviceResetNavigator> deviceResetNavigatorProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider,
      Provider<Handler> handlerProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.deviceResetNavigatorProvider = deviceResetNavigatorProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
    this.handlerProvider = handlerProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  @Override
  public ResetDonePresenter get() {
    // ResetDevicesAdapter_Factory takes the same image loader and URL helper types. Whether the
    // done screen and the adapter share those instances depends on how the providers are scoped.
    return new ResetDonePresenter(deviceResetNavigatorProvider.get(), productCatalogProvider.get(), mediaAssetUrlHelperProvider.get(), handlerProvider.get(), picassoDiskBackedProvider.get());
  }

  public static ResetDonePresenter_Factory create(
      Provider<DeviceResetNavigator> deviceResetNavigatorProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider,
      Provider<Handler> handlerProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new ResetDonePresenter_Factory(deviceResetNavigatorProvider, productCatalogProvider, mediaAssetUrlHelperProvider, handlerProvider, picassoDiskBackedProvider);
  }
}
