/*
 * Fills the fields of a BaseDetailsOptionsFragment with dependencies drawn from fourteen Dagger
 * providers. create or the constructor captures the providers once, and each injectMembers call
 * goes to injectFragment. injectFragment rejects a null fragment, then assigns the fields in a
 * fixed order. Thirteen fields get the result of get() at injection time.
 * locationHistoryNewLabelHelper instead gets a Lazy wrapper, so that helper is built only when the
 * fragment first asks for it. The assignments write the fragment's fields directly, so those
 * fields cannot be private.
 */
package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXHeimdall;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXManager;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.share.ShareFeatureManager;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.userappdata.data.LocationHistoryNewLabelHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One injector can serve many fragment instances, because it keeps only providers and never holds
 * a fragment between calls.
 */
public final class BaseDetailsOptionsFragment_MembersInjector implements MembersInjector<BaseDetailsOptionsFragment> {
  /**
   * Each provider is asked for a value at every injection, not once here. Whether two fragments
   * share an instance depends on how the binding behind the provider is scoped.
   */
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<ShareFeatureManager> shareFeatureManagerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider;

  /**
   * This field and the fragment field it feeds share one name. In injectFragment the right-hand
   * side is this Provider, and the left-hand side is the fragment's field.
   */
  private final Provider<LeftHomeWithoutXEligibleTileProvider>
      leftHomeWithoutXEligibleTileProvider;

  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  private final Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<LocationHistoryNewLabelHelper> locationHistoryNewLabelHelperProvider;

  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;

  /**
   * The providers are stored without checks. A null provider shows up only later, as a
   * NullPointerException when injectFragment calls get() on it.
   */
  public BaseDetailsOptionsFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<ShareFeatureManager> shareFeatureManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider,
      Provider<LeftHomeWithoutXEligibleTileProvider> leftHomeWithoutXEligibleTileProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider,
      Provider<Handler> handlerProvider,
      Provider<LocationHistoryNewLabelHelper> locationHistoryNewLabelHelperProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.shareFeatureManagerProvider = shareFeatureManagerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.leftHomeWithoutXManagerProvider = leftHomeWithoutXManagerProvider;
    this.leftHomeWithoutXEligibleTileProvider = leftHomeWithoutXEligibleTileProvider;
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.leftHomeWithoutXHeimdallProvider = leftHomeWithoutXHeimdallProvider;
    this.handlerProvider = handlerProvider;
    this.locationHistoryNewLabelHelperProvider = locationHistoryNewLabelHelperProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
  }

  /**
   * Static factory that returns the MembersInjector interface rather than the concrete class. All
   * fourteen parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of silently crossing wires.
   */
  public static MembersInjector<BaseDetailsOptionsFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<ShareFeatureManager> shareFeatureManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider,
      Provider<LeftHomeWithoutXEligibleTileProvider> leftHomeWithoutXEligibleTileProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider,
      Provider<Handler> handlerProvider,
      Provider<LocationHistoryNewLabelHelper> locationHistoryNewLabelHelperProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    return new BaseDetailsOptionsFragment_MembersInjector(synchronousHandlerProvider, tileEventAnalyticsDelegateProvider, shareFeatureManagerProvider, authenticationDelegateProvider, leftHomeWithoutXManagerProvider, leftHomeWithoutXEligibleTileProvider, locationHistoryFeatureDelegateProvider, subscriptionDelegateProvider, tilesDelegateProvider, tilesListenersProvider, leftHomeWithoutXHeimdallProvider, handlerProvider, locationHistoryNewLabelHelperProvider, shareLaunchHelperProvider);
  }

  /**
   * The interface entry point; all work is delegated so injectFragment can also be called
   * directly.
   */
  @Override
  public void injectMembers(BaseDetailsOptionsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BaseDetailsOptionsFragment instance) {
    // The check runs before any provider is touched, so a null fragment causes no dependency to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are invoked in the listed order, so any construction side effects happen in that
    // order. If one get() throws, the fields above it stay assigned and the fields below stay
    // untouched.
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    instance.shareFeatureManager = shareFeatureManagerProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.leftHomeWithoutXManager = leftHomeWithoutXManagerProvider.get();
    // The right-hand side here is this injector's Provider field; the left is the fragment's field
    // of the same name.
    instance.leftHomeWithoutXEligibleTileProvider = leftHomeWithoutXEligibleTileProvider.get();
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegateProvider.get();
    instance.subscriptionDelegate = subscriptionDelegateProvider.get();
    instance.tilesDelegate = tilesDelegateProvider.get();
    instance.tilesListeners = tilesListenersProvider.get();
    instance.leftHomeWithoutXHeimdall = leftHomeWithoutXHeimdallProvider.get();
    instance.handler = handlerProvider.get();
    // DoubleCheck.lazy defers the provider's get() until the fragment first calls get() on the
    // Lazy. It then caches that result, so later calls on the same Lazy return the same helper.
    instance.locationHistoryNewLabelHelper = DoubleCheck.lazy(locationHistoryNewLabelHelperProvider);
    instance.shareLaunchHelper = shareLaunchHelperProvider.get();
  }
}
