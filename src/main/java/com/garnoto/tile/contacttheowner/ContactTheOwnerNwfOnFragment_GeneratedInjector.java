/*
 * Entry point through which Hilt injects a ContactTheOwnerNwfOnFragment;
 * Hilt_ContactTheOwnerNwfOnFragment casts its component to it.
 */
package com.garnoto.tile.contacttheowner;

public interface ContactTheOwnerNwfOnFragment_GeneratedInjector {
  void inject(ContactTheOwnerNwfOnFragment contactTheOwnerNwfOnFragment);
}
