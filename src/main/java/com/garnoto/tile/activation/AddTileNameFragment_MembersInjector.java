/*
 * Fills the injectable fields of AddTileNameFragment from two providers: the base fragment's
 * synchronous handler, set through BaseFragment_MembersInjector, and the AddTileTypeManager field.
 * injectMembers delegates to injectFragment, which rejects a null instance with a
 * NullPointerException.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTileNameFragment_MembersInjector implements MembersInjector<AddTileNameFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AddTileTypeManager> addTileTypeManagerProvider;

  public AddTileNameFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<AddTileTypeManager> addTileTypeManagerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.addTileTypeManagerProvider = addTileTypeManagerProvider;
  }

  @Override
  public void injectMembers(AddTileNameFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<AddTileNameFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<AddTileTypeManager> addTileTypeManagerProvider) {
    return new AddTileNameFragment_MembersInjector(synchronousHandlerProvider, addTileTypeManagerProvider);
  }

  public void injectFragment(AddTileNameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // get() runs on each injection, so whether two fragments share one manager depends on how the
    // provider is scoped.
    instance.addTileTypeManager = addTileTypeManagerProvider.get();
  }
}
