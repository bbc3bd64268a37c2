/*
 * Builds a BrazeCustomAttributesHelper from six injected providers, one per constructor argument.
 * The constructor only stores the providers and resolves none of them. When get() is called, each
 * provider is asked for its value in turn and the results are passed by position to the helper's
 * constructor.
 */
package com.garnoto.tile.pushnotification;

import android.content.SharedPreferences;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.leftbehind.common.SmartAlertRepository;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.truewireless.NodeRepository;

import javax.inject.Provider;

public final class BrazeCustomAttributesHelper_Factory implements Provider {
    public final Provider<TileApplication> tileApplication;
    public final Provider<SharedPreferences> sharedPreferences;
    public final Provider<NodeRepository> nodeRepository;
    public final Provider<SmartAlertRepository> smartAlertRepository;
    public final Provider<SubscriptionListeners> subscriptionListeners;
    public final Provider<SubscriptionDelegate> subscriptionDelegate;

    public BrazeCustomAttributesHelper_Factory(Provider<TileApplication> tileApplication, Provider<SharedPreferences> sharedPreferences, Provider<NodeRepository> nodeRepository, Provider<SmartAlertRepository> smartAlertRepository, Provider<SubscriptionListeners> subscriptionListeners, Provider<SubscriptionDelegate> subscriptionDelegate) {
        this.tileApplication = tileApplication;
        this.sharedPreferences = sharedPreferences;
        this.nodeRepository = nodeRepository;
        this.smartAlertRepository = smartAlertRepository;
        this.subscriptionListeners = subscriptionListeners;
        this.subscriptionDelegate = subscriptionDelegate;
    }

    @Override
    public Object get() {
        // Each call resolves every provider again and returns a new helper. Whether the same
        // SharedPreferences or repositories come back depends only on how those providers are
        // bound.
        return new BrazeCustomAttributesHelper(this.tileApplication.get(), this.sharedPreferences.get(), this.nodeRepository.get(), this.smartAlertRepository.get(), this.subscriptionListeners.get(), this.subscriptionDelegate.get());
    }
}
