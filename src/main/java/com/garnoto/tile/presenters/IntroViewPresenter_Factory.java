/*
 * Dagger factory that constructs IntroViewPresenter with a FacebookManager from its provider. It
 * then runs the members injector on the new instance, so any injected fields are set before the
 * presenter is returned.
 */
package com.garnoto.tile.presenters;

import com.garnoto.tile.sociallogin.FacebookManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntroViewPresenter_Factory implements Factory<IntroViewPresenter> {
    private final MembersInjector<IntroViewPresenter> membersInjector;
    private final Provider<FacebookManager> facebookManagerProvider;

    public IntroViewPresenter_Factory(MembersInjector<IntroViewPresenter> membersInjector, Provider<FacebookManager> facebookManagerProvider) {
        this.membersInjector = membersInjector;
        this.facebookManagerProvider = facebookManagerProvider;
    }

    @Override
    public IntroViewPresenter get() {
        return createPresenter();
    }

    public IntroViewPresenter createPresenter() {
        // Construction happens first and field injection second, so the constructor cannot rely on
        // injected fields.
        return MembersInjectors.injectMembers(membersInjector, new IntroViewPresenter(facebookManagerProvider.get()));
    }

    public static Factory<IntroViewPresenter> create(MembersInjector<IntroViewPresenter> membersInjector, Provider<FacebookManager> facebookManagerProvider) {
        return new IntroViewPresenter_Factory(membersInjector, facebookManagerProvider);
    }

}
