/*
 * Gives a NuxPostActivationRingTileFragment its NuxPostActivationRingTilePresenter. injectMembers
 * asks the stored Provider once and writes the result into the fragment's presenter field.
 */
package com.garnoto.tile.nux.postactivation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxPostActivationRingTileFragment_MembersInjector implements MembersInjector<NuxPostActivationRingTileFragment> {
  private final Provider<NuxPostActivationRingTilePresenter> nuxPostActivationRingTilePresenterProvider;

  public NuxPostActivationRingTileFragment_MembersInjector(Provider<NuxPostActivationRingTilePresenter> nuxPostActivationRingTilePresenterProvider) {
    this.nuxPostActivationRingTilePresenterProvider = nuxPostActivationRingTilePresenterProvider;
  }

  public static MembersInjector<NuxPostActivationRingTileFragment> create(Provider<NuxPostActivationRingTilePresenter> nuxPostActivationRingTilePresenterProvider) {
    return new NuxPostActivationRingTileFragment_MembersInjector(nuxPostActivationRingTilePresenterProvider);
  }

  @Override
  public void injectMembers(NuxPostActivationRingTileFragment instance) {
    // Calling injectMembers again fetches anew and overwrites the field. Whether the object
    // differs depends on the binding's scope.
    injectNuxPostActivationRingTilePresenter(instance, nuxPostActivationRingTilePresenterProvider.get());
  }

  public static void injectNuxPostActivationRingTilePresenter(
      NuxPostActivationRingTileFragment instance,
      NuxPostActivationRingTilePresenter nuxPostActivationRingTilePresenter) {
    // Stores the argument unchecked, so null is accepted and clears the field.
    instance.presenter = nuxPostActivationRingTilePresenter;
  }
}
