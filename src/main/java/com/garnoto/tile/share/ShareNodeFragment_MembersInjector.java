package com.garnoto.tile.share;

import dagger.MembersInjector;

public final class ShareNodeFragment_MembersInjector implements MembersInjector<ShareNodeFragment> {
  /**
   * Assigns the presenter field directly, overwriting any earlier value.
   */
  public static void injectPresenter(ShareNodeFragment instance, ShareNodePresenter presenter) {
    instance.presenter = presenter;
  }
}
