package com.garnoto.tile.replacements;

import dagger.MembersInjector;

/**
 * Two plain assignments; rebattPresenter and replacementsLauncher stay null on the fragment until
 * these are called.
 */
public final class RebattReplaceBatteryUpsellFragment_MembersInjector implements MembersInjector<RebattReplaceBatteryUpsellFragment> {
    public static void injectRebattPresenter(RebattReplaceBatteryUpsellFragment instance, RebattPresenter rebattPresenter) {
        instance.rebattPresenter = rebattPresenter;
    }

    public static void injectReplacementsLauncher(RebattReplaceBatteryUpsellFragment instance, ReplacementsLauncher replacementsLauncher) {
        instance.replacementsLauncher = replacementsLauncher;
    }
}
