/*
 * Declares the one call that injects a UniversalContactFragment's members.
 */
package com.garnoto.tile.universalcontact;

public interface UniversalContactFragment_GeneratedInjector {
    void injectUniversalContactFragment(UniversalContactFragment universalContactFragment);
}
