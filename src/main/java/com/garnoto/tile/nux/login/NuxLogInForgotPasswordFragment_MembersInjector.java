/*
 * Gives a NuxLogInForgotPasswordFragment its NuxLogInForgotPasswordPresenter. The Provider passed
 * to the constructor or to create is asked once per injectMembers call, and its result is written
 * into the fragment's field.
 */
package com.garnoto.tile.nux.login;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxLogInForgotPasswordFragment_MembersInjector implements MembersInjector<NuxLogInForgotPasswordFragment> {
  private final Provider<NuxLogInForgotPasswordPresenter> nuxLogInForgotPasswordPresenterProvider;

  public NuxLogInForgotPasswordFragment_MembersInjector(Provider<NuxLogInForgotPasswordPresenter> nuxLogInForgotPasswordPresenterProvider) {
    this.nuxLogInForgotPasswordPresenterProvider = nuxLogInForgotPasswordPresenterProvider;
  }

  public static MembersInjector<NuxLogInForgotPasswordFragment> create(Provider<NuxLogInForgotPasswordPresenter> nuxLogInForgotPasswordPresenterProvider) {
    return new NuxLogInForgotPasswordFragment_MembersInjector(nuxLogInForgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(NuxLogInForgotPasswordFragment instance) {
    injectNuxLogInForgotPasswordPresenter(instance, nuxLogInForgotPasswordPresenterProvider.get());
  }

  public static void injectNuxLogInForgotPasswordPresenter(NuxLogInForgotPasswordFragment instance,
      NuxLogInForgotPasswordPresenter nuxLogInForgotPasswordPresenter) {
    // This is a plain field write with no null check. The field must be visible within this
    // package for this assignment to compile.
    instance.nuxLogInForgotPasswordPresenter = nuxLogInForgotPasswordPresenter;
  }
}
