/*
 * Declares a single inject method that takes no arguments and returns nothing.
 */
package com.garnoto.tile.replacetile;

public interface ReplaceTileFragment_GeneratedInjector {
    void inject();
}
