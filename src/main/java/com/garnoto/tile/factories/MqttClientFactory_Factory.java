/*
 * Supplies MqttClientFactory objects to dagger through one shared factory object; nothing is
 * cached, so every get call still builds a new MqttClientFactory.
 */
package com.garnoto.tile.factories;

import dagger.internal.Factory;

public final class MqttClientFactory_Factory implements Factory<MqttClientFactory> {
  private static final MqttClientFactory_Factory INSTANCE = new MqttClientFactory_Factory();

  @Override
  public MqttClientFactory get() {
    return newInstance();
  }

  public static Factory<MqttClientFactory> create() {
    return INSTANCE;
  }

  public MqttClientFactory newInstance() {
    return new MqttClientFactory();
  }
}
