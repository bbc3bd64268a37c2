/*
 * Gives an existing ChangeTileRingtoneDoneFragment its ChangeTileRingtonePresenter through
 * Dagger's members-injection contract. The provider is asked on each injectMembers call, and its
 * value is assigned to the fragment's presenter field.
 */
package com.garnoto.tile.findyourphone;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ChangeTileRingtoneDoneFragment_MembersInjector implements MembersInjector<ChangeTileRingtoneDoneFragment> {
  private final Provider<ChangeTileRingtonePresenter> presenterProvider;

  public ChangeTileRingtoneDoneFragment_MembersInjector(Provider<ChangeTileRingtonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeTileRingtoneDoneFragment> create(Provider<ChangeTileRingtonePresenter> presenterProvider) {
    return new ChangeTileRingtoneDoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeTileRingtoneDoneFragment instance) {
    // Repeated injection asks the provider again and overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeTileRingtoneDoneFragment instance,
      ChangeTileRingtonePresenter presenter) {
    // No null check; the field takes whatever value is passed.
    instance.presenter = presenter;
  }
}
