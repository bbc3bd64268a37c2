/*
 * ORMLite entity for rows of trusted_place_table. Each row is a place tied to a user, with an
 * address, a label, a type and a circular area given by a centre and a radius. The same area is
 * exposed through RadialArea, which narrows the stored double coordinates to float.
 */
package com.garnoto.tile.keysmartalert.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.utils.RadialArea;

@DatabaseTable(tableName = "trusted_place_table")
public class TrustedPlace implements RadialArea {

    /**
     * Primary key column: ORMLite uses this value to look up, update and delete the row.
     */
    @DatabaseField(id = true, unique = true)
    public String placeUuid;
    @DatabaseField
    public String userUuid;
    @DatabaseField
    public String address;
    @DatabaseField
    public String label;
    /**
     * Typed with the TrustedPlaceType marker, and the string constants below are the declared
     * values for it. Nothing in this class checks the value.
     */
    @DatabaseField
    @TrustedPlaceType
    public String type;
    @DatabaseField
    public double latitude;
    @DatabaseField
    public double longitude;
    @DatabaseField
    public float radius;
    @SuppressWarnings("unused")
    public static final String HOME = "HOME";
    @SuppressWarnings("unused")
    public static final String SCHOOL = "SCHOOL";
    @SuppressWarnings("unused")
    public static final String WORK = "WORK";
    @SuppressWarnings("unused")
    public static final String OTHER = "OTHER";

    /**
     * ORMLite builds objects through this no-argument constructor when it reads rows.
     */
    public TrustedPlace() {
    }

    public TrustedPlace(String placeUuid, String userUuid, String address, String label, @TrustedPlaceType String type, double latitude, double longitude, float radius) {
        this.placeUuid = placeUuid;
        this.userUuid = userUuid;
        this.address = address;
        this.label = label;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    /**
     * Marker annotation with no members. It labels type values but adds no check at compile time
     * or run time.
     */
    public @interface TrustedPlaceType {
    }

    @Override
    public float getLatitude() {
        // Narrowing double to float keeps about seven significant digits. For example, a latitude
        // of 37.7749295 comes back as roughly 37.77493.
        return (float) latitude;
    }

    @Override
    public float getLongitude() {
        return (float) longitude;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return "TrustedPlace{" +
                "placeUuid='" + placeUuid + '\'' +
                ", userUuid='" + userUuid + '\'' +
                ", address='" + address + '\'' +
                ", label='" + label + '\'' +
                ", type='" + type + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                '}';
    }
}
