/*
 * Creates MqttManager objects from a Context, an MqttClientFactoryDelegate, an Executor and an
 * AppTargetSdkHelper. Each get() calls every provider and passes the results straight to the
 * constructor.
 */
package com.garnoto.tile.pubsub.mqtt;

import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MqttManager_Factory implements Provider {
    public final Provider<Context> contextProvider;
    /**
     * The field is typed on the delegate, not on MqttClientFactory, so whichever binding supplies
     * MqttClientFactoryDelegate decides which client factory the manager receives.
     */
    public final Provider<MqttClientFactoryDelegate> mqttClientFactoryDelegateProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

    public MqttManager_Factory(Provider<Context> provider, Provider<MqttClientFactoryDelegate> provider2, Provider<Executor> provider3, Provider<AppTargetSdkHelper> provider4) {
        this.contextProvider = provider;
        this.mqttClientFactoryDelegateProvider = provider2;
        this.executorProvider = provider3;
        this.appTargetSdkHelperProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new MqttManager(this.contextProvider.get(), this.mqttClientFactoryDelegateProvider.get(), this.executorProvider.get(), this.appTargetSdkHelperProvider.get());
    }
}
