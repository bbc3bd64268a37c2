/*
 * Injects one NuxLogInEnterCredsPresenter into a NuxLogInEnterCredsFragment. injectMembers pulls
 * it from the Provider given at construction and passes it to the static setter.
 */
package com.garnoto.tile.nux.login;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxLogInEnterCredsFragment_MembersInjector implements MembersInjector<NuxLogInEnterCredsFragment> {
  private final Provider<NuxLogInEnterCredsPresenter> nuxLogInEnterCredsPresenterProvider;

  public NuxLogInEnterCredsFragment_MembersInjector(Provider<NuxLogInEnterCredsPresenter> nuxLogInEnterCredsPresenterProvider) {
    this.nuxLogInEnterCredsPresenterProvider = nuxLogInEnterCredsPresenterProvider;
  }

  public static MembersInjector<NuxLogInEnterCredsFragment> create(Provider<NuxLogInEnterCredsPresenter> nuxLogInEnterCredsPresenterProvider) {
    return new NuxLogInEnterCredsFragment_MembersInjector(nuxLogInEnterCredsPresenterProvider);
  }

  @Override
  public void injectMembers(NuxLogInEnterCredsFragment instance) {
    injectNuxLogInEnterCredsPresenter(instance, nuxLogInEnterCredsPresenterProvider.get());
  }

  public static void injectNuxLogInEnterCredsPresenter(NuxLogInEnterCredsFragment instance,
      NuxLogInEnterCredsPresenter nuxLogInEnterCredsPresenter) {
    // The target field is named logInEnterCredsPresenter, not after the setter, so renaming it in
    // the fragment means editing this line too.
    instance.logInEnterCredsPresenter = nuxLogInEnterCredsPresenter;
  }
}
