/*
 * Injection factory that creates a new AppRaterV2Manager on each get call from stored app-rater
 * data and a TileClock.
 */
package com.garnoto.tile.apprater;

import com.garnoto.tile.userappdata.data.AppRaterV2AppData;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class AppRaterV2Manager_Factory implements Provider {
  public final Provider<AppRaterV2AppData> appRaterV2AppData;

  /**
   * Holds a TileClock despite the dateProvider name; it becomes the second constructor argument.
   */
  public final Provider<TileClock> dateProvider;

  public AppRaterV2Manager_Factory(Provider<AppRaterV2AppData> appRaterV2AppData, Provider<TileClock> dateProvider) {
    this.appRaterV2AppData = appRaterV2AppData;
    this.dateProvider = dateProvider;
  }

  @Override
  public Object get() {
    return new AppRaterV2Manager(this.appRaterV2AppData.get(), this.dateProvider.get());
  }
}
