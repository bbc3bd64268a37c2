/*
 * A single callback, with no arguments, signalling that the setup map is ready.
 */
package com.garnoto.tile.responsibilities;

public interface SetupMapCallbackListener {
    void onSetupMapReady();
}
