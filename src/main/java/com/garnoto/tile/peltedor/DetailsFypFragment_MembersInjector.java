/*
 * Gives a DetailsFypFragment its DetailsFypPresenter, fetched from one Provider on each
 * injectMembers call and written to the fragment's presenter field through the static setter.
 */
package com.garnoto.tile.peltedor;


import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsFypFragment_MembersInjector implements MembersInjector<DetailsFypFragment> {
  private final Provider<DetailsFypPresenter> presenterProvider;

  public DetailsFypFragment_MembersInjector(Provider<DetailsFypPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailsFypFragment> create(Provider<DetailsFypPresenter> presenterProvider) {
    return new DetailsFypFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailsFypFragment instance) {
    // A repeat call fetches again and overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DetailsFypFragment instance, DetailsFypPresenter presenter) {
    instance.presenter = presenter;
  }
}
