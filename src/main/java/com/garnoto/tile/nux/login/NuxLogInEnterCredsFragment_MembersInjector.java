package com.garnoto.tile.nux.login;

import dagger.MembersInjector;

/**
 * Stores the presenter directly in the fragment's field, with no null check; a second call
 * replaces the first value.
 */
public final class NuxLogInEnterCredsFragment_MembersInjector implements MembersInjector<NuxLogInEnterCredsFragment> {
  public static void injectNuxLogInEnterCredsPresenter(NuxLogInEnterCredsFragment instance,
      NuxLogInEnterCredsPresenter nuxLogInEnterCredsPresenter) {
    instance.nuxLogInEnterCredsPresenter = nuxLogInEnterCredsPresenter;
  }
}
