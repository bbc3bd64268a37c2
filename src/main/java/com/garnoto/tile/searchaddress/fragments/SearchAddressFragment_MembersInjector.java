package com.garnoto.tile.searchaddress.fragments;

import com.garnoto.tile.searchaddress.presenters.SearchAddressPresenter;

import dagger.MembersInjector;

public final class SearchAddressFragment_MembersInjector implements MembersInjector<SearchAddressFragment> {
  /**
   * Plain field assignment with no null check. A null argument leaves the presenter null.
   */
  public static void injectPresenter(SearchAddressFragment instance,
      SearchAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
