/*
 * Base holder for a JSON object that subclasses fill and that callers read back or serialize.
 */
package com.garnoto.tile.structures;

import org.json.JSONObject;

public class AnalyticsBuilder {
    JSONObject analyticsJson = new JSONObject();

    public JSONObject getJson(){
        return analyticsJson;
    }

    public String toJsonString() {
        return analyticsJson.toString();
    }
}
