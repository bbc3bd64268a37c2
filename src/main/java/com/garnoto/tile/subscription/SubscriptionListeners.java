/*
 * Holds the registered SubscriptionListener instances and broadcasts subscription changes and
 * purchase updates to each one, in the order getIterable yields them. PurchaseApiHelper walks the
 * same iterable for its posting callbacks.
 */
package com.garnoto.tile.subscription;

import com.pelsaza.android.data.table.Subscription;
import com.pelsaza.utils.common.BaseObservableListeners;

public class SubscriptionListeners extends BaseObservableListeners<SubscriptionListener> {

    public void notifySubscriptionChanged(Subscription subscription) {
        for (SubscriptionListener listener : getIterable()) {
            listener.onSubscriptionChanged(subscription);
        }
    }

    public void notifyPurchaseUpdate() {
        for (SubscriptionListener listener : getIterable()) {
            listener.onPurchaseUpdate();
        }
    }
}
