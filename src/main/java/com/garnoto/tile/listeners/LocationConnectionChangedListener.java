/*
 * Callback receiving a flag for whether the location connection is up.
 */
package com.garnoto.tile.listeners;

public interface LocationConnectionChangedListener {
     void onLocationConnectionChanged(boolean connected);
}
