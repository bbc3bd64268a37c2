/*
 * Assigns a ResetDonePresenter to a ResetDoneFragment under Dagger's MembersInjector contract:
 * injectMembers asks the stored provider for a presenter and passes it to the static
 * injectPresenter.
 */
package com.garnoto.tile.reset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetDoneFragment_MembersInjector implements MembersInjector<ResetDoneFragment> {
    private final Provider<ResetDonePresenter> presenterProvider;

    public ResetDoneFragment_MembersInjector(Provider<ResetDonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ResetDoneFragment resetDoneFragment) {
        injectPresenter(resetDoneFragment, presenterProvider.get());
    }

    public static void injectPresenter(ResetDoneFragment resetDoneFragment, ResetDonePresenter presenter) {
        // This is a direct field write, so the fragment's presenter field must stay visible within
        // this package.
        resetDoneFragment.presenter = presenter;
    }
}
