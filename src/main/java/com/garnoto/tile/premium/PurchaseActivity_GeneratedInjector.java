/*
 * Entry point, cast from the activity's component, that injects a PurchaseActivity.
 */
package com.garnoto.tile.premium;

public interface PurchaseActivity_GeneratedInjector {
  void injectPurchaseActivity(PurchaseActivity purchaseActivity);
}
