package com.garnoto.tile.nux.postactivation;

import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Sets the image loader and the presenter on the fragment. Each is a separate field write, so
 * either may come first.
 */
public final class NuxPostActivationChooseArchetypeFragment_MembersInjector implements MembersInjector<NuxPostActivationChooseArchetypeFragment> {
  public static void injectPicassoDiskBacked(NuxPostActivationChooseArchetypeFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectNuxPostActivationChooseArchetypePresenter(
      NuxPostActivationChooseArchetypeFragment instance,
      NuxPostActivationChooseArchetypePresenter nuxPostActivationChooseArchetypePresenter) {
    instance.nuxPostActivationChooseArchetypePresenter = nuxPostActivationChooseArchetypePresenter;
  }
}
