/*
 * Sets the presenter field of an existing SearchAddressFragment from a stored Provider.
 * injectMembers pulls one presenter per call, so injecting the same fragment twice replaces the
 * presenter with whatever the Provider returns the second time.
 */
package com.garnoto.tile.searchaddress.fragments;

import javax.inject.Provider;
import com.garnoto.tile.searchaddress.presenters.SearchAddressPresenter;

import dagger.MembersInjector;

public final class SearchAddressFragment_MembersInjector implements MembersInjector<SearchAddressFragment> {
  private final Provider<SearchAddressPresenter> presenterProvider;

  public SearchAddressFragment_MembersInjector(Provider<SearchAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchAddressFragment> create(Provider<SearchAddressPresenter> presenterProvider) {
    return new SearchAddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchAddressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package.
   */
  public static void injectPresenter(SearchAddressFragment instance,
      SearchAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
