package com.garnoto.tile.nux.postactivation;

import dagger.MembersInjector;

/**
 * Stores the presenter in the fragment's field, with no null check.
 */
public final class NuxPostActivationRingTileFragment_MembersInjector implements MembersInjector<NuxPostActivationRingTileFragment> {
  public static void injectNuxPostActivationRingTilePresenter(
      NuxPostActivationRingTileFragment instance,
      NuxPostActivationRingTilePresenter nuxPostActivationRingTilePresenter) {
    instance.nuxPostActivationRingTilePresenter = nuxPostActivationRingTilePresenter;
  }
}
