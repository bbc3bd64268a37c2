package com.garnoto.tile.subscription;

import com.pelsaza.android.data.table.Subscription;

/**
 * Subscription events sent to every listener registered with SubscriptionListeners. Each callback
 * does nothing unless the listener overrides it.
 */
public interface SubscriptionListener {
    /**
     * Called with the new subscription when it differs from the one held before.
     */
    default void onSubscriptionChanged(Subscription subscription) {
    }

    /**
     * Called before purchases that are not yet uploaded are posted again.
     */
    default void onPurchaseUpdate() {
    }

    default void onPurchasesPosted() {
    }

    default void onPurchasePostFailed() {
    }
}
