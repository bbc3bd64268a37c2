/*
 * Builds a NetworkStateReceiver by calling its no-argument constructor, then fills its Context and
 * Wi-Fi delegate through NetworkStateReceiver_MembersInjector's static setters. Every receiver
 * returned by get() is therefore new and has both fields assigned.
 */
package com.garnoto.tile.receivers;

import android.content.Context;

import com.garnoto.tile.responsibilities.WiFiInfoDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateReceiver_Factory implements Factory<NetworkStateReceiver> {
    public final Provider<Context> contextProvider;
    public final Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider;

    public NetworkStateReceiver_Factory(Provider<Context> contextProvider, Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider) {
        this.contextProvider = contextProvider;
        this.wiFiInfoDelegateProvider = wiFiInfoDelegateProvider;
    }

    @Override
    public NetworkStateReceiver get() {
        // newInstance alone gives a receiver whose two fields are still unset; only the next two
        // lines fill them.
        NetworkStateReceiver instance = newInstance();
        NetworkStateReceiver_MembersInjector.injectContext(instance, this.contextProvider.get());
        NetworkStateReceiver_MembersInjector.injectWiFiInfoDelegate(instance, this.wiFiInfoDelegateProvider.get());
        return instance;
    }

    /**
     * Wraps the two providers; nothing is resolved until get() runs.
     */
    public static NetworkStateReceiver_Factory create(Provider<Context> contextProvider, Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider) {
        return new NetworkStateReceiver_Factory(contextProvider, wiFiInfoDelegateProvider);
    }

    public static NetworkStateReceiver newInstance() {
        return new NetworkStateReceiver();
    }
}
