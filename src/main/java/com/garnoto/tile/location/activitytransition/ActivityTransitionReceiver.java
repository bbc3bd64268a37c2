/*
 * Receives broadcasts from Play Services that carry detected activity transitions. Each platform
 * event is converted into the app's event type with a UTC timestamp, and the listeners hear about
 * it right away. After the loop, the whole batch goes to the remote logger once. inject fills the
 * three fields from the application component, and they stay null until it runs.
 */
package com.garnoto.tile.location.activitytransition;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.di.DaggerReceiver;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;

import java.util.ArrayList;
import java.util.List;

/** Receives detected transitions from Google Play Services. */
public class ActivityTransitionReceiver extends DaggerReceiver {

    private static final String TAG = ActivityTransitionReceiver.class.getName();

    ActivityTransitionListeners listeners;
    ActivityTransitionLogger logger;
    DateProvider dateProvider;

    @Override protected void inject() {
        TileApplication.getAppComponent().inject(this);
    }

    @Override protected boolean hasTransitionResult(Intent intent) {
        return ActivityTransitionResult.hasResult(intent);
    }

    @Override protected void handleTransitions(Context context, Intent intent) {
        // extractResult returns null when the intent holds no result, so this relies on
        // hasTransitionResult having been checked first.
        ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
        List<ActivityTransitionEvent> platformEvents = result.getTransitionEvents();
        List<TileActivityTransitionEvent> tileEvents = new ArrayList<>();
        for (ActivityTransitionEvent platformEvent : platformEvents) {
            TileActivityTransitionEvent tileEvent =
                    TileActivityTransitionEvent.fromPlatformEvent(platformEvent, dateProvider);
            tileEvents.add(tileEvent);
            // Listeners are told about each event as soon as it is converted, before the batch is
            // logged below.
            listeners.notifyTransition(tileEvent);
            MasterLog.v(TAG, tileEvent.toString());
        }

        // The logger gets all converted events together, including any whose activity or
        // transition came out as "unrecognized".
        logger.logDetection(tileEvents);
    }
}
