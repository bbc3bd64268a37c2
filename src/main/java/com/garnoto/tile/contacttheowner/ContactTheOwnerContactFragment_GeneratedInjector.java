/*
 * Declares the one call that injects a ContactTheOwnerContactFragment's members.
 */
package com.garnoto.tile.contacttheowner;

public interface ContactTheOwnerContactFragment_GeneratedInjector {
    void injectContactTheOwnerContactFragment(ContactTheOwnerContactFragment contactTheOwnerContactFragment);
}
