package com.garnoto.tile.receivers;

import android.content.Context;

import dagger.MembersInjector;

/**
 * Context is the only ServicesStateReceiver field injected here.
 */
public final class ServicesStateReceiver_MembersInjector implements MembersInjector<ServicesStateReceiver> {
    public static void injectContext(ServicesStateReceiver instance, Context context) {
        instance.context = context;
    }
}
