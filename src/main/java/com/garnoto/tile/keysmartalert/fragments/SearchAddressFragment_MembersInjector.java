/*
 * Fills a search fragment's injected fields from two providers. The base class's handler is set
 * through the base injector, and then the presenter is read straight into the field. create is the
 * factory entry point, and injectMembers is what the fragment's onCreate inject call depends on to
 * get its presenter.
 */
package com.garnoto.tile.keysmartalert.fragments;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.keysmartalert.presenters.SearchAddressPresenter;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAddressFragment_MembersInjector
        implements MembersInjector<SearchAddressFragment> {

  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<SearchAddressPresenter> presenterProvider;

  public SearchAddressFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<SearchAddressPresenter> presenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchAddressFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<SearchAddressPresenter> presenterProvider) {
    return new SearchAddressFragment_MembersInjector(synchronousHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchAddressFragment instance) {
    // A null instance fails at once instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSynchronousHandler(
        instance, synchronousHandlerProvider);
    // Each injection asks the provider again, so whether the presenter is new or shared depends on
    // its binding.
    instance.presenter = presenterProvider.get();
  }
}
