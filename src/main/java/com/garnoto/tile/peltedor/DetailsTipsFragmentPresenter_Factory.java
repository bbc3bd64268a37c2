package com.garnoto.tile.peltedor;

import javax.inject.Provider;

public final class DetailsTipsFragmentPresenter_Factory implements Provider {
  public final Provider<String> stringProvider;

  public final Provider<DetailsTipsStateDelegate> detailsTipsStateDelegateProvider;

  public DetailsTipsFragmentPresenter_Factory(Provider<String> stringProvider,
      Provider<DetailsTipsStateDelegate> detailsTipsStateDelegateProvider) {
    this.stringProvider = stringProvider;
    this.detailsTipsStateDelegateProvider = detailsTipsStateDelegateProvider;
  }

  /**
   * Builds a new presenter on every call. Both providers are resolved at call time, the string
   * first.
   */
  @Override
  public Object get() {
    return new DetailsTipsFragmentPresenter(stringProvider.get(), detailsTipsStateDelegateProvider.get());
  }
}
