/*
 * Fills the navigator field of a DeviceResetActivity under Dagger's MembersInjector contract: the
 * constructor keeps a provider, and injectMembers asks it for one navigator and hands it to the
 * static injectNavigator, which writes the field directly.
 */
package com.garnoto.tile.reset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceResetActivity_MembersInjector implements MembersInjector<DeviceResetActivity> {
    private final Provider<DeviceResetNavigator> navigatorProvider;

    public DeviceResetActivity_MembersInjector(Provider<DeviceResetNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(DeviceResetActivity instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectNavigator(DeviceResetActivity instance, DeviceResetNavigator navigator) {
        instance.navigator = navigator;
    }
}
