/*
 * Sets the single pushNotificationFeatureManager field of a GcmBroadcastReceiver from a provider
 * held since construction, with create as a static shortcut for the constructor.
 */
package com.garnoto.tile.pushnotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmBroadcastReceiver_MembersInjector implements MembersInjector<GcmBroadcastReceiver> {
  private final Provider<PushNotificationFeatureManager> featureManagerProvider;

  public GcmBroadcastReceiver_MembersInjector(Provider<PushNotificationFeatureManager> featureManagerProvider) {  
    // Checked only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injectMembers call.
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<GcmBroadcastReceiver> create(Provider<PushNotificationFeatureManager> featureManagerProvider) {  
      return new GcmBroadcastReceiver_MembersInjector(featureManagerProvider);
  }

  @Override
  public void injectMembers(GcmBroadcastReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pushNotificationFeatureManager = featureManagerProvider.get();
  }
}
