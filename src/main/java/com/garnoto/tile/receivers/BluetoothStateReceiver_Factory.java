/*
 * Provider whose get builds a new BluetoothStateReceiver with its no-argument constructor on every
 * call.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;

public final class BluetoothStateReceiver_Factory implements Provider<BluetoothStateReceiver> {
  @Override
  public BluetoothStateReceiver get() {
    return newInstance();
  }

  public static BluetoothStateReceiver newInstance() {
    return new BluetoothStateReceiver();
  }
}
