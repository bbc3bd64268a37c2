package com.garnoto.tile.replacements;

import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.location.LocationSystemPermissionHelper;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.MembersInjector;

/**
 * Fills seven RebattInstructionsFragment fields, including its presenter, by direct assignment on
 * an existing instance. Until these methods run, the fields hold null, and code that reads them
 * earlier gets null.
 */
public final class RebattInstructionsFragment_MembersInjector implements MembersInjector<RebattInstructionsFragment> {
    /**
     * The presenter arrives as a finished object, and this class does not create it.
     */
    public static void injectRebattInstructionsPresenter(RebattInstructionsFragment instance, RebattInstructionsPresenter rebattInstructionsPresenter) {
        instance.rebattInstructionsPresenter = rebattInstructionsPresenter;
    }

    public static void injectReplacementsLauncher(RebattInstructionsFragment instance, ReplacementsLauncher replacementsLauncher) {
        instance.replacementsLauncher = replacementsLauncher;
    }

    public static void injectNodeIconHelper(RebattInstructionsFragment instance, NodeIconHelper nodeIconHelper) {
        instance.nodeIconHelper = nodeIconHelper;
    }

    public static void injectLirFeatureManager(RebattInstructionsFragment instance, LirFeatureManager lirFeatureManager) {
        instance.lirFeatureManager = lirFeatureManager;
    }

    public static void injectLocationSystemPermissionHelper(RebattInstructionsFragment instance, LocationSystemPermissionHelper locationSystemPermissionHelper) {
        instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
    }

    public static void injectSubscriptionDelegate(RebattInstructionsFragment instance, SubscriptionDelegate subscriptionDelegate) {
        instance.subscriptionDelegate = subscriptionDelegate;
    }

    public static void injectPurchaseLauncher(RebattInstructionsFragment instance, PurchaseLauncher purchaseLauncher) {
        instance.purchaseLauncher = purchaseLauncher;
    }
}
