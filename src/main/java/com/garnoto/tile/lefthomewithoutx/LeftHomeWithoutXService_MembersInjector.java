/*
 * A Dagger MembersInjector that fills three package-private fields of LeftHomeWithoutXService
 * (featureManager, triggerHelper and handler) from its providers when the service is injected.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.os.Handler;

import com.garnoto.tile.jobmanager.AndroidOFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftHomeWithoutXService_MembersInjector
    implements MembersInjector<LeftHomeWithoutXService> {
  private final Provider<AndroidOFeatureManager> featureManagerProvider;

  private final Provider<LeftHomeWithoutXTriggerHelper> triggerHelperProvider;

  private final Provider<Handler> handlerProvider;

  public LeftHomeWithoutXService_MembersInjector(
      Provider<AndroidOFeatureManager> featureManagerProvider,
      Provider<LeftHomeWithoutXTriggerHelper> triggerHelperProvider,
      Provider<Handler> handlerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.triggerHelperProvider = triggerHelperProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(LeftHomeWithoutXService instance) {
    // A null instance is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a new get() from its provider on every injection, in the order shown.
    instance.featureManager = featureManagerProvider.get();
    instance.triggerHelper = triggerHelperProvider.get();
    instance.handler = handlerProvider.get();
  }

  /**
   * Static creation entry point that only stores the three providers.
   */
  public static MembersInjector<LeftHomeWithoutXService> create(
      Provider<AndroidOFeatureManager> featureManagerProvider,
      Provider<LeftHomeWithoutXTriggerHelper> triggerHelperProvider,
      Provider<Handler> handlerProvider) {
    return new LeftHomeWithoutXService_MembersInjector(
        featureManagerProvider, triggerHelperProvider, handlerProvider);
  }
}
