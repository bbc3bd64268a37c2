package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Fills the overlay's fields one at a time; calling a setter again replaces the earlier value.
 */
public final class ActivationOverlay_MembersInjector implements MembersInjector<ActivationOverlay> {
  private final Provider<Executor> executorProvider;
  private final Provider<DefaultAssetDelegate> assetDelegateProvider;
  private final Provider<MediaAssetUrlHelperImpl> mediaAssetUrlHelperProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<Handler> handlerProvider;

  public ActivationOverlay_MembersInjector(Provider<Executor> executorProvider, Provider<DefaultAssetDelegate> assetDelegateProvider, Provider<MediaAssetUrlHelperImpl> mediaAssetUrlHelperProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<ProductCatalog> productCatalogProvider, Provider<Handler> handlerProvider) {
    this.executorProvider = executorProvider;
    this.assetDelegateProvider = assetDelegateProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<ActivationOverlay> create(Provider<Executor> executorProvider, Provider<DefaultAssetDelegate> assetDelegateProvider, Provider<MediaAssetUrlHelperImpl> mediaAssetUrlHelperProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<ProductCatalog> productCatalogProvider, Provider<Handler> handlerProvider) {
    return new ActivationOverlay_MembersInjector(executorProvider, assetDelegateProvider, mediaAssetUrlHelperProvider, picassoDiskBackedProvider, productCatalogProvider, handlerProvider);
  }

  @Override
  public void injectMembers(ActivationOverlay instance) {
    injectExecutor(instance, executorProvider.get());
    injectAssetDelegate(instance, assetDelegateProvider.get());
    injectMediaAssetUrlHelper(instance, mediaAssetUrlHelperProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectProductCatalog(instance, productCatalogProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectExecutor(ActivationOverlay instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectAssetDelegate(ActivationOverlay instance,
      DefaultAssetDelegate assetDelegate) {
    instance.assetDelegate = assetDelegate;
  }

  public static void injectMediaAssetUrlHelper(ActivationOverlay instance,
      MediaAssetUrlHelperImpl mediaAssetUrlHelper) {
    // Takes the MediaAssetUrlHelperImpl type itself rather than MediaAssetUrlHelper, so the
    // overlay's field must be typed to accept it.
    instance.mediaAssetUrlHelper = mediaAssetUrlHelper;
  }

  public static void injectPicassoDiskBacked(ActivationOverlay instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectProductCatalog(ActivationOverlay instance,
      ProductCatalog productCatalog) {
    instance.productCatalog = productCatalog;
  }

  public static void injectHandler(ActivationOverlay instance, Handler handler) {
    // The Handler is stored as given; which thread it posts to depends on where it was created.
    instance.handler = handler;
  }
}
