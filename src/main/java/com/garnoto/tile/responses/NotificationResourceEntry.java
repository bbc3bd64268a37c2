/*
 * Holds a notification response: a badge count and an array of Notification records, whose
 * snake_case public fields carry no logic.
 */
package com.garnoto.tile.responses;

public class NotificationResourceEntry {
    public static class Notification {
        public String archetype_code;
        public String body;
        public String found_by_client_uuid;
        /**
         * Accuracy and coordinates are float here, while TileResourceEntry stores the same kinds
         * of values as double.
         */
        public float h_accuracy;
        public long last_seen_timestamp;
        public float latitude;
        public float longitude;
        public boolean read;
        public String state;
        public String tile_uuid;
        public long timestamp;
        public String title;
        public String type;
        public String uuid;
    }

    public int badge;
    public Notification[] notifications;

    public NotificationResourceEntry() {
    }
}
