/*
 * Injects the four dependencies of the troubleshooting dialog. It holds one provider per field,
 * supplied once through the constructor or the static create factory, and on each injectMembers
 * call it asks every provider for a value and assigns it directly to the dialog's package-visible
 * field.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.ActivateTileSamplingFeatureFlagManager;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TroubleShootDialogFragment_MembersInjector implements MembersInjector<TroubleShootDialogFragment> {
  private final Provider<AddTileTypeManager> addTileTypeManagerProvider;

  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  private final Provider<RemoteLogging> remoteLoggingProvider;

  private final Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider;

  public TroubleShootDialogFragment_MembersInjector(
      Provider<AddTileTypeManager> addTileTypeManagerProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider) {
    this.addTileTypeManagerProvider = addTileTypeManagerProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.activateTileSamplingFeatureFlagManagerProvider = activateTileSamplingFeatureFlagManagerProvider;
  }

  public static MembersInjector<TroubleShootDialogFragment> create(
      Provider<AddTileTypeManager> addTileTypeManagerProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider) {
    return new TroubleShootDialogFragment_MembersInjector(addTileTypeManagerProvider, picassoDiskBackedProvider, remoteLoggingProvider, activateTileSamplingFeatureFlagManagerProvider);
  }

  @Override
  public void injectMembers(TroubleShootDialogFragment instance) {
    // A null target fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called anew for every injection, so whether instances are shared across
    // dialogs depends on how the provider is scoped.
    instance.addTileTypeManager = addTileTypeManagerProvider.get();
    instance.picassoDiskBacked = picassoDiskBackedProvider.get();
    instance.remoteLogging = remoteLoggingProvider.get();
    instance.activateTileSamplingFeatureFlagManager = activateTileSamplingFeatureFlagManagerProvider.get();
  }
}
