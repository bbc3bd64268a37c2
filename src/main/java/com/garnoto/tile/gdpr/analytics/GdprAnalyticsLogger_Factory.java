/*
 * Builds GdprAnalyticsLogger instances from two providers, one for the event delegate and one for
 * the DateProvider. The providers are stored unread. Each get() asks both for a value and
 * constructs a new logger, so whether loggers share dependencies depends on those providers.
 */
package com.garnoto.tile.gdpr.analytics;

import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprAnalyticsLogger_Factory implements Factory<GdprAnalyticsLogger> {
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  public GdprAnalyticsLogger_Factory(
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<DateProvider> dateProvider) {
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public GdprAnalyticsLogger get() {
    // The argument order matches the logger constructor: the delegate first, then the date
    // provider.
    return new GdprAnalyticsLogger(tileEventAnalyticsDelegateProvider.get(), dateProvider.get());
  }

  public static Factory<GdprAnalyticsLogger> create(
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<DateProvider> dateProvider) {
    return new GdprAnalyticsLogger_Factory(tileEventAnalyticsDelegateProvider, dateProvider);
  }
}
