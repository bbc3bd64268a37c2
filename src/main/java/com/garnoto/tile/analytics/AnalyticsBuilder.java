/*
 * Holds one JSONObject per instance, which subclasses fill in place.
 */
package com.garnoto.tile.analytics;

import org.json.JSONObject;

public class AnalyticsBuilder {
    public final JSONObject json = new JSONObject();
}
