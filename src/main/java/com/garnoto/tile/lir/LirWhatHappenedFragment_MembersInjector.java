package com.garnoto.tile.lir;

import dagger.MembersInjector;

/**
 * Assigns the presenter field as given, so the field must not be private.
 */
public final class LirWhatHappenedFragment_MembersInjector implements MembersInjector<LirWhatHappenedFragment> {
  public static void injectPresenter(LirWhatHappenedFragment instance,
      LirWhatHappenedPresenter presenter) {
    instance.presenter = presenter;
  }
}
