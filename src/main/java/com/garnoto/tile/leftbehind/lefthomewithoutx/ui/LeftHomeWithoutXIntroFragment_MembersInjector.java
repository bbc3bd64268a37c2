/*
 * Injects a LeftHomeWithoutXIntroFragment by passing a SynchronousHandler from its one provider to
 * BaseFragment_MembersInjector's static setter. It reuses that base injector instead of assigning
 * a field here.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fragment declares no injected field of its own; only the inherited BaseFragment handler is
 * written.
 */
public final class LeftHomeWithoutXIntroFragment_MembersInjector
        implements MembersInjector<LeftHomeWithoutXIntroFragment> {

    private final Provider<SynchronousHandler> synchronousHandlerProvider;

    public LeftHomeWithoutXIntroFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider) {
        this.synchronousHandlerProvider = synchronousHandlerProvider;
    }

    public static MembersInjector<LeftHomeWithoutXIntroFragment> create(
            Provider<SynchronousHandler> synchronousHandlerProvider) {
        return new LeftHomeWithoutXIntroFragment_MembersInjector(synchronousHandlerProvider);
    }

    @Override
    public void injectMembers(LeftHomeWithoutXIntroFragment instance) {
        // The provider is resolved on each call. The handler is written by
        // BaseFragment_MembersInjector, so any change to that setter affects this fragment too.
        BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider.get());
    }
}
