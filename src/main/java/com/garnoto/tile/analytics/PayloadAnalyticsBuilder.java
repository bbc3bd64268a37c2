package com.garnoto.tile.analytics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes event fields into the inherited json. Each put replaces any earlier value under the same
 * key, and a null String removes the key rather than storing null.
 */
public class PayloadAnalyticsBuilder extends AnalyticsBuilder {
    public final void setTimestamp(long timestamp) throws JSONException {
        this.json.put("timestamp", timestamp);
    }

    public final void setId(String id) throws JSONException {
        this.json.put("id", id);
    }

    public final void setName(String name) throws JSONException {
        this.json.put("name", name);
    }

    /**
     * This also sets the timestamp, so a later setTimestamp call overwrites eventTimestampMs. Note
     * that oadImageIdentifier is stored under product_code.
     */
    public final void setTileDetails(String tileUuid, String firmwareVersion, String archetype, String oadImageIdentifier, String modelNumber, long eventTimestampMs) throws JSONException {
        setTimestamp(eventTimestampMs);
        JSONObject jsonObject = this.json;
        jsonObject.put("tile_id", tileUuid);
        jsonObject.put("firmware_version", firmwareVersion);
        jsonObject.put("archetype_code", archetype);
        jsonObject.put("product_code", oadImageIdentifier);
        jsonObject.put("model_id", modelNumber);
    }

    public final void setTileUuid(String tileUuid) throws JSONException {
        // The key is the label in lower snake case, as the snake-case helper of the DCS analytics
        // manager makes it (that manager is the copy left out).
        this.json.put("Tile UUID".toLowerCase(Locale.ROOT).replace(" ", "_"), tileUuid);
    }
}
