/*
 * Callback with no arguments, invoked to report detected motion.
 */
package com.garnoto.tile.listeners;

public interface MotionListener {

    void onMotionDetected();

}
