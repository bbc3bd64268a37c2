package com.garnoto.tile.receivers;

import android.content.Context;

import com.garnoto.tile.responsibilities.WiFiInfoDelegate;

import dagger.MembersInjector;

/**
 * NetworkStateReceiver_Factory.get calls injectContext, then injectWiFiInfoDelegate, on every
 * receiver it builds.
 */
public final class NetworkStateReceiver_MembersInjector implements MembersInjector<NetworkStateReceiver> {
    public static void injectContext(NetworkStateReceiver instance, Context context) {
        instance.context = context;
    }

    public static void injectWiFiInfoDelegate(NetworkStateReceiver instance, WiFiInfoDelegate wiFiInfoDelegate) {
        instance.wiFiInfoDelegate = wiFiInfoDelegate;
    }
}
