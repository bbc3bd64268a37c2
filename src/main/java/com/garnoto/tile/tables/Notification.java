/*
 * ORMLite entity for notification_table, keyed by uuid. Rows are built either by ORMLite through
 * the no-arg constructor and field access, or by the full constructor, which passes every argument
 * to init. equals compares all fourteen fields by content while hashCode uses only uuid. The two
 * stay consistent because equal notifications must share a uuid.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "notification_table")
public class Notification {
    @DatabaseField(id = true, unique = true)
    public String uuid;

    /**
     * Fields marked canBeNull = false, here and below, get a NOT NULL column in the schema ORMLite
     * generates; the unmarked ones are optional.
     */
    @DatabaseField(canBeNull = false)
    public String body;

    @DatabaseField(canBeNull = false)
    public Boolean read;

    @DatabaseField(canBeNull = false)
    public String type;

    @DatabaseField(canBeNull = false)
    public Long timestamp;

    @DatabaseField
    public String archetype_code;

    @DatabaseField
    public String state;

    @DatabaseField
    public String title;

    @DatabaseField
    public Float latitude;

    @DatabaseField
    public Float longitude;

    @DatabaseField
    public Float h_accuracy;

    @DatabaseField
    public Long last_seen_timestamp;

    @DatabaseField
    public String tile_uuid;

    @DatabaseField
    public String found_by_client_uuid;

    /**
     * Prints only the five required columns and leaves out the optional location and tile fields.
     */
    @Override
    public String toString() {
        return "uuid=" + uuid +
                " body=" + body +
                " type=" + type +
                " read=" + read +
                " timestamp=" + timestamp;
    }

    public Notification() {
        // ORMLite needs a no-arg constructor
    }

    /**
     * The location and last-seen arguments are primitives, so after autoboxing a notification
     * built here always has non-null latitude, longitude, h_accuracy and last_seen_timestamp.
     */
    public Notification(String id,
                        String body,
                        Boolean read,
                        String type,
                        Long timestamp,

                        String archetypeCode,
                        String state,
                        String title,

                        float latitude,
                        float longitude,
                        float hAccuracy,
                        long lastSeenTimestamp,
                        String tileUUID,
                        String foundByClientUUID) {
        init(id, body, read, type, timestamp, archetypeCode, state, title,
                latitude, longitude, hAccuracy, lastSeenTimestamp, tileUUID, foundByClientUUID);
    }

    private void init(String uuid,
                      String body,
                      Boolean read,
                      String type,
                      Long timestamp,

                      String archetypeCode,
                      String state,
                      String title,

                      float latitude,
                      float longitude,
                      float hAccuracy,
                      long lastSeenTimestamp,
                      String tileUUID,
                      String foundByClientUUID) {
        this.uuid = uuid;
        this.body = body;
        this.read = read;
        this.type = type;
        this.timestamp = timestamp;

        this.archetype_code = archetypeCode;
        this.state = state;
        this.title = title;

        this.latitude = latitude;
        this.longitude = longitude;
        this.h_accuracy = hAccuracy;
        this.last_seen_timestamp = lastSeenTimestamp;
        this.tile_uuid = tileUUID;
        this.found_by_client_uuid = foundByClientUUID;
    }

    /**
     * Matches the same class only, so an instance of a subclass is never equal to a Notification.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        Notification that = (Notification) o;

        return isContentNullOrEqual(uuid, that.uuid) &&
                isContentNullOrEqual(body, that.body) &&
                isContentNullOrEqual(read, that.read) &&
                isContentNullOrEqual(type, that.type) &&
                isContentNullOrEqual(timestamp, that.timestamp) &&

                isContentNullOrEqual(archetype_code, that.archetype_code) &&
                isContentNullOrEqual(state, that.state) &&
                isContentNullOrEqual(title, that.title) &&

                isContentNullOrEqual(latitude, that.latitude) &&
                isContentNullOrEqual(longitude, that.longitude) &&
                isContentNullOrEqual(h_accuracy, that.h_accuracy) &&
                isContentNullOrEqual(last_seen_timestamp, that.last_seen_timestamp) &&
                isContentNullOrEqual(tile_uuid, that.tile_uuid) &&
                isContentNullOrEqual(found_by_client_uuid, that.found_by_client_uuid);
    }

    /**
     * Null-safe comparison: two nulls match, and a null never matches a non-null. Otherwise the
     * first value's equals decides, so the Float fields follow Float.equals, where NaN equals NaN
     * but 0.0f and -0.0f differ.
     */
    private boolean isContentNullOrEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }

        return second != null && first.equals(second);
    }

    /**
     * Requires uuid to be set. A notification from the no-arg constructor with no uuid throws
     * NullPointerException here, for example when it is added to a HashSet.
     */
    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
