/*
 * Hands a NuxLocationErrorFragment its NuxLocationErrorPresenter: one Provider, one get() per
 * injectMembers call, and one field write through the static setter.
 */
package com.garnoto.tile.nux.permissions.fragments.locationerror;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NuxLocationErrorFragment_MembersInjector implements MembersInjector<NuxLocationErrorFragment> {
  private final Provider<NuxLocationErrorPresenter> nuxLocationErrorPresenterProvider;

  public NuxLocationErrorFragment_MembersInjector(Provider<NuxLocationErrorPresenter> nuxLocationErrorPresenterProvider) {
    this.nuxLocationErrorPresenterProvider = nuxLocationErrorPresenterProvider;
  }

  public static MembersInjector<NuxLocationErrorFragment> create(Provider<NuxLocationErrorPresenter> nuxLocationErrorPresenterProvider) {
    return new NuxLocationErrorFragment_MembersInjector(nuxLocationErrorPresenterProvider);
  }

  @Override
  public void injectMembers(NuxLocationErrorFragment instance) {
    // The provider is not called until this line runs, so building the injector does not build a
    // presenter.
    injectNuxLocationErrorPresenter(instance, nuxLocationErrorPresenterProvider.get());
  }

  public static void injectNuxLocationErrorPresenter(NuxLocationErrorFragment instance,
      NuxLocationErrorPresenter nuxLocationErrorPresenter) {
    // Replaces any presenter already held by the fragment.
    instance.nuxLocationErrorPresenter = nuxLocationErrorPresenter;
  }
}
