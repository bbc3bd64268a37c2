/*
 * Builds DCS analytics events and hands each one to the injected DcsLogger. The four channel
 * helpers all go through logEvent(Channel, ...), which tags the event with the channel's log name
 * and merges in the caller's properties. The Bundle overloads create events with no channel tag
 * and copy the entries of an Android Bundle one by one.
 */
package com.garnoto.tile.analytics;

import android.os.Bundle;

import com.pelsaza.android.analytics.Channel;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.analytics.dcs.DcsLogger;
import com.pelsaza.utils.TileBundle;

public class RemoteLogging {

    public final DcsLogger logger;

    public RemoteLogging(DcsLogger logger) {
        this.logger = logger;
    }

    public final void logLocation(String name, TileBundle properties) {
        logEvent(Channel.LOCATION, name, properties);
    }

    public final void logGeofence(String name, TileBundle properties) {
        logEvent(Channel.GEOFENCE, name, properties);
    }

    public final void logActivation(String name, TileBundle properties) {
        logEvent(Channel.ACTIVATION, name, properties);
    }

    public final void logSubscription(String name, TileBundle properties) {
        logEvent(Channel.SUBSCRIPTION, name, properties);
    }

    public final void logEvent(Channel channel, String name, TileBundle properties) {
        // Each event starts from a fresh empty TileBundle, so properties never carry over between
        // calls.
        DcsEvent event = Dcs.INSTANCE.createEvent(name, "TileApp", "B", new TileBundle());
        event.getBundle().put("channel", channel.getLogName());
        // A null properties bundle gives an event that carries only the channel tag.
        if (properties != null) event.getBundle().putAll(properties);
        logger.log(event);
    }

    /**
     * An event on no channel, with no properties.
     */
    public final void logEvent(String name) {
        logEvent(name, (Bundle) null);
    }

    /**
     * An event on no channel; each entry of a non-null params bundle becomes a property.
     */
    public final void logEvent(String name, Bundle params) {
        DcsEvent event = Dcs.INSTANCE.createEvent(name, "TileApp", "B", new TileBundle());
        if (params != null) {
            // Values are read as plain Objects through Bundle.get and put on the event directly,
            // whereas the channel path merges entries into the event's bundle.
            for (String key : params.keySet()) {
                event.put(key, params.get(key));
            }
        }
        logger.log(event);
    }
}
