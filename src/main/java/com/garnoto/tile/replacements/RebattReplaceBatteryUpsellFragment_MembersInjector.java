/*
 * Gives a RebattReplaceBatteryUpsellFragment its presenter and replacements launcher.
 * injectMembers fetches each from its provider once and passes it to a static setter that assigns
 * the fragment field.
 */
package com.garnoto.tile.replacements;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RebattReplaceBatteryUpsellFragment_MembersInjector implements MembersInjector<RebattReplaceBatteryUpsellFragment> {
    private final Provider<RebattPresenter> rebattPresenterProvider;
    private final Provider<ReplacementsLauncher> replacementsLauncherProvider;

    public RebattReplaceBatteryUpsellFragment_MembersInjector(Provider<RebattPresenter> rebattPresenterProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider) {
        this.rebattPresenterProvider = rebattPresenterProvider;
        this.replacementsLauncherProvider = replacementsLauncherProvider;
    }

    public static MembersInjector<RebattReplaceBatteryUpsellFragment> create(Provider<RebattPresenter> rebattPresenterProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider) {
        return new RebattReplaceBatteryUpsellFragment_MembersInjector(rebattPresenterProvider, replacementsLauncherProvider);
    }

    /**
     * The presenter is set before the launcher, so if the presenter provider throws, neither field
     * is written.
     */
    @Override
    public void injectMembers(RebattReplaceBatteryUpsellFragment instance) {
        injectRebattPresenter(instance, rebattPresenterProvider.get());
        injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    }

    /**
     * Plain field assignment with no null check; calling it again replaces the earlier presenter.
     */
    public static void injectRebattPresenter(RebattReplaceBatteryUpsellFragment instance, RebattPresenter rebattPresenter) {
        instance.rebattPresenter = rebattPresenter;
    }

    /**
     * Assigns the replacementsLauncher field directly, so that field must not be private in the
     * fragment.
     */
    public static void injectReplacementsLauncher(RebattReplaceBatteryUpsellFragment instance, ReplacementsLauncher replacementsLauncher) {
        instance.replacementsLauncher = replacementsLauncher;
    }
}
