package com.garnoto.tile.activities;

import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultFeatureManager;
import com.garnoto.tile.location.dwell.DwellLogger;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionUiHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.network.NetworkDelegate;

import dagger.MembersInjector;

/**
 * Each method assigns one field on an existing SignedInBaseActivity and does nothing else. The
 * argument is not checked, so null is stored, and a repeated call replaces the earlier value. In
 * TileSignedInBaseActivity, injection is requested only after super.onCreate returns. Code that
 * runs earlier in the activity's creation therefore sees these fields unset.
 */
public final class SignedInBaseActivity_MembersInjector implements MembersInjector<SignedInBaseActivity> {
    public static void injectMediaResourceDelegate(SignedInBaseActivity instance, MediaResourceDelegate mediaResourceDelegate) {
        instance.mediaResourceDelegate = mediaResourceDelegate;
    }
    public static void injectHeadsetInUseManager(SignedInBaseActivity instance, HeadsetInUseManager headsetInUseManager) {
        instance.headsetInUseManager = headsetInUseManager;
    }
    public static void injectAccountDelegate(SignedInBaseActivity instance, AccountDelegate accountDelegate) {
        instance.accountDelegate = accountDelegate;
    }
    public static void injectBetaFeatureManager(SignedInBaseActivity instance, BetaFeatureManager betaFeatureManager) {
        instance.betaFeatureManager = betaFeatureManager;
    }
    public static void injectNetworkDelegate(SignedInBaseActivity instance, NetworkDelegate networkDelegate) {
        instance.networkDelegate = networkDelegate;
    }
    public static void injectSubscriptionDelegate(SignedInBaseActivity instance, SubscriptionDelegate subscriptionDelegate) {
        instance.subscriptionDelegate = subscriptionDelegate;
    }
    public static void injectLocationHistoryFeatureDelegate(SignedInBaseActivity instance, LocationHistoryFeatureDelegate locationHistoryFeatureDelegate) {
        instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegate;
    }
    public static void injectDwellLogger(SignedInBaseActivity instance, DwellLogger dwellLogger) {
        instance.dwellLogger = dwellLogger;
    }
    /**
     * This sets the nodeCache field of SignedInBaseActivity. It is separate from any same-named
     * field that other injectors assign.
     */
    public static void injectNodeCache(SignedInBaseActivity instance, NodeCache nodeCache) {
        instance.nodeCache = nodeCache;
    }
    public static void injectPurchaseLauncher(SignedInBaseActivity instance, PurchaseLauncher purchaseLauncher) {
        instance.purchaseLauncher = purchaseLauncher;
    }
    public static void injectSubscriptionUiHelper(SignedInBaseActivity instance, SubscriptionUiHelper subscriptionUiHelper) {
        instance.subscriptionUiHelper = subscriptionUiHelper;
    }
    public static void injectSmartAlertsOnByDefaultFeatureManager(SignedInBaseActivity instance, SmartAlertsOnByDefaultFeatureManager smartAlertsOnByDefaultFeatureManager) {
        instance.smartAlertsOnByDefaultFeatureManager = smartAlertsOnByDefaultFeatureManager;
    }
}
