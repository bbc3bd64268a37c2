/*
 * Callbacks for detection start, stop, each received transition event and errors.
 */
package com.garnoto.tile.location.activitytransition;

public interface ActivityTransitionListener {

    void onStarted();

    void onStopped();

    void onTransition(TileActivityTransitionEvent event);

    void onError(Exception e);
}
