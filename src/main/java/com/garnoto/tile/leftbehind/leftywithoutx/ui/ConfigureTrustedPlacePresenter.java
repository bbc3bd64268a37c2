/*
 * Presenter for the configure-trusted-place screen, adding a tile provider and an alert manager to
 * the shared trusted-place presenter. addressName and addressType start null, and nothing here
 * assigns them.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.content.Context;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.TrustedPlaceAlertManager;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.TrustedPlacePresenter;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

public class ConfigureTrustedPlacePresenter extends TrustedPlacePresenter<ConfigureTrustedPlaceView> {
  public String addressName;
  
  public String addressType;
  
  public final LeftBehindEligibleTileProvider eligibleTileProvider;

  public final TrustedPlaceAlertManager trustedPlaceAlertManager;
  
  public ConfigureTrustedPlacePresenter(Context context, TrustedPlaceManager trustedPlaceManager, LeftBehindEligibleTileProvider eligibleTileProvider) {
    super(context, trustedPlaceManager);
    this.eligibleTileProvider = eligibleTileProvider;
    // The alert manager is built here rather than injected, so each presenter gets its own over
    // the provider's repository.
    this.trustedPlaceAlertManager = new TrustedPlaceAlertManager(eligibleTileProvider.getSmartAlertRepository());
  }
}
