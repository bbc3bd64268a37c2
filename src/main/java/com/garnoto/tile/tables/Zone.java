/*
 * Maps one zone_table row describing a circle, a latitude and longitude centre plus a radius, tied
 * to an entity by type and UUID. Implementing RadialArea exposes the centre and radius through
 * three getters that return the stored fields. The id is generated by the database, so a zone
 * built with the full constructor has id 0 until it is saved.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.utils.RadialArea;

@DatabaseTable(tableName = "zone_table")
public class Zone implements RadialArea {

    /**
     * generatedId: new objects hold 0 here, and ORMLite fills in the database-assigned value when
     * the row is created.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(canBeNull = false)
    public String entity_type;

    @DatabaseField(canBeNull = false)
    public String entity_uuid;

    /**
     * Coordinates and radius are floats, so they keep only about seven significant digits.
     */
    @DatabaseField
    public float latitude;

    @DatabaseField
    public float longitude;

    @DatabaseField
    public float radius;

    @DatabaseField
    public boolean high_precision;

    @DatabaseField
    public String zone_type;

    public Zone() {

    }

    public Zone(final String entity_type,
                final String entity_uuid,
                final float latitude,
                final float longitude,
                final float radius,
                final boolean high_precision,
                final String zone_type) {
        init(entity_type, entity_uuid, latitude, longitude, radius, high_precision, zone_type);
    }

    private void init(final String entity_type,
                      final String entity_uuid,
                      final float latitude,
                      final float longitude,
                      final float radius,
                      final boolean high_precision,
                      final String zone_type) {

        this.entity_type = entity_type;
        this.entity_uuid = entity_uuid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.high_precision = high_precision;
        this.zone_type = zone_type;
    }

    @Override
    public String toString() {
        // %f prints each float with six decimals; a latitude of 37.5 appears as 37.500000.
        return String.format("entity_type=%s entity_uuid=%s latitude=%f longtitude=%f radius=%f high_precision=%b zone_type=%s",
                entity_type,
                entity_uuid,
                latitude,
                longitude,
                radius,
                high_precision,
                zone_type);
    }

    @Override
    public float getLatitude() {
        return latitude;
    }

    @Override
    public float getLongitude() {
        return longitude;
    }

    @Override
    public float getRadius() {
        return radius;
    }
}
