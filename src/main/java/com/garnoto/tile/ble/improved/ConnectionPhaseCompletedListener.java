/*
 * Callback for the end of a connection phase, letting scanning resume.
 */
package com.garnoto.tile.ble.improved;

public interface ConnectionPhaseCompletedListener {

    void onConnectionPhaseCompleted();
}
