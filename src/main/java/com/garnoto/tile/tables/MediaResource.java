/*
 * Persists a media resource in media_resource_table: a uuid-keyed handle with a last-modified
 * timestamp. Its concrete files are MediaAsset rows that point back to it. ORMLite fills the
 * assets foreign collection from those rows. cachedAssets is a separate in-memory collection that
 * callers replace through setCachedMediaAsset, and toString reads only that collection.
 */
package com.garnoto.tile.tables;

import android.text.TextUtils;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.UniqueIdField;

import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "media_resource_table")
public class MediaResource implements UniqueIdField<String> {

    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String uuid;

    /**
     * ORMLite fills this from media_asset_table rows whose mediaResource column holds this uuid;
     * neither constructor sets it.
     */
    @ForeignCollectionField
    public ForeignCollection<MediaAsset> assets;

    @DatabaseField(canBeNull = false)
    public long last_modified_timestamp;

    public static final String ID = "id";
    public static final String ASSETS_MEDIA_RESOURCE_COLUMN_NAME = "assets_media_resource_column_name";

    /**
     * Not a table column; both constructors start it as an empty ArrayList, so it stays non-null
     * unless setCachedMediaAsset is given null.
     */
    public Collection<MediaAsset> cachedAssets;


    public MediaResource() {
        // ormlite
        cachedAssets = new ArrayList<>();
    }

    public MediaResource(String uuid, long last_modified_timestamp) {
        init(uuid, last_modified_timestamp);
    }

    private void init(String uuid, long last_modified_timestamp) {
        this.uuid = uuid;
        this.last_modified_timestamp = last_modified_timestamp;
        cachedAssets = new ArrayList<>();
    }

    @Override
    public String toString() {
        // Each asset's toString is joined with commas; a null collection prints NO ASSETS.
        return String.format("uuid=%s assets=%s last_modified_timestamp=%d",
                uuid,
                getCachedAssets() == null ? "NO ASSETS" : TextUtils.join(",", getCachedAssets()),
                last_modified_timestamp);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof MediaResource && uuid.equals(((MediaResource)obj).uuid);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }

    @Override
    public String getUniqueIdentifier() {
        return uuid;
    }

    public void setCachedMediaAsset(Collection<MediaAsset> assets) {
        // Stores the given reference and does not copy it, so later changes to the passed
        // collection show here.
        cachedAssets = assets;
    }

    public Collection<MediaAsset> getCachedAssets() {
        return cachedAssets;
    }
}
