/*
 * Passes each detection lifecycle event to the listeners held in the inherited collection, making
 * one call per listener in the order getIterable yields them.
 */
package com.garnoto.tile.location.activitytransition;

import com.garnoto.tile.common.BaseObservableListeners;

public class ActivityTransitionListeners extends BaseObservableListeners<ActivityTransitionListener> {

    /**
     * Package-private; the factory in this package constructs it.
     */
    ActivityTransitionListeners() {
    }

    public void notifyStarted() {
        // A listener that throws ends the loop, so the listeners after it miss that notification;
        // the same holds for the other three methods.
        for (ActivityTransitionListener listener : getIterable()) {
            listener.onStarted();
        }
    }

    public void notifyStopped() {
        for (ActivityTransitionListener listener : getIterable()) {
            listener.onStopped();
        }
    }

    public void notifyTransition(TileActivityTransitionEvent event) {
        for (ActivityTransitionListener listener : getIterable()) {
            listener.onTransition(event);
        }
    }

    public void notifyError(Exception e) {
        for (ActivityTransitionListener listener : getIterable()) {
            listener.onError(e);
        }
    }
}
