/*
 * Sets the eight service fields of a BaseTileCardViewHolder from Dagger providers. The constructor
 * keeps one provider per field, and injectMembers asks each provider for a value on every call and
 * writes it through a static setter, one field at a time in declaration order. The static setters
 * can also be used alone to set a single field. The holder's presenter and bound views are not
 * touched here.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.peltedor.PelteDorLauncher;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every holder injected gets whatever each provider returns
 * at that moment, a new or a shared instance depending on the provider.
 */
public final class BaseTileCardViewHolder_MembersInjector implements MembersInjector<BaseTileCardViewHolder> {
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;

  private final Provider<TimeToRingTracker> timeToRingTrackerProvider;

  private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;

  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;

  private final Provider<PelteDorLauncher> pelteDorLauncherProvider;

  /**
   * Only stores the providers; no service is obtained until injectMembers runs.
   */
  public BaseTileCardViewHolder_MembersInjector(Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<TilesDelegate> tilesDelegateProvider, Provider<GeoUtils> geoUtilsProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider,
      Provider<TimeToRingTracker> timeToRingTrackerProvider,
      Provider<LeftBehindLauncher> leftBehindLauncherProvider,
      Provider<ReplacementsLauncher> replacementsLauncherProvider,
      Provider<PelteDorLauncher> pelteDorLauncherProvider) {
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
    this.timeToRingTrackerProvider = timeToRingTrackerProvider;
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.pelteDorLauncherProvider = pelteDorLauncherProvider;
  }

  @Override
  public void injectMembers(BaseTileCardViewHolder instance) {
    // Each get happens right before its own assignment, so if a provider throws, the fields
    // already written stay set and the later ones stay null.
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectGeoUtils(instance, geoUtilsProvider.get());
    injectShareLaunchHelper(instance, shareLaunchHelperProvider.get());
    injectTimeToRingTracker(instance, timeToRingTrackerProvider.get());
    injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
    injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    injectPelteDorLauncher(instance, pelteDorLauncherProvider.get());
  }

  /**
   * Plain field writes with no null check; passing null simply clears the field.
   */
  public static void injectPicassoDiskBacked(BaseTileCardViewHolder instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectTilesDelegate(BaseTileCardViewHolder instance,
      TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectGeoUtils(BaseTileCardViewHolder instance, GeoUtils geoUtils) {
    instance.geoUtils = geoUtils;
  }

  public static void injectShareLaunchHelper(BaseTileCardViewHolder instance,
      ShareLaunchHelper shareLaunchHelper) {
    instance.shareLaunchHelper = shareLaunchHelper;
  }

  public static void injectTimeToRingTracker(BaseTileCardViewHolder instance,
      TimeToRingTracker timeToRingTracker) {
    instance.timeToRingTracker = timeToRingTracker;
  }

  public static void injectLeftBehindLauncher(BaseTileCardViewHolder instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }

  public static void injectReplacementsLauncher(BaseTileCardViewHolder instance,
      ReplacementsLauncher replacementsLauncher) {
    instance.replacementsLauncher = replacementsLauncher;
  }

  public static void injectPelteDorLauncher(BaseTileCardViewHolder instance,
      PelteDorLauncher pelteDorLauncher) {
    instance.pelteDorLauncher = pelteDorLauncher;
  }
}
