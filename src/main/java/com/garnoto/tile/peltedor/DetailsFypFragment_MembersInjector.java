package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Stores the presenter in the fragment's field, with no null check.
 */
public final class DetailsFypFragment_MembersInjector implements MembersInjector<DetailsFypFragment> {
  private final Provider<DetailsFypPresenter> detailsFypPresenterProvider;

  public DetailsFypFragment_MembersInjector(Provider<DetailsFypPresenter> detailsFypPresenterProvider) {
    this.detailsFypPresenterProvider = detailsFypPresenterProvider;
  }

  public static MembersInjector<DetailsFypFragment> create(Provider<DetailsFypPresenter> detailsFypPresenterProvider) {
    return new DetailsFypFragment_MembersInjector(detailsFypPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsFypFragment instance) {
    injectDetailsFypPresenter(instance, detailsFypPresenterProvider.get());
  }

  public static void injectDetailsFypPresenter(DetailsFypFragment instance,
      DetailsFypPresenter detailsFypPresenter) {
    instance.detailsFypPresenter = detailsFypPresenter;
  }
}
