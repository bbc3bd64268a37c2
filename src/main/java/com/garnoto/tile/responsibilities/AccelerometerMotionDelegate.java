/*
 * Registers and unregisters callbacks that receive onMotionDetected notifications; the listener
 * type is nested inside.
 */
package com.garnoto.tile.responsibilities;

public interface AccelerometerMotionDelegate {

    void registerListener(AccelerometerMotionListener accelerometerMotionListener);

    void unregisterListener(AccelerometerMotionListener accelerometerMotionListener);

    interface AccelerometerMotionListener {
        void onMotionDetected();
    }
}
