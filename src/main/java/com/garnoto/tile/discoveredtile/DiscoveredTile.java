/*
 * A database row describing a tile that has been seen, keyed by MAC address with a unique tile
 * UUID. It also carries authentication values, battery level, diagnostic data and a foreign link
 * to a ScannedTile row. Its three value constructors share init for the identifying fields and
 * differ in what else they set: the scanned-tile one takes the authentication flag, the diagnostic
 * one always sets it true, and the battery one always sets it false. Equality, hash code and the
 * unique identifier all use only the MAC address.
 */
package com.garnoto.tile.discoveredtile;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.UniqueIdField;
import com.garnoto.tile.tables.ScannedTile;

@Keep
@DatabaseTable(tableName = "discovered_tiles_table")
public class DiscoveredTile implements UniqueIdField<String> {

    /**
     * Primary key. equals and hashCode dereference it, so it must be non-null before a record is
     * compared or put in a hash set.
     */
    @DatabaseField(id = true) public String macAddress;
    /**
     * The unique constraint means two rows with the same UUID under different MACs cannot both be
     * stored.
     */
    @DatabaseField(unique = true) public String tileUuid;
    @DatabaseField public long lastModifiedTimestamp;
    @DatabaseField public boolean hasAuthentication;
    @DatabaseField public boolean hasBeenValidated;
    @DatabaseField public String randA;
    @DatabaseField public String randT;
    @DatabaseField public String sresT;
    @DatabaseField public String authTimestamp;
    @DatabaseField public int batteryLevel;
    @DatabaseField public String diagUuid;
    @DatabaseField public String diagData;
    @DatabaseField public String diagLastModifiedTimestamp;
    /**
     * As a foreign field, only the ScannedTile's id is read from this row.
     * DiscoveredTileDataSource refreshes it after the first load to fill in the rest.
     */
    @DatabaseField(foreign = true) public ScannedTile scanned_tile;

    /**
     * No-argument constructor that ORMLite uses to create instances when reading rows. Every field
     * starts at its default.
     */
    public DiscoveredTile() {
    }

    public DiscoveredTile(String macAddress, String tileUuid, long lastModifiedTimestamp, boolean hasAuthentication, ScannedTile scanned_tile) {
        init(macAddress, tileUuid, lastModifiedTimestamp, hasAuthentication);
        this.scanned_tile = scanned_tile;
    }

    /**
     * Diagnostic constructor. It always marks hasAuthentication true and leaves scanned_tile and
     * batteryLevel unset.
     */
    public DiscoveredTile(String macAddress, String tileUuid, long lastModifiedTimestamp, String diagData, String diagLastModifiedTimestamp, String diagUuid) {
        init(macAddress, tileUuid, lastModifiedTimestamp, true);
        this.diagData = diagData;
        this.diagLastModifiedTimestamp = diagLastModifiedTimestamp;
        this.diagUuid = diagUuid;
    }

    /**
     * Battery-only constructor. It marks hasAuthentication false and leaves scanned_tile null.
     */
    public DiscoveredTile(String macAddress, String tileUuid, long lastModifiedTimestamp, int batteryLevel) {
        init(macAddress, tileUuid, lastModifiedTimestamp, false);
        this.batteryLevel = batteryLevel;
    }

    /**
     * Sets only the four identifying fields shared by every value constructor. Validation, rand
     * and sres values, and the auth timestamp are never set by any constructor.
     */
    private void init(String macAddress, String tileUuid, long lastModifiedTimestamp, boolean hasAuthentication) {
        this.macAddress = macAddress;
        this.tileUuid = tileUuid;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.hasAuthentication = hasAuthentication;
    }

    @Override
    public String toString() {
        return "macAddress=" + macAddress
                + " tileUuid=" + tileUuid
                + " last_modified_timestamp=" + lastModifiedTimestamp
                + " hasAuthentication=" + hasAuthentication
                + " hasBeenValidated=" + hasBeenValidated
                + " randA=" + randA
                + " randT=" + randT
                + " sresT=" + sresT
                + " authTimestamp=" + authTimestamp
                + " doesNeedAuth=" + hasAuthentication
                + " batteryLevel=" + batteryLevel
                + " diagnostic=" + diagData
                + " lastModifiedDiagTimestamp=" + diagLastModifiedTimestamp
                + "scanned_tile=" + (scanned_tile == null? "null": scanned_tile.toString());
    }

    @Override
    public boolean equals(Object o) {
        // Two records with the same MAC are equal even if their UUIDs or timestamps differ. A null
        // argument fails the instanceof test.
        return o != null && o instanceof DiscoveredTile
                && this.macAddress.equals(((DiscoveredTile)o).macAddress);
    }

    @Override
    public int hashCode() {
        return macAddress.hashCode();
    }

    @Override
    public String getUniqueIdentifier() {
        return macAddress;
    }
}
