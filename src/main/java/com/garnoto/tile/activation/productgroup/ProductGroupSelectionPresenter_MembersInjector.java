/*
 * Dagger members injector that fills the tileEventAnalyticsDelegate field of a
 * ProductGroupSelectionPresenter. create wraps a Provider, and each injectMembers call asks that
 * provider for a value and writes it into the field.
 */
package com.garnoto.tile.activation.productgroup;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductGroupSelectionPresenter_MembersInjector implements MembersInjector<ProductGroupSelectionPresenter> {
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  public ProductGroupSelectionPresenter_MembersInjector(Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
    // Plain Java assert, checked only when assertions are enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
  }

  public static MembersInjector<ProductGroupSelectionPresenter> create(Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
      return new ProductGroupSelectionPresenter_MembersInjector(tileEventAnalyticsDelegateProvider);
  }

  @Override
  public void injectMembers(ProductGroupSelectionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
  }
}
