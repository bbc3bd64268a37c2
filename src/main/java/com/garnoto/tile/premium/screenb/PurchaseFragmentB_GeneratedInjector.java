/*
 * Declares the single method a Hilt component implements to inject a PurchaseFragmentB.
 */
package com.garnoto.tile.premium.screenb;

public interface PurchaseFragmentB_GeneratedInjector {
  void injectPurchaseFragmentB(PurchaseFragmentB purchaseFragmentB);
}
