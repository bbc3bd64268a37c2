package com.garnoto.tile.nux.intro;

import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;

import dagger.MembersInjector;

/**
 * Sets IntroNuxFragment's dependency by plain field assignment, so that field must stay
 * non-private and keep this name and type.
 */
public final class IntroNuxFragment_MembersInjector implements MembersInjector<IntroNuxFragment> {
  public static void injectDebugOptionsFeatureManager(IntroNuxFragment instance,
      DebugOptionsFeatureManager debugOptionsFeatureManager) {
    instance.debugOptionsFeatureManager = debugOptionsFeatureManager;
  }
}
