/*
 * Assigns a ResetIntroPresenter to a ResetIntroFragment under Dagger's MembersInjector contract:
 * injectMembers asks the stored provider for a presenter and passes it to the static
 * injectPresenter.
 */
package com.garnoto.tile.reset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetIntroFragment_MembersInjector implements MembersInjector<ResetIntroFragment> {
    private final Provider<ResetIntroPresenter> presenterProvider;

    public ResetIntroFragment_MembersInjector(Provider<ResetIntroPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ResetIntroFragment resetIntroFragment) {
        // A fresh get() runs on each call, so injecting the same fragment twice replaces its
        // presenter with whatever the provider returns then.
        injectPresenter(resetIntroFragment, presenterProvider.get());
    }

    public static void injectPresenter(ResetIntroFragment resetIntroFragment, ResetIntroPresenter presenter) {
        resetIntroFragment.presenter = presenter;
    }
}
