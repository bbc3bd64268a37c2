/*
 * Entry point through which Hilt injects a ContactTheOwnerStartFragment;
 * Hilt_ContactTheOwnerStartFragment casts its component to it.
 */
package com.garnoto.tile.contacttheowner;

public interface ContactTheOwnerStartFragment_GeneratedInjector {
  void inject(ContactTheOwnerStartFragment contactTheOwnerStartFragment);
}
