/*
 * Starts and stops high-accuracy location updates and reports whether they are running.
 */
package com.garnoto.tile.responsibilities;

public interface HighAccuracyUpdateLocationDelegate {

    void startHighAccuracyUpdates();

    void stopHighAccuracyUpdates();

    boolean isHighAccuracyActive();
}
