/*
 * Maps one song_table row: an integer id as primary key, a name, and two required foreign
 * references to MediaAsset rows. The full constructor passes its arguments to init, and equals,
 * hashCode and getUniqueIdentifier all use id alone.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.UniqueIdField;

@DatabaseTable(tableName = "song_table")
public class Song implements UniqueIdField<Integer> {

    public final static String ID = "id";

    @DatabaseField(canBeNull = false, id = true, columnName = ID)
    public int id;

    @DatabaseField(canBeNull = false)
    public String name;

    /**
     * Both asset columns are non-null foreign keys, so a Song can only be inserted with both
     * assets set; this table stores just their ids.
     */
    @DatabaseField(canBeNull = false, foreign = true)
    public MediaAsset fw_asset;

    @DatabaseField(canBeNull = false, foreign = true)
    public MediaAsset audio_asset;

    public Song() {

    }

    public Song(final int id,
                final String name,
                final MediaAsset fw_asset,
                final MediaAsset audio_asset) {
        init(id, name, fw_asset, audio_asset);
    }

    private void init(final int id,
                      final String name,
                      final MediaAsset fw_asset,
                      final MediaAsset audio_asset) {
        this.id = id;
        this.name = name;
        this.fw_asset = fw_asset;
        this.audio_asset = audio_asset;
    }

    @Override
    public String toString() {
        return String.format("id=%s name=%s fw_asset=%s audio_asset=%s", id, name, fw_asset, audio_asset);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof Song && id == ((Song) o).id;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, matching equals, which compares only id.
        return id;
    }

    @Override
    public Integer getUniqueIdentifier() {
        return id;
    }
}
