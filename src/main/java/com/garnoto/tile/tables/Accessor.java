/*
 * Maps one row of subscriber_table to an object that pairs an email with a tile. The row's key is
 * a string built from the tile id and the email. The no-argument constructor lets ORMLite create
 * objects when loading rows, and equality and hashing compare only that key.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.tiles.UserTile;

@DatabaseTable(tableName = "subscriber_table")
public class Accessor {

    /**
     * Column name of tileUuid, public so that queries can filter rows by tile.
     */
    public static final String TILE_ID = "tile_id";

    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    public String email;

    @DatabaseField(foreign = true)
    public UserTile userTile;

    @DatabaseField(columnName = TILE_ID)
    public String tileUuid;

    public Accessor() {
        // ormlite
    }

    public Accessor(String tileId, String email) {
        // Joins the two values with no separator; for example, tile id "t1" and email "a@b" give
        // the key "t1a@b".
        this.id = generateId(tileId, email);
        this.tileUuid = tileId;
        this.email = email;
    }

    private String generateId(String tileId, String email) {
        return tileId + email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Accessor)) return false;
        Accessor member = (Accessor) other;
        return id.equals(member.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

}
