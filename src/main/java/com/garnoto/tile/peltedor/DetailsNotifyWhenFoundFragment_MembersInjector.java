package com.garnoto.tile.peltedor;

import dagger.MembersInjector;

/**
 * Stores the presenter directly in the fragment's field; a repeated call overwrites it.
 */
public final class DetailsNotifyWhenFoundFragment_MembersInjector implements MembersInjector<DetailsNotifyWhenFoundFragment> {
  public static void injectDetailsNotifyWhenFoundPresenter(DetailsNotifyWhenFoundFragment instance,
      DetailsNotifyWhenFoundPresenter detailsNotifyWhenFoundPresenter) {
    instance.detailsNotifyWhenFoundPresenter = detailsNotifyWhenFoundPresenter;
  }
}
