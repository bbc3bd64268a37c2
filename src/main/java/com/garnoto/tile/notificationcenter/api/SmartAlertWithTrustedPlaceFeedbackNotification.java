package com.garnoto.tile.notificationcenter.api;

import com.google.gson.annotations.SerializedName;

/**
 * The user's feedback on a smart alert at a trusted place, sent back on its template. The job
 * that sends it reads it from its extras as JSON. Gson writes each field under its SerializedName,
 * and timestamp, which has none, under its field name. Built by SmartAlertFeedbackNotification.
 */
public class SmartAlertWithTrustedPlaceFeedbackNotification extends ClientTemplatedNotification {

    @SerializedName("smart_alert_identifier")
    private final String smartAlertIdentifier;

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
     * The place's radius, sent as h_accuracy.
     */
    @SerializedName("h_accuracy")
    private final float radius;

    @SerializedName("last_seen_timestamp")
    private final long lastSeenTimestamp;

    @SerializedName("trusted_place_id")
    private final String trustedPlaceId;

    @SerializedName("trusted_place_name")
    private final String trustedPlaceName;

    SmartAlertWithTrustedPlaceFeedbackNotification(String templateName,
                                                   long timestamp,
                                                   String tileUuid,
                                                   String tileName,
                                                   String archetypeCode,
                                                   String smartAlertIdentifier,
                                                   double latitude,
                                                   double longitude,
                                                   float radius,
                                                   long lastSeenTimestamp,
                                                   String trustedPlaceId,
                                                   String trustedPlaceName) {
        this.templateName = templateName;
        this.timestamp = timestamp;
        this.tileUuid = tileUuid;
        this.tileName = tileName;
        this.archetype = archetypeCode;
        this.smartAlertIdentifier = smartAlertIdentifier;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.lastSeenTimestamp = lastSeenTimestamp;
        this.trustedPlaceId = trustedPlaceId;
        this.trustedPlaceName = trustedPlaceName;
    }
}
