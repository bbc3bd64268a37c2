/*
 * Fills the dependency fields of a TileCardViewHolder from nine javax.inject providers, which are
 * captured once through the constructor or create. Every call to injectMembers asks each provider
 * for a value and assigns the result directly to the holder field of the same name. The
 * assignments are plain field writes from this package, so those holder fields must be at least
 * package-visible.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileCardViewHolder_MembersInjector implements MembersInjector<TileCardViewHolder> {
  /**
   * The injector holds providers rather than resolved objects, so a fresh get happens on every
   * injection.
   */
  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;

  /**
   * Only records the providers. No provider is called and none is null-checked here, so a null
   * provider surfaces later as a failure inside injectFields.
   */
  public TileCardViewHolder_MembersInjector(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider, Provider<GeoUtils> geoUtilsProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
  }

  /**
   * Static shortcut for the constructor. It returns the MembersInjector interface type, so callers
   * depend only on that type.
   */
  public static MembersInjector<TileCardViewHolder> create(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider, Provider<GeoUtils> geoUtilsProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    return new TileCardViewHolder_MembersInjector(tilesDelegateProvider, tileEventAnalyticsDelegateProvider, picassoDiskBackedProvider, authenticationDelegateProvider, tileBleClientProvider, geoUtilsProvider, locationHistoryFeatureDelegateProvider, subscriptionDelegateProvider, shareLaunchHelperProvider);
  }

  @Override
  public void injectMembers(TileCardViewHolder instance) {
    injectFields(instance);
  }

  public void injectFields(TileCardViewHolder instance) {
    // Fails fast on a null holder, before any provider's get is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows this fixed order. An exception from any provider leaves the earlier
    // fields set and the later ones untouched.
    instance.tilesDelegate = tilesDelegateProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    instance.picassoDiskBacked = picassoDiskBackedProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
    instance.geoUtils = geoUtilsProvider.get();
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegateProvider.get();
    instance.subscriptionDelegate = subscriptionDelegateProvider.get();
    instance.shareLaunchHelper = shareLaunchHelperProvider.get();
  }
}
