/*
 * Provider whose get builds a new DataSaverStateReceiver with its no-argument constructor on every
 * call.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;

public final class DataSaverStateReceiver_Factory implements Provider<DataSaverStateReceiver> {
  @Override
  public DataSaverStateReceiver get() {
    return newInstance();
  }

  public static DataSaverStateReceiver newInstance() {
    return new DataSaverStateReceiver();
  }
}
