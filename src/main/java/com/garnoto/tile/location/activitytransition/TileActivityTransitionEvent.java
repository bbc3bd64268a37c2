/*
 * Represents one detected transition as the app's activity and transition names plus a UTC time in
 * milliseconds. fromPlatformEvent converts a Play Services event: it maps the numeric types back
 * to the same names TileActivityTransition accepts and moves the event's elapsed-realtime stamp
 * onto the UTC clock using two readings from DateProvider. Types it cannot name become
 * "unrecognized" and are written to the debug log rather than rejected.
 */
package com.garnoto.tile.location.activitytransition;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.DetectedActivity;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;

public class TileActivityTransitionEvent extends TileActivityTransition {
    public final long timestamp;

    private static final String TAG = TileActivityTransitionEvent.class.getName();

    public static TileActivityTransitionEvent fromPlatformEvent(
            ActivityTransitionEvent platformEvent, DateProvider dateProvider) {
        // Both clock readings are taken back to back, so their offset stays stable. The formula
        // needs getCurrentTimeMillis to run on the same clock as getElapsedRealTimeNanos.
        long elapsedNowMs = dateProvider.getCurrentTimeMillis();
        long utcNowMs = dateProvider.getCurrentTimeMillisUtc();
        // The event's age is elapsed now minus the event's elapsed stamp, converted from
        // nanoseconds to milliseconds, and it is subtracted from UTC now. Example: utcNow 1000000,
        // elapsedNow 50000, event nanos 45000000000 give 45000 ms, an age of 5000 and an event
        // time of 995000.
        long utcEventMs = utcNowMs - (elapsedNowMs - (platformEvent.getElapsedRealTimeNanos() / 1000000));
        String activity = activityName(platformEvent);
        String transition = transitionName(platformEvent);
        return new TileActivityTransitionEvent(utcEventMs, activity, transition);
    }

    public TileActivityTransitionEvent(long timestamp, String activity, String transition) {
        super(activity, transition);
        this.timestamp = timestamp;
    }

    @Override public String toString() {
        return "TileActivityTransitionEvent{" +
                "timestamp=" + timestamp +
                ", activity=" + activity +
                ", transition=" + transition +
                '}';
    }

    /**
     * This is the reverse of TileActivityTransition.toActivityType for the five named activities;
     * any other type code yields "unrecognized", which toActivityType would later map to walking.
     */
    private static String activityName(ActivityTransitionEvent event) {
        switch (event.getActivityType()) {
            case DetectedActivity.IN_VEHICLE:
                return "vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "bicycle";
            case DetectedActivity.WALKING:
                return "walking";
            case DetectedActivity.RUNNING:
                return "running";
            case DetectedActivity.STILL:
                return "still";
            default:
                String message = "Unrecognized activity. type=" + event.getActivityType();
                MasterLog.v(TAG, message);
                return "unrecognized";
        }
    }

    /**
     * Only enter and exit are named; any other type code is logged and returns "unrecognized".
     */
    private static String transitionName(ActivityTransitionEvent event) {
        switch (event.getTransitionType()) {
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                return "enter";
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                return "exit";
            default:
                String message = "Unrecognized transition. type=" + event.getTransitionType();
                MasterLog.v(TAG, message);
                return "unrecognized";
        }
    }
}
