/*
 * Turns outcomes of activity transition detection into named remote analytics events. Requested
 * transitions and detected events are each serialized into a small JSON string, and the strings
 * are gathered into a string list inside a Bundle under the key "transition" or "events". Stop
 * events carry no bundle, and exceptions carry only their message. Event timestamps are rewritten
 * from milliseconds to seconds with three decimals.
 */
package com.garnoto.tile.location.activitytransition;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.garnoto.tile.analytics.RemoteLogging;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionLogger {

    /**
     * Divisor for the millisecond-to-second conversion in toSeconds.
     */
    private static final BigDecimal THOUSAND = BigDecimal.valueOf(1000);
    private final RemoteLogging remoteLogging;

    ActivityTransitionLogger(RemoteLogging remoteLogging) {
        this.remoteLogging = remoteLogging;
    }

    public void logStart(TileActivityTransition... transitions) {
        Bundle bundle = transitionsBundle(transitions);
        remoteLogging.logEvent("start", bundle);
    }

    public void logStartFailure(TileActivityTransition... transitions) {
        Bundle bundle = transitionsBundle(transitions);
        remoteLogging.logEvent("start_failure", bundle);
    }

    public void logStop() {
        // Stop outcomes have no details, so a null bundle is passed rather than an empty one.
        remoteLogging.logEvent("stop", null);
    }

    public void logStopFailure() {
        remoteLogging.logEvent("stop_failure", null);
    }

    public void logDetection(List<TileActivityTransitionEvent> events) {
        Bundle bundle = eventsBundle(events);
        remoteLogging.logEvent("detection", bundle);
    }

    public void logException(String localizedMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("exception", localizedMessage);
        remoteLogging.logEvent("exception", bundle);
    }

    /**
     * Start and its failure share this layout: one JSON string per requested transition, in
     * argument order, under the key "transition".
     */
    private Bundle transitionsBundle(TileActivityTransition... transitions) {
        Bundle bundle;
        ArrayList<String> transitionJsons = new ArrayList<>();
        for (TileActivityTransition transition : transitions) {
            transitionJsons.add(transitionToJson(transition));
        }
        bundle = new Bundle();
        bundle.putStringArrayList("transition", transitionJsons);
        return bundle;
    }

    private String transitionToJson(TileActivityTransition transition) {
        JsonObject json = new JsonObject();
        json.addProperty("activity", transition.activity);
        json.addProperty("transition", transition.transition);
        return json.toString();
    }

    private Bundle eventsBundle(List<TileActivityTransitionEvent> events) {
        Bundle bundle = new Bundle();
        ArrayList<String> eventJsons = new ArrayList<>();
        for (TileActivityTransitionEvent event : events) {
            eventJsons.add(eventToJson(event));
        }
        // An empty event list still produces the "events" key, holding an empty list.
        bundle.putStringArrayList("events", eventJsons);
        return bundle;
    }

    private String eventToJson(TileActivityTransitionEvent event) {
        JsonObject json = new JsonObject();
        // The BigDecimal is added as a number, so the JSON holds, for example, 1234.567 rather
        // than a quoted string.
        json.addProperty("timestamp", toSeconds(event.timestamp));
        json.addProperty("activity", event.activity);
        json.addProperty("transition", event.transition);
        return json.toString();
    }

    /**
     * Dividing a long by 1000 always fits exactly in three decimals, so RoundingMode.UNNECESSARY
     * never throws here; for example 1234567 ms becomes 1234.567 and 0 becomes 0.000.
     */
    private BigDecimal toSeconds(long ms) {
        return new BigDecimal(ms).divide(THOUSAND, 3, RoundingMode.UNNECESSARY);
    }
}
