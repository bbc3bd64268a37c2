/*
 * Fills six dependency fields of an ActivationOverlay, among them an Android Handler and an
 * Executor. The providers are captured once, by the constructor or the create factory.
 * injectMembers then pulls one value from each provider and routes it through a static setter that
 * assigns the matching field. The setters assign the fields directly from outside the class, so
 * those fields on ActivationOverlay cannot be private.
 */
package com.garnoto.tile.nux.activation.turnkey;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.android.data.table.MediaAssetUrlHelper;
import com.pelsaza.productcatalog.ProductCatalog;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

public final class ActivationOverlay_MembersInjector implements MembersInjector<ActivationOverlay> {
  private final Provider<ImageBackend> imageBackedProvider;
  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider;
  private final Provider<Handler> uiHandlerProvider;
  private final Provider<Executor> workExecutorProvider;

  public ActivationOverlay_MembersInjector(Provider<ImageBackend> imageBackedProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<ProductCatalog> productCatalogProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<Handler> uiHandlerProvider, Provider<Executor> workExecutorProvider) {
    this.imageBackedProvider = imageBackedProvider;
    this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.mediaAssetUrlHelperProvider = mediaAssetUrlHelperProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  /**
   * Returns a new injector exactly as the constructor builds it, typed as the MembersInjector
   * interface so callers do not depend on this class.
   */
  public static MembersInjector<ActivationOverlay> create(Provider<ImageBackend> imageBackedProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<ProductCatalog> productCatalogProvider, Provider<MediaAssetUrlHelper> mediaAssetUrlHelperProvider, Provider<Handler> uiHandlerProvider, Provider<Executor> workExecutorProvider) {
    return new ActivationOverlay_MembersInjector(imageBackedProvider, defaultAssetDelegateProvider, productCatalogProvider, mediaAssetUrlHelperProvider, uiHandlerProvider, workExecutorProvider);
  }

  /**
   * Each call asks every provider once, in declaration order. Calling it twice on the same overlay
   * replaces all six fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ActivationOverlay instance) {
    injectImageBacked(instance, imageBackedProvider.get());
    injectDefaultAssetDelegate(instance, defaultAssetDelegateProvider.get());
    injectProductCatalog(instance, productCatalogProvider.get());
    injectMediaAssetUrlHelper(instance, mediaAssetUrlHelperProvider.get());
    injectUiHandler(instance, uiHandlerProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  public static void injectImageBacked(ActivationOverlay instance, ImageBackend imageBacked) {
    instance.imageBacked = imageBacked;
  }

  public static void injectDefaultAssetDelegate(ActivationOverlay instance,
      DefaultAssetDelegate defaultAssetDelegate) {
    instance.defaultAssetDelegate = defaultAssetDelegate;
  }

  public static void injectProductCatalog(ActivationOverlay instance,
      ProductCatalog productCatalog) {
    instance.productCatalog = productCatalog;
  }

  public static void injectMediaAssetUrlHelper(ActivationOverlay instance,
      MediaAssetUrlHelper mediaAssetUrlHelper) {
    instance.mediaAssetUrlHelper = mediaAssetUrlHelper;
  }

  /**
   * Stores the Handler as given. Which thread it posts to is fixed by the binding that supplies
   * it, not by this setter.
   */
  public static void injectUiHandler(ActivationOverlay instance, Handler uiHandler) {
    instance.uiHandler = uiHandler;
  }

  /**
   * Stores the Executor as given. Whether it runs tasks on a pool or inline depends on the
   * implementation bound to the provider.
   */
  public static void injectWorkExecutor(ActivationOverlay instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
