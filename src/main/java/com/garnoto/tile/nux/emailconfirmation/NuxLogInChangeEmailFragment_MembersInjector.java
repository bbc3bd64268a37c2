/*
 * Sets the single presenter dependency of a NuxLogInChangeEmailFragment from one provider on each
 * injectMembers call.
 */
package com.garnoto.tile.nux.emailconfirmation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxLogInChangeEmailFragment_MembersInjector implements MembersInjector<NuxLogInChangeEmailFragment> {
  private final Provider<NuxLogInChangeEmailPresenter> presenterProvider;

  public NuxLogInChangeEmailFragment_MembersInjector(Provider<NuxLogInChangeEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NuxLogInChangeEmailFragment> create(Provider<NuxLogInChangeEmailPresenter> presenterProvider) {
    return new NuxLogInChangeEmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NuxLogInChangeEmailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Unlike the other injectors here, this one writes the presenter to a field named
   * nuxLogInChangeEmailPresenter rather than presenter. Renaming that field requires changing this
   * line.
   */
  public static void injectPresenter(NuxLogInChangeEmailFragment instance,
      NuxLogInChangeEmailPresenter presenter) {
    instance.nuxLogInChangeEmailPresenter = presenter;
  }
}
