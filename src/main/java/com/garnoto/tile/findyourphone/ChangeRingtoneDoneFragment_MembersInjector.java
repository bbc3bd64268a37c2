/*
 * Gives an existing ChangeRingtoneDoneFragment its ChangeRingtonePresenter through Dagger's
 * members-injection contract. The provider is asked once per injectMembers call, and the value is
 * written straight into the fragment's field.
 */
package com.garnoto.tile.findyourphone;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ChangeRingtoneDoneFragment_MembersInjector implements MembersInjector<ChangeRingtoneDoneFragment> {
  private final Provider<ChangeRingtonePresenter> presenterProvider;

  public ChangeRingtoneDoneFragment_MembersInjector(Provider<ChangeRingtonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeRingtoneDoneFragment> create(Provider<ChangeRingtonePresenter> presenterProvider) {
    return new ChangeRingtoneDoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeRingtoneDoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeRingtoneDoneFragment instance,
      ChangeRingtonePresenter presenter) {
    // Replaces any earlier presenter; a null from the provider is stored as is.
    instance.presenter = presenter;
  }
}
