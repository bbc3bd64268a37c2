/*
 * Hilt injector interface that fills a ShippingAddressOptInFragment's injected members.
 */
package com.garnoto.tile.batteryoptin;

public interface ShippingAddressOptInFragment_GeneratedInjector {
  void injectShippingAddressOptInFragment(ShippingAddressOptInFragment shippingAddressOptInFragment);
}
