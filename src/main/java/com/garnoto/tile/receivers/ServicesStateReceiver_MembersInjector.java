/*
 * Injects only a Context into a ServicesStateReceiver. injectMembers fetches one value from the
 * single provider, and the static injectContext assigns it to the receiver's context field with no
 * null check.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;
import android.content.Context;

import dagger.MembersInjector;

public final class ServicesStateReceiver_MembersInjector implements MembersInjector<ServicesStateReceiver> {
    private final Provider<Context> contextProvider;

    public ServicesStateReceiver_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ServicesStateReceiver> create(Provider<Context> contextProvider) {
        return new ServicesStateReceiver_MembersInjector(contextProvider);
    }

    /**
     * Calls get() afresh on every injection.
     */
    @Override
    public void injectMembers(ServicesStateReceiver instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(ServicesStateReceiver instance, Context context) {
        instance.context = context;
    }
}
