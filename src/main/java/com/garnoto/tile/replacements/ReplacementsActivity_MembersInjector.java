package com.garnoto.tile.replacements;

import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

/**
 * Sets five ReplacementsActivity fields, each through a separate static call with no order between
 * them. The fields must remain accessible from this package for the assignments to compile.
 */
public final class ReplacementsActivity_MembersInjector implements MembersInjector<ReplacementsActivity> {
    public static void injectNodeCache(ReplacementsActivity instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }

    public static void injectReplacementsLauncher(ReplacementsActivity instance, ReplacementsLauncher replacementsLauncher) {
        instance.replacementsLauncher = replacementsLauncher;
    }

    public static void injectPurchaseLauncher(ReplacementsActivity instance, PurchaseLauncher purchaseLauncher) {
        instance.purchaseLauncher = purchaseLauncher;
    }

    public static void injectReplacementsNavigator(ReplacementsActivity instance, ReplacementsNavigator replacementsNavigator) {
        instance.replacementsNavigator = replacementsNavigator;
    }

    public static void injectSupportLauncher(ReplacementsActivity instance, SupportLauncher supportLauncher) {
        instance.supportLauncher = supportLauncher;
    }
}
