/*
 * Fills BaseFragment's synchronousHandler field for Dagger: the injector keeps a
 * SynchronousHandler provider, and injectMembers asks it for a handler and stores the result on
 * the fragment. The static setters write the field directly and need no injector instance.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {

  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  public BaseFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider) {
    return new BaseFragment_MembersInjector(synchronousHandlerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked at injection time, not at construction, so each injectMembers call
    // stores whatever the provider returns at that moment.
    injectSynchronousHandler(instance, synchronousHandlerProvider.get());
  }

  public static void injectSynchronousHandler(BaseFragment instance, SynchronousHandler synchronousHandler) {
    instance.synchronousHandler = synchronousHandler;
  }

  /**
   * The form the subclass injectors call: the handler is taken from the provider at injection.
   */
  public static void injectSynchronousHandler(BaseFragment instance, Provider<SynchronousHandler> synchronousHandlerProvider) {
    instance.synchronousHandler = synchronousHandlerProvider.get();
  }
}
