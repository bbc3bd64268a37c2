/*
 * Builds SmartAlertNavPresenter instances for Dagger. Each get call takes a manager and an
 * eligible-tile provider from their Providers, constructs the presenter, and then passes it
 * through the MembersInjector.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartAlertNavPresenter_Factory implements Factory<SmartAlertNavPresenter> {
  /**
   * Applied to each new presenter after it has been constructed.
   */
  private final MembersInjector<SmartAlertNavPresenter> membersInjector;

  private final Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider;

  private final Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProviderProvider;

  public SmartAlertNavPresenter_Factory(
      MembersInjector<SmartAlertNavPresenter> membersInjector,
      Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider,
      Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProviderProvider) {
    this.membersInjector = membersInjector;
    this.leftHomeWithoutXManagerProvider = leftHomeWithoutXManagerProvider;
    this.eligibleTileProviderProvider = eligibleTileProviderProvider;
  }

  @Override
  public SmartAlertNavPresenter get() {
    // The constructor arguments are resolved first, and member injection runs afterward on the
    // finished instance, so injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmartAlertNavPresenter(
            leftHomeWithoutXManagerProvider.get(), eligibleTileProviderProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory; no provider is queried until get is called.
   */
  public static Factory<SmartAlertNavPresenter> create(
      MembersInjector<SmartAlertNavPresenter> membersInjector,
      Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider,
      Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProviderProvider) {
    return new SmartAlertNavPresenter_Factory(
        membersInjector, leftHomeWithoutXManagerProvider, eligibleTileProviderProvider);
  }
}
