/*
 * Provider whose get builds a new NotificationActionReceiver with its no-argument constructor on
 * every call, holding no state.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;

public final class NotificationActionReceiver_Factory implements Provider<NotificationActionReceiver> {
  @Override
  public NotificationActionReceiver get() {
    return newInstance();
  }

  public static NotificationActionReceiver newInstance() {
    return new NotificationActionReceiver();
  }
}
