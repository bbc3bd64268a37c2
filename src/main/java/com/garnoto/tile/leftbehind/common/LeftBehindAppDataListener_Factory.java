/*
 * Supplies a new LeftBehindAppDataListener on every get(), combining the node cache, the smart
 * alert repository, the left-behind logger, the user app data listeners and the
 * LeftHomeWithoutXAppData. Each dependency is requested from its provider only inside get(), and
 * nothing is remembered between calls.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.userappdata.UserAppDataListeners;
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData;

import javax.inject.Provider;

public final class LeftBehindAppDataListener_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<SmartAlertRepository> smartAlertRepositoryProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public final Provider<UserAppDataListeners> userAppDataListenersProvider;

  public final Provider<LeftHomeWithoutXAppData> leftHomeWithoutXAppDataProvider;

  public LeftBehindAppDataListener_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<SmartAlertRepository> smartAlertRepositoryProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<UserAppDataListeners> userAppDataListenersProvider,
      Provider<LeftHomeWithoutXAppData> leftHomeWithoutXAppDataProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.smartAlertRepositoryProvider = smartAlertRepositoryProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.userAppDataListenersProvider = userAppDataListenersProvider;
    this.leftHomeWithoutXAppDataProvider = leftHomeWithoutXAppDataProvider;
  }

  /**
   * Arguments are resolved left to right in the listener's constructor order. If one provider
   * throws, the rest are skipped and no listener is created.
   */
  @Override
  public Object get() {
    return new LeftBehindAppDataListener(nodeCacheProvider.get(), smartAlertRepositoryProvider.get(), leftBehindLoggerProvider.get(), userAppDataListenersProvider.get(), leftHomeWithoutXAppDataProvider.get());
  }
}
