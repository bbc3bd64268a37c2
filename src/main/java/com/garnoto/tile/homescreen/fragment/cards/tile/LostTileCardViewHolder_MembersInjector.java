/*
 * Fills the dependency fields of a LostTileCardViewHolder from nine javax.inject providers. The
 * providers are captured once, through the constructor or the static create method, and kept for
 * the injector's lifetime. Each injection then pulls a value from every provider and writes it
 * straight into the matching field of the given holder. Because these are direct field assignments
 * made from this package, those holder fields must not be private.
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

public final class LostTileCardViewHolder_MembersInjector implements MembersInjector<LostTileCardViewHolder> {
  /**
   * The injector keeps the providers rather than their values, so each injection asks again and
   * gets whatever instance the provider hands out at that moment.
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
   * Stores the providers in the order given. Nothing is resolved or checked for null here, so a
   * null provider only fails later, when injectFields calls get on it.
   */
  public LostTileCardViewHolder_MembersInjector(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<GeoUtils> geoUtilsProvider,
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
   * Static entry point that does no more than the constructor. It returns the MembersInjector
   * interface type, so callers depend only on that type.
   */
  public static MembersInjector<LostTileCardViewHolder> create(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<GeoUtils> geoUtilsProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    return new LostTileCardViewHolder_MembersInjector(tilesDelegateProvider, tileEventAnalyticsDelegateProvider, picassoDiskBackedProvider, authenticationDelegateProvider, tileBleClientProvider, geoUtilsProvider, locationHistoryFeatureDelegateProvider, subscriptionDelegateProvider, shareLaunchHelperProvider);
  }

  @Override
  public void injectMembers(LostTileCardViewHolder instance) {
    injectFields(instance);
  }

  public void injectFields(LostTileCardViewHolder instance) {
    // A null holder is rejected before any provider is touched, so no provider's get runs for such
    // a call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one by one in this order. If a provider throws, the fields above it are
    // already set on the holder and the ones below stay unassigned.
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
