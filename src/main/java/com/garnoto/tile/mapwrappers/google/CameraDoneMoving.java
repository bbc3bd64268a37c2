/*
 * Declares a callback with one method, onFinish, taking nothing and returning nothing.
 */
package com.garnoto.tile.mapwrappers.google;

public interface CameraDoneMoving {
    void onFinish();
}
