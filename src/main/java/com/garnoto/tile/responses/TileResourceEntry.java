/*
 * Holds one tile's record from a response: identity, ownership, status flags, timestamps, a string
 * metadata map, and three nested records for last observed state, configuration and expected
 * firmware. Every type is plain public fields with no logic.
 */
package com.garnoto.tile.responses;

import java.util.HashMap;

public class TileResourceEntry {
    /**
     * The last observed reading: position with horizontal and vertical accuracy, motion, signal
     * strengths, battery level, and the observing client, all held as double or primitive values.
     */
    public static class LastTileStateEntry {
        public double advertised_rssi;
        public double altitude;
        public double battery_level;
        public double client_rssi;
        public String client_uuid;
        public double course;
        public double h_accuracy;
        public boolean has_authentication;
        public boolean is_lost;
        public double latitude;
        public double longitude;
        public boolean owned;
        public double speed;
        public String tile_uuid;
        public long timestamp;
        public double v_accuracy;
    }

    public static class TileConfiguration {
        public int fw10_advertising_interval;
    }

    public static class TileFirmware {
        public int expected_advertising_interval;
        public String expected_firmware_imagename;
        public long expected_firmware_publish_date;
        public String expected_firmware_urlprefix;
        public String expected_firmware_version;
        public int expected_ppm;
        public String expected_tdt_cmd_config;
        public long expiry_timestamp;
        public int security_level;
    }

    public long activation_timestamp;
    public String archetype;
    public String auth_key;
    /**
     * Stored as a String, while the other timestamps in this class are long values.
     */
    public String auth_timestamp;
    public String category;
    public TileConfiguration configuration;
    public TileFirmware firmware;
    public String firmware_version;
    public String image_url;
    public boolean is_dead;
    public boolean is_lost;
    public long last_modified_timestamp;
    public LastTileStateEntry last_tile_state;
    /**
     * lost and is_lost are separate fields with no code linking them, so each has to be read on
     * its own.
     */
    public boolean lost;
    /**
     * Maps string keys to string values; it is a concrete HashMap rather than a Map.
     */
    public HashMap<String, String> metadata;
    public String name;
    public String owner_user_uuid;
    public String product;
    public long registration_timestamp;
    public String renewal_status;
    public String status;
    public String thumbnailImage;
    public String tile_type;
    public String tile_uuid;
    public boolean visible;
}
