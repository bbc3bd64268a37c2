package com.garnoto.tile.peltedor;

import dagger.MembersInjector;

/**
 * Stores the presenter in the fragment's field, with no null check.
 */
public final class DetailsFypFragment_MembersInjector implements MembersInjector<DetailsFypFragment> {
  public static void injectDetailsFypPresenter(DetailsFypFragment instance,
      DetailsFypPresenter detailsFypPresenter) {
    instance.detailsFypPresenter = detailsFypPresenter;
  }
}
