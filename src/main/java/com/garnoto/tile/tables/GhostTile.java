/*
 * ORMLite entity for ghost_tile_table, mapping a tile UUID to a display name, description and
 * thumbnail URL. Its public fields are filled either by ORMLite through the no-arg constructor or
 * by the four-argument constructor.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Holds a mapping of ghost tile UUID to tile name, description and thumbUrl.
 */
@DatabaseTable(tableName = "ghost_tile_table")
public class GhostTile {
    /**
     * Primary key, so ORMLite treats two rows with the same UUID as one record.
     */
    @DatabaseField(id = true, unique = true)
    public String tileUuid;

    @DatabaseField
    public String name;

    @DatabaseField
    public String description;

    @DatabaseField
    public String thumbUrl;

    public GhostTile() {
        // ORMLite needs a no-arg constructor
    }

    public GhostTile(String tileUuid, String name, String description, String thumbUrl) {
        this.tileUuid = tileUuid;
        this.name = name;
        this.description = description;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String toString() {
        return "tileUuid=" + tileUuid +
                " name=" + name +
                " description=" + description +
                " thumbUrl=" + thumbUrl;
    }
}
