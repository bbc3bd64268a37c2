/*
 * Dagger members injector for AddBaseTypeListFragment. It fills the base fragment's
 * SynchronousHandler through the base fragment's injector, then sets tileTypeManager from its
 * provider.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBaseTypeListFragment_MembersInjector
        implements MembersInjector<AddBaseTypeListFragment> {
    private final Provider<SynchronousHandler> synchronousHandlerProvider;
    private final Provider<AddTileTypeManager> tileTypeManagerProvider;

    public AddBaseTypeListFragment_MembersInjector(
            Provider<SynchronousHandler> synchronousHandlerProvider,
            Provider<AddTileTypeManager> tileTypeManagerProvider) {
        this.synchronousHandlerProvider = synchronousHandlerProvider;
        this.tileTypeManagerProvider = tileTypeManagerProvider;
    }

    @Override
    public void injectMembers(AddBaseTypeListFragment instance) {
        // A null target fails with NullPointerException before either provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
        // get is called on each injection, so whether fragments share one manager depends on how
        // the provider is scoped.
        instance.tileTypeManager = tileTypeManagerProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<AddBaseTypeListFragment> create(
            Provider<SynchronousHandler> synchronousHandlerProvider,
            Provider<AddTileTypeManager> tileTypeManagerProvider) {
        return new AddBaseTypeListFragment_MembersInjector(synchronousHandlerProvider,
                tileTypeManagerProvider);
    }
}
