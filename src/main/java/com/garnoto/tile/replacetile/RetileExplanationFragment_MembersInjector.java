package com.garnoto.tile.replacetile;

import com.garnoto.tile.responsibilities.TilesRenewalDelegate;

import dagger.MembersInjector;

/**
 * Injects the presenter and the renewal delegate independently; either field is null until its own
 * method has run.
 */
public final class RetileExplanationFragment_MembersInjector implements MembersInjector<RetileExplanationFragment> {
    public static void injectRetileExplanationPresenter(RetileExplanationFragment instance, RetileExplanationPresenter retileExplanationPresenter) {
        instance.retileExplanationPresenter = retileExplanationPresenter;
    }

    public static void injectTilesRenewalDelegate(RetileExplanationFragment instance, TilesRenewalDelegate tilesRenewalDelegate) {
        instance.tilesRenewalDelegate = tilesRenewalDelegate;
    }
}
