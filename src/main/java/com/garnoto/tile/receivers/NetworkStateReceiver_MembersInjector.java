/*
 * Injects a Context and a Wi-Fi info delegate into an existing NetworkStateReceiver.
 * NetworkStateReceiver_Factory also calls these static setters right after constructing a receiver
 * itself.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;
import android.content.Context;

import com.garnoto.tile.responsibilities.WiFiInfoDelegate;

import dagger.MembersInjector;

public final class NetworkStateReceiver_MembersInjector implements MembersInjector<NetworkStateReceiver> {
    private final Provider<Context> contextProvider;
    private final Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider;

    public NetworkStateReceiver_MembersInjector(Provider<Context> contextProvider, Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider) {
        this.contextProvider = contextProvider;
        this.wiFiInfoDelegateProvider = wiFiInfoDelegateProvider;
    }

    public static MembersInjector<NetworkStateReceiver> create(Provider<Context> contextProvider, Provider<WiFiInfoDelegate> wiFiInfoDelegateProvider) {
        return new NetworkStateReceiver_MembersInjector(contextProvider, wiFiInfoDelegateProvider);
    }

    /**
     * Sets context before the Wi-Fi delegate, each from a single get() call on its provider.
     */
    @Override
    public void injectMembers(NetworkStateReceiver instance) {
        injectContext(instance, contextProvider.get());
        injectWiFiInfoDelegate(instance, wiFiInfoDelegateProvider.get());
    }

    public static void injectContext(NetworkStateReceiver instance, Context context) {
        instance.context = context;
    }

    /**
     * The receiver field is spelled wifiInfoDelegate with a lowercase f, unlike this method and
     * its parameter. Renaming either side must keep this assignment in step.
     */
    public static void injectWiFiInfoDelegate(NetworkStateReceiver instance, WiFiInfoDelegate wiFiInfoDelegate) {
        instance.wifiInfoDelegate = wiFiInfoDelegate;
    }
}
