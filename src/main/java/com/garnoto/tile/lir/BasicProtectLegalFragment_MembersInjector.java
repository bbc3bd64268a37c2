/*
 * Wires a BasicProtectLegalFragment to its BasicLegalPresenter. injectMembers asks the stored
 * provider for a presenter, and the static injectPresenter writes it into the fragment's presenter
 * field.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BasicProtectLegalFragment_MembersInjector implements MembersInjector<BasicProtectLegalFragment> {
  private final Provider<BasicLegalPresenter> presenterProvider;

  public BasicProtectLegalFragment_MembersInjector(Provider<BasicLegalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasicProtectLegalFragment> create(Provider<BasicLegalPresenter> presenterProvider) {
    return new BasicProtectLegalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasicProtectLegalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BasicProtectLegalFragment instance, BasicLegalPresenter presenter) {
    // Any earlier presenter on the fragment is replaced without being looked at.
    instance.presenter = presenter;
  }
}
