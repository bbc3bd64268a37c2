package com.garnoto.tile.nux.signup;

import dagger.MembersInjector;

/**
 * Stores the presenter directly in the fragment's field; a second call replaces it.
 */
public final class NuxSignUpEnterCredsFragment_MembersInjector implements MembersInjector<NuxSignUpEnterCredsFragment> {
  public static void injectNuxSignUpEnterCredsPresenter(NuxSignUpEnterCredsFragment instance,
      NuxSignUpEnterCredsPresenter nuxSignUpEnterCredsPresenter) {
    instance.nuxSignUpEnterCredsPresenter = nuxSignUpEnterCredsPresenter;
  }
}
