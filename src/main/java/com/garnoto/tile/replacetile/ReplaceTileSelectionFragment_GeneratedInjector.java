/*
 * Declares the one method that injects dependencies into a ReplaceTileSelectionFragment instance.
 */
package com.garnoto.tile.replacetile;

public interface ReplaceTileSelectionFragment_GeneratedInjector {
    void injectReplaceTileSelectionFragment(ReplaceTileSelectionFragment replaceTileSelectionFragment);
}
