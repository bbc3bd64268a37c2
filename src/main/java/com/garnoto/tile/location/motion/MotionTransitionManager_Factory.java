/*
 * Builds a MotionTransitionManager from the location-history feature delegate and a
 * MotionTransitionClient. The client provider is typed to the MotionTransitionClient interface, so
 * the binding behind that provider decides which implementation the manager gets, not this
 * factory.
 */
package com.garnoto.tile.location.motion;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;

import javax.inject.Provider;

public final class MotionTransitionManager_Factory implements Provider {
  public final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  public final Provider<MotionTransitionClient> motionTransitionClientProvider;

  public MotionTransitionManager_Factory(
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      javax.inject.Provider<MotionTransitionClient> motionTransitionClientProvider) {
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
    this.motionTransitionClientProvider = motionTransitionClientProvider;
  }

  @Override
  public Object get() {
    return new MotionTransitionManager(locationHistoryFeatureDelegateProvider.get(), motionTransitionClientProvider.get());
  }
}
