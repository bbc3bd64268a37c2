/*
 * Copies a DebugOptionsFeatureManager into an IntroNuxFragment's debugOptionsFeatureManager field.
 * The injector holds one Provider, and each injectMembers call asks it for a value and hands that
 * value to the static setter.
 */
package com.garnoto.tile.nux.intro;

import javax.inject.Provider;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;

import dagger.MembersInjector;

public final class IntroNuxFragment_MembersInjector implements MembersInjector<IntroNuxFragment> {
  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;

  public IntroNuxFragment_MembersInjector(Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider) {
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
  }

  public static MembersInjector<IntroNuxFragment> create(Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider) {
    return new IntroNuxFragment_MembersInjector(debugOptionsFeatureManagerProvider);
  }

  @Override
  public void injectMembers(IntroNuxFragment instance) {
    // Each call fetches again through get(), so injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectDebugOptionsFeatureManager(instance, debugOptionsFeatureManagerProvider.get());
  }

  public static void injectDebugOptionsFeatureManager(IntroNuxFragment instance,
      DebugOptionsFeatureManager debugOptionsFeatureManager) {
    instance.debugOptionsFeatureManager = debugOptionsFeatureManager;
  }
}
