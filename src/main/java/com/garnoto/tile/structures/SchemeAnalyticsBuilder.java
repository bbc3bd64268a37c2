/*
 * Builds the outer JSON of an analytics event: schema, name, version, type, priority, and the
 * context and payload objects taken from other builders through getJson(). Each setter returns
 * this so calls can be chained.
 */
package com.garnoto.tile.structures;

import org.json.JSONException;

public class SchemeAnalyticsBuilder extends AnalyticsBuilder {

    public SchemeAnalyticsBuilder setSchema(String scheme) throws JSONException {
        analyticsJson.put("schema", scheme);
        return this;
    }

    public SchemeAnalyticsBuilder setNameVersionType(String version, String context, String type)
            throws JSONException {
        analyticsJson.put("name", context);
        analyticsJson.put("version", version);
        analyticsJson.put("type", "BLE");
        analyticsJson.put("sub_type", "AndroidTileApp");
        analyticsJson.put("type", type);
        return this;
    }

    public SchemeAnalyticsBuilder setPriority(String priority) throws JSONException {
        // A null priority is stored as an empty string, so the key is still present.
        analyticsJson.put("priority", priority == null ? "" : priority);
        return this;
    }

    public SchemeAnalyticsBuilder setContext(ContextAnalyticsBuilder context) throws JSONException {
        // context must not be null, because getJson() is called on it.
        analyticsJson.put("context", context.getJson());
        return this;
    }

    public SchemeAnalyticsBuilder setPayload(PayloadAnalyticsBuilder payload) throws JSONException {
        // A null payload leaves the "payload" key out.
        if (payload != null) {
            analyticsJson.put("payload", payload.getJson());
        }
        return this;
    }
}
