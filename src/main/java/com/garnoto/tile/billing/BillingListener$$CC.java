/*
 * Static no-op counterparts of every BillingListener callback, each taking the listener as its
 * first argument. All bodies are empty, so calling any of them has no effect on the listener.
 */
package com.garnoto.tile.billing;

public abstract class BillingListener$$CC {
    public static void onPurchase(BillingListener billingListener, TilePurchase purchase) {
    }

    public static void onPurchaseCompleted(BillingListener billingListener) {
    }

    public static void onItemAlreadyOwned(BillingListener billingListener) {
    }

    public static void onItemUnavailable(BillingListener billingListener) {
    }

    public static void onSkuDetailsLoaded(BillingListener billingListener) {
    }

    public static void onBillingUnavailable(BillingListener billingListener) {
    }
}
