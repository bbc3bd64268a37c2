package com.garnoto.tile.nux.postactivation;

import dagger.MembersInjector;

/**
 * Writes the presenter into the fragment's field; a repeated call overwrites it.
 */
public final class NuxPostActivationAddTileNameFragment_MembersInjector implements MembersInjector<NuxPostActivationAddTileNameFragment> {
  public static void injectNuxPostActivationAddTileNamePresenter(
      NuxPostActivationAddTileNameFragment instance,
      NuxPostActivationAddTileNamePresenter nuxPostActivationAddTileNamePresenter) {
    instance.nuxPostActivationAddTileNamePresenter = nuxPostActivationAddTileNamePresenter;
  }
}
