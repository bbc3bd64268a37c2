package com.garnoto.tile.nux.emailconfirmation;

import dagger.MembersInjector;

/**
 * Sets only the presenter; a null argument is stored unchanged.
 */
public final class NuxLogInChangeEmailFragment_MembersInjector implements MembersInjector<NuxLogInChangeEmailFragment> {
  public static void injectPresenter(NuxLogInChangeEmailFragment instance,
      NuxLogInChangeEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
