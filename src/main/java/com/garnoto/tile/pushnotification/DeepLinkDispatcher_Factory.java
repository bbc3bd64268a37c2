/*
 * Builds a DeepLinkDispatcher from a context, launchers for several flows, analytics and
 * subscription services, and the list of push notification SDK managers. Five inputs are resolved
 * eagerly when get() runs. The LIR launcher and the SDK manager list are handed over as Lazy
 * wrappers, so they are produced only when the dispatcher first asks for them.
 */
package com.garnoto.tile.pushnotification;

import android.content.Context;

import com.garnoto.tile.lir.LirLauncher;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class DeepLinkDispatcher_Factory implements Provider {
    public final Provider<Context> context;
    public final Provider<LirLauncher> lirLauncher;
    public final Provider<List<PushNotificationSdkManager>> pushNotificationSdkManagers;
    public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate;
    public final Provider<PurchaseLauncher> purchaseLauncher;
    public final Provider<ReplacementsLauncher> replacementsLauncher;
    public final Provider<SubscriptionDelegate> subscriptionDelegate;

    public DeepLinkDispatcher_Factory(Provider<Context> context, Provider<LirLauncher> lirLauncher, Provider<List<PushNotificationSdkManager>> pushNotificationSdkManagers, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate, Provider<PurchaseLauncher> purchaseLauncher, Provider<ReplacementsLauncher> replacementsLauncher, Provider<SubscriptionDelegate> subscriptionDelegate) {
        this.context = context;
        this.lirLauncher = lirLauncher;
        this.pushNotificationSdkManagers = pushNotificationSdkManagers;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.purchaseLauncher = purchaseLauncher;
        this.replacementsLauncher = replacementsLauncher;
        this.subscriptionDelegate = subscriptionDelegate;
    }

    @Override
    public Object get() {
        // DoubleCheck.lazy wraps the provider so its get() runs at most once per Lazy, and later
        // calls return the cached value. Each call here creates fresh Lazy wrappers, so each
        // dispatcher keeps its own cache.
        return new DeepLinkDispatcher(this.context.get(), DoubleCheck.lazy(this.lirLauncher), DoubleCheck.lazy(this.pushNotificationSdkManagers), this.tileEventAnalyticsDelegate.get(), this.purchaseLauncher.get(), this.replacementsLauncher.get(), this.subscriptionDelegate.get());
    }
}
