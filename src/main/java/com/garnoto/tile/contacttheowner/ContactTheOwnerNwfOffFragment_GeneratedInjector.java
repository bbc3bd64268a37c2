/*
 * Entry point through which Hilt injects a ContactTheOwnerNwfOffFragment;
 * Hilt_ContactTheOwnerNwfOffFragment casts its component to it.
 */
package com.garnoto.tile.contacttheowner;

public interface ContactTheOwnerNwfOffFragment_GeneratedInjector {
  void inject(ContactTheOwnerNwfOffFragment contactTheOwnerNwfOffFragment);
}
