package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Assigns the presenter field directly, so that field must not be private.
 */
public final class BasicProtectLegalFragment_MembersInjector implements MembersInjector<BasicProtectLegalFragment> {
  public static void injectPresenter(BasicProtectLegalFragment instance, BasicLegalPresenter presenter) {
    instance.presenter = presenter;
  }
}
