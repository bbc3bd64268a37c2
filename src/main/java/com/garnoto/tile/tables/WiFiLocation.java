/*
 * ORMLite entity for wifi_location_table that holds one position fix per Wi-Fi identifier, with
 * horizontal and vertical accuracy and a timestamp.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Location recorded for a Wi-Fi access point.
 */
@DatabaseTable(tableName = "wifi_location_table")
public class WiFiLocation {
    /**
     * Primary key. The coordinate and time columns are primitives, so on a row built by the no-arg
     * constructor they read as 0 until set.
     */
    @DatabaseField(id = true, unique = true)
    public String wiFiId;

    @DatabaseField
    public double latitude;

    @DatabaseField
    public double longitude;

    @DatabaseField
    public double hAccuracy;

    @DatabaseField
    public double vAccuracy;

    @DatabaseField
    public long timestamp;

    public WiFiLocation() {
        // ORMLite needs a no-arg constructor
    }

    public WiFiLocation(String wiFiId, double latitude, double longitude, double hAccuracy, double vAccuracy, long timestamp) {
        this.wiFiId = wiFiId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hAccuracy = hAccuracy;
        this.vAccuracy = vAccuracy;
        this.timestamp = timestamp;
    }
}
