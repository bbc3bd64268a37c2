/*
 * Assigns the remoteRingFeatureManager field of a PhoneTileInteractionManager from a Dagger
 * provider. It writes the field directly, so that field must be visible within this package.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.remotering.RemoteRingFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneTileInteractionManager_MembersInjector implements MembersInjector<PhoneTileInteractionManager> {
  private final Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider;

  public PhoneTileInteractionManager_MembersInjector(
      Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider) {  
    assert remoteRingFeatureManagerProvider != null;
    this.remoteRingFeatureManagerProvider = remoteRingFeatureManagerProvider;
  }

  public static MembersInjector<PhoneTileInteractionManager> create(
      Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider) {
    return new PhoneTileInteractionManager_MembersInjector(
        remoteRingFeatureManagerProvider);
  }

  @Override
  public void injectMembers(PhoneTileInteractionManager instance) {
    // A null target fails at once with an explicit message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again for each injection, so whether instances share the manager
    // depends on how the binding is scoped.
    instance.remoteRingFeatureManager = remoteRingFeatureManagerProvider.get();
  }
}
