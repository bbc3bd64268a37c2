/*
 * Creates a ResetDevicesPresenter from the reset navigator, a String, the node repository, the
 * product catalog and scheduler sources. Providers are stored at construction, through the
 * constructor or the static create method. They are resolved only inside get(), once per call, so
 * each presenter gets whatever instances the providers hand out at that moment.
 */
package com.garnoto.tile.reset;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ResetDevicesPresenter_Factory implements Provider<ResetDevicesPresenter> {
  public final Provider<DeviceResetNavigator> deviceResetNavigatorProvider;

  /**
   * Carries a plain String binding that is passed to the presenter unchanged; its content is fixed
   * by the provider's source, not here.
   */
  public final Provider<String> stringProvider;

  public final Provider<NodeRepository> nodeRepositoryProvider;

  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public ResetDevicesPresenter_Factory(Provider<DeviceResetNavigator> deviceResetNavigatorProvider,
      Provider<String> stringProvider, Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.deviceResetNavigatorProvider = deviceResetNavigatorProvider;
    this.stringProvider = stringProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public ResetDevicesPresenter get() {
    // If deviceResetNavigatorProvider is a DeviceResetNavigator_Factory, this call also resolves a
    // NodeCache through it before the remaining four providers run.
    return new ResetDevicesPresenter(deviceResetNavigatorProvider.get(), stringProvider.get(), nodeRepositoryProvider.get(), productCatalogProvider.get(), tileSchedulersProvider.get());
  }

  public static ResetDevicesPresenter_Factory create(
      Provider<DeviceResetNavigator> deviceResetNavigatorProvider,
      Provider<String> stringProvider, Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ProductCatalog> productCatalogProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    return new ResetDevicesPresenter_Factory(deviceResetNavigatorProvider, stringProvider, nodeRepositoryProvider, productCatalogProvider, tileSchedulersProvider);
  }
}
