/*
 * Persists a link row in media_mapping_table that joins one MediaResource to one MediaAsset, both
 * as required foreign keys. The constructor builds the key from the two uuids, so linking the same
 * pair again gives the same key. Equality and hashing follow that key.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.UniqueIdField;

@DatabaseTable(tableName = "media_mapping_table")
public class MediaMapping implements UniqueIdField<String> {

    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String id;

    @DatabaseField(canBeNull = false, foreign = true, columnName = MEDIA_RESOURCE_ID)
    public MediaResource media_resource;

    @DatabaseField(canBeNull = false, foreign = true, columnName = MEDIA_ASSET_ID)
    public MediaAsset media_asset;

    /**
     * Names of the two foreign-key columns, public so that queries can look up mappings by
     * resource or by asset.
     */
    public static final String MEDIA_RESOURCE_ID = "media_resource_id";
    public static final String MEDIA_ASSET_ID = "media_asset_id";

    public static final String ID = "id";

    public MediaMapping() {
        // ormlite
    }

    public MediaMapping(MediaResource mediaResource, MediaAsset mediaAsset) {
        init(mediaResource, mediaAsset);
    }

    private void init(MediaResource mediaResource, MediaAsset mediaAsset) {
        this.media_resource = mediaResource;
        this.media_asset = mediaAsset;
        // Both arguments must be non-null because their uuids are read here; for example, resource
        // "r1" and asset "a9" give the key "r1_a9".
        id = mediaResource.uuid + "_" + mediaAsset.uuid;
    }

    @Override
    public String toString() {
        return String.format("id=%s uuid_media_resource=%s uuid_media_asset=%s",
                id,
                media_resource.uuid,
                media_asset.uuid);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof MediaMapping && id.equals(((MediaMapping)obj).id);
    }

    @Override
    public String getUniqueIdentifier() {
        return id;
    }
}
