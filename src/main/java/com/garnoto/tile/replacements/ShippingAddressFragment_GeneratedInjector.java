/*
 * The Hilt component implements this; Hilt_ShippingAddressFragment.inject casts to it.
 */
package com.garnoto.tile.replacements;

public interface ShippingAddressFragment_GeneratedInjector {
  public void injectShippingAddressFragment(ShippingAddressFragment fragment);
}
