/*
 * Hands a DetailsNotifyWhenFoundFragment its DetailsNotifyWhenFoundPresenter: one Provider, asked
 * once per injectMembers call, with the result written through the static setter.
 */
package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DetailsNotifyWhenFoundFragment_MembersInjector implements MembersInjector<DetailsNotifyWhenFoundFragment> {
  private final Provider<DetailsNotifyWhenFoundPresenter> detailsNotifyWhenFoundPresenterProvider;

  public DetailsNotifyWhenFoundFragment_MembersInjector(Provider<DetailsNotifyWhenFoundPresenter> detailsNotifyWhenFoundPresenterProvider) {
    this.detailsNotifyWhenFoundPresenterProvider = detailsNotifyWhenFoundPresenterProvider;
  }

  public static MembersInjector<DetailsNotifyWhenFoundFragment> create(Provider<DetailsNotifyWhenFoundPresenter> detailsNotifyWhenFoundPresenterProvider) {
    return new DetailsNotifyWhenFoundFragment_MembersInjector(detailsNotifyWhenFoundPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsNotifyWhenFoundFragment instance) {
    // The provider is not called until this line, so building the injector creates no presenter. A
    // second call fetches again and overwrites the field.
    injectDetailsNotifyWhenFoundPresenter(instance, detailsNotifyWhenFoundPresenterProvider.get());
  }

  public static void injectDetailsNotifyWhenFoundPresenter(DetailsNotifyWhenFoundFragment instance,
      DetailsNotifyWhenFoundPresenter detailsNotifyWhenFoundPresenter) {
    // There is no null check; a null argument is stored as is.
    instance.detailsNotifyWhenFoundPresenter = detailsNotifyWhenFoundPresenter;
  }
}
