/*
 * Injects a NuxPostActivationAddTileNamePresenter into a NuxPostActivationAddTileNameFragment. The
 * constructor captures the Provider, and injectMembers resolves it once per call before writing
 * the fragment's field through the static setter.
 */
package com.garnoto.tile.nux.postactivation;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxPostActivationAddTileNameFragment_MembersInjector implements MembersInjector<NuxPostActivationAddTileNameFragment> {
  private final Provider<NuxPostActivationAddTileNamePresenter> nuxPostActivationAddTileNamePresenterProvider;

  public NuxPostActivationAddTileNameFragment_MembersInjector(Provider<NuxPostActivationAddTileNamePresenter> nuxPostActivationAddTileNamePresenterProvider) {
    this.nuxPostActivationAddTileNamePresenterProvider = nuxPostActivationAddTileNamePresenterProvider;
  }

  public static MembersInjector<NuxPostActivationAddTileNameFragment> create(Provider<NuxPostActivationAddTileNamePresenter> nuxPostActivationAddTileNamePresenterProvider) {
    return new NuxPostActivationAddTileNameFragment_MembersInjector(nuxPostActivationAddTileNamePresenterProvider);
  }

  @Override
  public void injectMembers(NuxPostActivationAddTileNameFragment instance) {
    // A second injectMembers call on the same fragment calls get() again and overwrites the field
    // with that result.
    injectNuxPostActivationAddTileNamePresenter(instance, nuxPostActivationAddTileNamePresenterProvider.get());
  }

  public static void injectNuxPostActivationAddTileNamePresenter(
      NuxPostActivationAddTileNameFragment instance,
      NuxPostActivationAddTileNamePresenter nuxPostActivationAddTileNamePresenter) {
    // Stores the argument unchecked, null included. The field must be accessible from this
    // package.
    instance.nuxPostActivationAddTileNamePresenter = nuxPostActivationAddTileNamePresenter;
  }
}
