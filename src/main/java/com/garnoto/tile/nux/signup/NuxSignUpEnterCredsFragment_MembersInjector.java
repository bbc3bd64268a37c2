/*
 * Injects one NuxSignUpEnterCredsPresenter into a NuxSignUpEnterCredsFragment, fetching it from
 * the stored Provider each time injectMembers runs.
 */
package com.garnoto.tile.nux.signup;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxSignUpEnterCredsFragment_MembersInjector implements MembersInjector<NuxSignUpEnterCredsFragment> {
  private final Provider<NuxSignUpEnterCredsPresenter> nuxSignUpEnterCredsPresenterProvider;

  public NuxSignUpEnterCredsFragment_MembersInjector(Provider<NuxSignUpEnterCredsPresenter> nuxSignUpEnterCredsPresenterProvider) {
    this.nuxSignUpEnterCredsPresenterProvider = nuxSignUpEnterCredsPresenterProvider;
  }

  public static MembersInjector<NuxSignUpEnterCredsFragment> create(Provider<NuxSignUpEnterCredsPresenter> nuxSignUpEnterCredsPresenterProvider) {
    return new NuxSignUpEnterCredsFragment_MembersInjector(nuxSignUpEnterCredsPresenterProvider);
  }

  @Override
  public void injectMembers(NuxSignUpEnterCredsFragment instance) {
    // The provider is only consulted here, so creating the injector does not create a presenter.
    injectNuxSignUpEnterCredsPresenter(instance, nuxSignUpEnterCredsPresenterProvider.get());
  }

  public static void injectNuxSignUpEnterCredsPresenter(NuxSignUpEnterCredsFragment instance,
      NuxSignUpEnterCredsPresenter nuxSignUpEnterCredsPresenter) {
    // The value goes into the field named presenter, not one named after the type, so renaming
    // that field means editing this line.
    instance.presenter = nuxSignUpEnterCredsPresenter;
  }
}
