/*
 * Declares the one call that injects a location error fragment's dependencies.
 */
package com.pelsaza.core.permissions.fragments.locationerror;

public interface NuxPreciseLocationErrorFragment_GeneratedInjector {
    void injectLocationErrorFragment(NuxLocationErrorFragment fragment);
}
