/*
 * Supplies ShippingAddressVerifier objects through the javax.inject Provider interface, wrapping a
 * ShippingAddressApi taken from its single stored provider.
 */
package com.pelsaza.core.shipping.address;

import javax.inject.Provider;

public final class ShippingAddressVerifier_Factory implements Provider {
  public final Provider<ShippingAddressApi> shippingAddressApiProvider;

  public ShippingAddressVerifier_Factory(
      Provider<ShippingAddressApi> shippingAddressApiProvider) {
    this.shippingAddressApiProvider = shippingAddressApiProvider;
  }

  @Override
  public Object get() {
    // The verifier gets whatever ShippingAddressApi the provider returns on this call.
    return new ShippingAddressVerifier(shippingAddressApiProvider.get());
  }
}
