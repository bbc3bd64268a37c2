/*
 * Constructs a MotionEventRecorder from a MotionEventDb, a DateProvider, an
 * AuthenticationDelegate, MotionTransitionListeners and the location-history feature delegate. The
 * constructor only stores the five providers. get() resolves them in that order and returns a new
 * recorder each time.
 */
package com.garnoto.tile.location.motion;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.pelsaza.android.data.db.MotionEventDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class MotionEventRecorder_Factory implements Provider {
  public final Provider<MotionEventDb> motionEventDbProvider;

  /**
   * dateProvider supplies a DateProvider instance, not a date, so the recorder receives the clock
   * source itself.
   */
  public final Provider<DateProvider> dateProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<MotionTransitionListeners> motionTransitionListenersProvider;

  public final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  public MotionEventRecorder_Factory(Provider<MotionEventDb> motionEventDbProvider,
      Provider<DateProvider> dateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<MotionTransitionListeners> motionTransitionListenersProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider) {
    this.motionEventDbProvider = motionEventDbProvider;
    this.dateProvider = dateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.motionTransitionListenersProvider = motionTransitionListenersProvider;
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
  }

  @Override
  public Object get() {
    // Because MotionTransitionListeners arrive through a provider, this recorder and
    // MotionTransitionClientImpl see the same listeners object only if that provider returns one
    // shared instance; MotionTransitionListeners_Factory alone creates a new one per call.
    return new MotionEventRecorder(motionEventDbProvider.get(), dateProvider.get(), authenticationDelegateProvider.get(), motionTransitionListenersProvider.get(), locationHistoryFeatureDelegateProvider.get());
  }
}
