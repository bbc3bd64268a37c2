/*
 * Holds an activity name and a transition name as strings and turns them into a Play Services
 * ActivityTransition for a detection request. The switches accept "vehicle", "bicycle", "walking",
 * "running" and "still" for activity, and "enter" and "exit" for transition. Any other name maps
 * silently to walking or to exit. The two public fields are also what the logger writes into its
 * JSON.
 */
package com.garnoto.tile.location.activitytransition;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

public class TileActivityTransition {
    public final String activity;
    public final String transition;

    private static final String TAG = TileActivityTransition.class.getName();


    public TileActivityTransition(String activity, String transition) {
        this.activity = activity;
        this.transition = transition;
    }

    @Override public String toString() {
        return "TileActivityTransition{" +
                "activity=" + activity +
                ", transition=" + transition +
                '}';
    }

    /**
     * Both names are resolved before the builder runs, so an unknown name never reaches the
     * platform builder.
     */
    public ActivityTransition toPlatformTransition() {
        return new ActivityTransition.Builder()
                .setActivityType(toActivityType(activity))
                .setActivityTransition(toTransitionType(transition))
                .build();
    }

    /**
     * A null name throws NullPointerException, because switching on a String calls hashCode on it.
     */
    private int toActivityType(String name) {
        switch (name) {
            case "vehicle":
                return DetectedActivity.IN_VEHICLE;
            case "bicycle":
                return DetectedActivity.ON_BICYCLE;
            case "walking":
                return DetectedActivity.WALKING;
            case "running":
                return DetectedActivity.RUNNING;
            case "still":
                return DetectedActivity.STILL;
            default:
                // Unknown names, for example "driving", fall back to walking instead of failing.
                return DetectedActivity.WALKING;
        }
    }

    /**
     * An unknown name, for example "dwell", gives the same exit constant as "exit" itself; a null
     * name throws as in toActivityType.
     */
    private int toTransitionType(String name) {
        switch (name) {
            case "enter":
                return ActivityTransition.ACTIVITY_TRANSITION_ENTER;
            case "exit":
                return ActivityTransition.ACTIVITY_TRANSITION_EXIT;
            default:
                return ActivityTransition.ACTIVITY_TRANSITION_EXIT;
        }
    }
}
