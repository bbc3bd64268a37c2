/*
 * Supplies a DetailsTipsFragment with a DetailsTipsFragmentPresenter, a WebCheckoutFeatureManager
 * and a TileWebUrlProvider, each from its own Provider. injectMembers resolves them once per call
 * in that order. Each is passed to a static setter, which can also replace one field on its own.
 */
package com.garnoto.tile.peltedor;

import com.pelsaza.core.web.TileWebUrlProvider;
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsTipsFragment_MembersInjector implements MembersInjector<DetailsTipsFragment> {
  private final Provider<DetailsTipsFragmentPresenter> presenterProvider;
  private final Provider<WebCheckoutFeatureManager> webCheckoutFeatureManagerProvider;
  /**
   * A Provider of TileWebUrlProvider, hence the doubled name. Its get() returns the
   * TileWebUrlProvider object itself, not a URL.
   */
  private final Provider<TileWebUrlProvider> tileWebUrlProviderProvider;

  public DetailsTipsFragment_MembersInjector(Provider<DetailsTipsFragmentPresenter> presenterProvider, Provider<WebCheckoutFeatureManager> webCheckoutFeatureManagerProvider, Provider<TileWebUrlProvider> tileWebUrlProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.webCheckoutFeatureManagerProvider = webCheckoutFeatureManagerProvider;
    this.tileWebUrlProviderProvider = tileWebUrlProviderProvider;
  }

  public static MembersInjector<DetailsTipsFragment> create(Provider<DetailsTipsFragmentPresenter> presenterProvider, Provider<WebCheckoutFeatureManager> webCheckoutFeatureManagerProvider, Provider<TileWebUrlProvider> tileWebUrlProviderProvider) {
    return new DetailsTipsFragment_MembersInjector(presenterProvider, webCheckoutFeatureManagerProvider, tileWebUrlProviderProvider);
  }

  @Override
  public void injectMembers(DetailsTipsFragment instance) {
    // A throw from any get() here stops the method and leaves later fields with their earlier
    // values.
    injectPresenter(instance, presenterProvider.get());
    injectWebCheckoutFeatureManager(instance, webCheckoutFeatureManagerProvider.get());
    injectTileWebUrlProvider(instance, tileWebUrlProviderProvider.get());
  }

  public static void injectPresenter(DetailsTipsFragment instance, DetailsTipsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWebCheckoutFeatureManager(DetailsTipsFragment instance, WebCheckoutFeatureManager webCheckoutFeatureManager) {
    // A plain field write with no null check. The same two web types are injected into
    // PelteDorActivity by its own injector.
    instance.webCheckoutFeatureManager = webCheckoutFeatureManager;
  }

  public static void injectTileWebUrlProvider(DetailsTipsFragment instance, TileWebUrlProvider tileWebUrlProvider) {
    instance.tileWebUrlProvider = tileWebUrlProvider;
  }
}
