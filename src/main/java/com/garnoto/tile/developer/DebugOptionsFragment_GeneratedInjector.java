/*
 * Hook through which the generated component injects a DebugOptionsFragment.
 */
package com.garnoto.tile.developer;

public interface DebugOptionsFragment_GeneratedInjector {
    void injectDebugOptionsFragment(DebugOptionsFragment debugOptionsFragment);
}
