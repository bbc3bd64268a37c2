/*
 * Fills a selection fragment's dependency fields from Dagger providers. The constructor and create
 * only store the five providers; no values are fetched until injectMembers runs. injectMembers
 * first passes the synchronous-handler provider to the base fragment's injector. It then calls get
 * on each remaining provider and assigns the result to the matching package-visible field. Until
 * this runs, those fields are null.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftHomeWithoutXSelectTilesFragment_MembersInjector implements MembersInjector<LeftHomeWithoutXSelectTilesFragment> {
  private final Provider<SynchronousHandler> synchronousHandler;
  private final Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProvider;
  private final Provider<TrustedPlaceManager> trustedPlaceManager;
  private final Provider<SmartAlertNavPresenter> smartAlertNavPresenter;
  private final Provider<ShareLaunchHelper> shareLaunchHelper;

  public LeftHomeWithoutXSelectTilesFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandler,
      Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProvider,
      Provider<TrustedPlaceManager> trustedPlaceManager,
      Provider<SmartAlertNavPresenter> smartAlertNavPresenter,
      Provider<ShareLaunchHelper> shareLaunchHelper) {
    this.synchronousHandler = synchronousHandler;
    this.eligibleTileProvider = eligibleTileProvider;
    this.trustedPlaceManager = trustedPlaceManager;
    this.smartAlertNavPresenter = smartAlertNavPresenter;
    this.shareLaunchHelper = shareLaunchHelper;
  }

  public static MembersInjector<LeftHomeWithoutXSelectTilesFragment> create(
      Provider<SynchronousHandler> synchronousHandler,
      Provider<LeftHomeWithoutXEligibleTileProvider> eligibleTileProvider,
      Provider<TrustedPlaceManager> trustedPlaceManager,
      Provider<SmartAlertNavPresenter> smartAlertNavPresenter,
      Provider<ShareLaunchHelper> shareLaunchHelper) {
    return new LeftHomeWithoutXSelectTilesFragment_MembersInjector(
        synchronousHandler, eligibleTileProvider, trustedPlaceManager, smartAlertNavPresenter, shareLaunchHelper);
  }

  @Override
  public void injectMembers(LeftHomeWithoutXSelectTilesFragment instance) {
    // A null fragment fails fast with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, through the base injector, which receives the provider itself
    // rather than a fetched value.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandler);
    // get is called once per injection; whether separate injections share one instance depends on
    // the provider's binding scope.
    instance.eligibleTileProvider = eligibleTileProvider.get();
    instance.trustedPlaceManager = trustedPlaceManager.get();
    instance.smartAlertNavPresenter = smartAlertNavPresenter.get();
    instance.shareLaunchHelper = shareLaunchHelper.get();
  }
}
