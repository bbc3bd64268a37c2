/*
 * Holds the registered BillingListener objects and fans each billing event out to all of them.
 * Registration and iteration come from BaseObservableListeners. Every notify method walks
 * getIterable() in turn and calls the matching callback. Only notifyBillingUnavailable is public.
 * The other notify methods are package-private, so only code in this package can fire them.
 */
package com.garnoto.tile.billing;

import com.garnoto.tile.common.BaseObservableListeners;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BillingListeners extends BaseObservableListeners<BillingListener> {

    @Inject
    BillingListeners() {
        super();
    }

    void notifyPurchase(TilePurchase purchase) {
        // With no listeners registered, the loop body never runs and the event is dropped without
        // error; the same holds for every notify method here.
        for (BillingListener listener : getIterable()) {
            listener.onPurchase(purchase);
        }
    }

    void notifyPurchaseCompleted() {
        for (BillingListener listener : getIterable()) {
            listener.onPurchaseCompleted();
        }
    }

    void notifyItemAlreadyOwned() {
        for (BillingListener listener : getIterable()) {
            listener.onItemAlreadyOwned();
        }
    }

    void notifyItemUnavailable() {
        for (BillingListener listener : getIterable()) {
            listener.onItemUnavailable();
        }
    }

    void notifySkuDetailsLoaded() {
        for (BillingListener listener : getIterable()) {
            listener.onSkuDetailsLoaded();
        }
    }

    public void notifyBillingUnavailable() {
        for (BillingListener listener : getIterable()) {
            listener.onBillingUnavailable();
        }
    }
}
