package com.garnoto.tile.nux.login;

import dagger.MembersInjector;

/**
 * Stores the presenter directly in the fragment's field; whatever is passed, null included, is
 * what the fragment holds.
 */
public final class NuxLogInForgotPasswordFragment_MembersInjector implements MembersInjector<NuxLogInForgotPasswordFragment> {
  public static void injectNuxLogInForgotPasswordPresenter(NuxLogInForgotPasswordFragment instance,
      NuxLogInForgotPasswordPresenter nuxLogInForgotPasswordPresenter) {
    instance.nuxLogInForgotPasswordPresenter = nuxLogInForgotPasswordPresenter;
  }
}
