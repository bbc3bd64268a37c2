package com.garnoto.tile.keysmartalert;

import com.google.gson.annotations.SerializedName;
import com.garnoto.tile.notificationcenter.api.PostClientTemplatedNotificationEndpoint;

/**
 * Payload for a client templated notification about smart alert feedback. The constructor sets the
 * inherited templateName and fills the final fields once. Those fields hold the alert identifier,
 * the tile's UUID, name and archetype code, a last known position with its accuracy, and two
 * timestamps. Gson's SerializedName annotations fix the JSON keys.
 */
public class SmartAlertFeedbackNotification extends PostClientTemplatedNotificationEndpoint.ClientTemplatedNotification {

    @SerializedName("smart_alert_identifier")
    private final String smartAlertIdentifier;

    /**
     * It has no SerializedName, so Gson writes it under its field name, timestamp, given the
     * default naming policy.
     */
    private final long timestamp;

    @SerializedName("tile_uuid")
    private final String tileUuid;

    @SerializedName("tile_name")
    private final String tileName;

    @SerializedName("archetype_code")
    private final String archetype;

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    /**
     * Holds the constructor's horizontalAccuracy and is sent under h_accuracy.
     */
    @SerializedName("h_accuracy")
    private final float radius;

    @SerializedName("last_seen_timestamp")
    private final long lastSeenTimestamp;

    public SmartAlertFeedbackNotification(long timestamp,
                                          String tileUuid,
                                          String smartAlertIdentifier,
                                          String tileName,
                                          String archetypeCode,
                                          double latitude,
                                          double longitude,
                                          float horizontalAccuracy,
                                          long lastSeenTimestamp) {
        templateName = "ELASTIC_TETHERING_FEEDBACK_PROMPT";
        this.timestamp = timestamp;
        this.tileUuid = tileUuid;
        this.radius = horizontalAccuracy;
        this.tileName = tileName;
        this.archetype = archetypeCode;
        this.smartAlertIdentifier = smartAlertIdentifier;
        this.latitude = latitude;
        this.longitude = longitude;
        this.lastSeenTimestamp = lastSeenTimestamp;
    }
}
