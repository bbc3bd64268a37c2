/*
 * Callbacks that BillingListeners fires for purchase, availability and sku-detail events.
 */
package com.garnoto.tile.billing;

public interface BillingListener {
    void onPurchase(TilePurchase purchase);
    void onPurchaseCompleted();
    void onItemAlreadyOwned();
    void onItemUnavailable();
    void onSkuDetailsLoaded();
    void onBillingUnavailable();
}
