/*
 * Maps one scanned_tile_table row: a device MAC address as primary key and the service UUIDs it
 * advertised, stored as one serialized array. equals and hashCode both combine the address with
 * the array contents, so two scans of the same address with different UUID lists are not equal.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

@DatabaseTable(tableName = "scanned_tile_table")
public class ScannedTile {

    @DatabaseField(id = true, unique = true)
    public String macAddress;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public UUID[] serviceUuids;

    public ScannedTile() {

    }

    public ScannedTile(String macAddress, List<UUID> serviceUuids) {
        this.macAddress = macAddress;

        // A null list leaves serviceUuids null; Arrays.equals treats two null arrays as equal and
        // Arrays.hashCode gives 0 for null, so such tiles still compare by address.
        if (serviceUuids != null) {
            this.serviceUuids = serviceUuids.toArray(new UUID[serviceUuids.size()]);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ScannedTile)) {
            return false;
        }

        ScannedTile other = (ScannedTile) o;
        return macAddress.equals(other.macAddress) && Arrays.equals(serviceUuids, other.serviceUuids);
    }

    @Override
    public int hashCode() {
        // Hash the array contents so that equal tiles hash alike, as equals() compares contents
        return Objects.hash(macAddress, Arrays.hashCode(serviceUuids));
    }

    @Override
    public String toString() {
        return "ScannedTile{" +
                "macAddress='" + macAddress + '\'' +
                ", serviceUuids=" + Arrays.toString(serviceUuids) +
                '}';
    }
}
