/*
 * Creates a SmartAlertsUIHelper from a LeftBehindHeimdall and a LeftBehindEligibleTileProvider,
 * resolved only when get() runs. Because the class implements raw Provider, get() is declared to
 * return Object, so users cast it to SmartAlertsUIHelper.
 */
package com.garnoto.tile.peltedor;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;

import javax.inject.Provider;

public final class SmartAlertsUIHelper_Factory implements Provider {
  public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;

  public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProvider;

  public SmartAlertsUIHelper_Factory(Provider<LeftBehindHeimdall> leftBehindHeimdallProvider,
      Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProvider) {
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.leftBehindEligibleTileProvider = leftBehindEligibleTileProvider;
  }

  @Override
  public Object get() {
    return new SmartAlertsUIHelper(leftBehindHeimdallProvider.get(), leftBehindEligibleTileProvider.get());
  }
}
