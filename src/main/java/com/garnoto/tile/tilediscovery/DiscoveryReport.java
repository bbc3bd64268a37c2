/*
 * Maps one row of discovery_report_table through ORMLite: a location fix, its accuracies, a
 * timestamp and a tile-state string, all stored as text.
 */
package com.garnoto.tile.tilediscovery;

import android.support.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@Keep @DatabaseTable(tableName = "discovery_report_table")
public class DiscoveryReport {
    @DatabaseField(generatedId = true) public int id;
    @DatabaseField public String latitude;
    @DatabaseField public String longitude;
    @DatabaseField public String altitude;
    @DatabaseField public String hAccuracy;
    @DatabaseField public String vAccuracy;
    @DatabaseField public String discoveredTileStates;
    @DatabaseField public String timestamp;

    /**
     * ORMLite needs this no-argument constructor to build objects from rows.
     */
    public DiscoveryReport() {

    }

    /**
     * String.valueOf turns each number to text, so lat 37.5 becomes "37.5" and timestamp 1000
     * becomes "1000"; discoveredTileStates is kept unchanged.
     */
    public DiscoveryReport(double lat, double lng, double alt, double hAccuracy, double vAccuracy,
                           long timestamp, String discoveredTileStates) {
        this.latitude = String.valueOf(lat);
        this.longitude = String.valueOf(lng);
        this.altitude = String.valueOf(alt);
        this.hAccuracy = String.valueOf(hAccuracy);
        this.vAccuracy = String.valueOf(vAccuracy);
        this.discoveredTileStates = discoveredTileStates;
        this.timestamp = String.valueOf(timestamp);
    }
}
