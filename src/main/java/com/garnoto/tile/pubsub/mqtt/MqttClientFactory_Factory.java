package com.garnoto.tile.pubsub.mqtt;

import javax.inject.Provider;

public final class MqttClientFactory_Factory implements Provider {
    @Override // javax.inject.Provider
    public Object get() {
        return new MqttClientFactory();
    }

    /**
     * Under JVM class-initialization rules, this holder is initialized only on first access to
     * INSTANCE. That happens once, even across threads.
     */
    public static final class InstanceHolder {
        public static final MqttClientFactory_Factory INSTANCE = new MqttClientFactory_Factory();
    }
}
