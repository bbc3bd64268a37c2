/*
 * Declares the single injection call that inject() relies on.
 */
package com.garnoto.tile.searchaddress.fragments;

public interface SearchAddressFragment_GeneratedInjector {
    void injectSearchAddressFragment(SearchAddressFragment fragment);
}
