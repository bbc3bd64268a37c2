/*
 * Declares starting detection of the given activity transitions and stopping it, each reporting
 * success as a boolean.
 */
package com.garnoto.tile.location.activitytransition;

public interface ActivityTransitionClient {

    boolean start(TileActivityTransition... transitions);

    boolean stop();
}
