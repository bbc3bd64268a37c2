/*
 * Injects a RemoteRingFeatureManager into the package-private field of a BaseDetailWidget, pulling
 * a value from the provider on each injection.
 */
package com.garnoto.tile.smartviews;

import com.garnoto.tile.remotering.RemoteRingFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailWidget_MembersInjector implements MembersInjector {
  private final Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider;

  public BaseDetailWidget_MembersInjector(
      Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider) {
    this.remoteRingFeatureManagerProvider = remoteRingFeatureManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a BaseDetailWidget.
    injectWidget((BaseDetailWidget) instance);
  }

  public static MembersInjector<BaseDetailWidget> create(
      Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider) {
    return new BaseDetailWidget_MembersInjector(remoteRingFeatureManagerProvider);
  }

  /**
   * A null widget is rejected before the provider is asked for a value.
   */
  public void injectWidget(BaseDetailWidget widget) {
    if (widget == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    widget.remoteRingFeatureManager = remoteRingFeatureManagerProvider.get();
  }
}
