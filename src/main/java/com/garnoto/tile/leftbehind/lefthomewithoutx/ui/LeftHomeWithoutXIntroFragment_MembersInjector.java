package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.garnoto.tile.leftbehind.common.LeftHomeWithoutXFeatureManager;

import dagger.MembersInjector;

/**
 * Direct field writes with no null checks. logger and featureManager stay null until these run, in
 * either order.
 */
public final class LeftHomeWithoutXIntroFragment_MembersInjector
        implements MembersInjector<LeftHomeWithoutXIntroFragment> {
    public static void injectLogger(
            LeftHomeWithoutXIntroFragment leftHomeWithoutXIntroFragment, LeftBehindLogger logger) {
        leftHomeWithoutXIntroFragment.logger = logger;
    }

    public static void injectFeatureManager(
            LeftHomeWithoutXIntroFragment leftHomeWithoutXIntroFragment,
            LeftHomeWithoutXFeatureManager featureManager) {
        leftHomeWithoutXIntroFragment.featureManager = featureManager;
    }
}
