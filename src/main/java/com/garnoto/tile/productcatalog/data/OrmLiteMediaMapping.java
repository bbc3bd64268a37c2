/*
 * ORMLite row type that links one media resource to one media asset in media_mapping_table. Both
 * sides are stored as foreign id columns, and the row's own key is built from the two uuids, so
 * saving the same pair again targets the same row.
 */
package com.garnoto.tile.productcatalog.data;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelsaza.android.data.table.MediaAsset;
import com.pelsaza.android.data.table.MediaMapping;
import com.pelsaza.android.data.table.MediaResource;
import com.pelsaza.android.data.table.UniqueIdField;

@Deprecated
@Keep
@DatabaseTable(tableName = "media_mapping_table")
public class OrmLiteMediaMapping implements UniqueIdField<String>, MediaMapping {

    public static final String ID = "id";
    public static final String MEDIA_RESOURCE_ID = "media_resource_id";
    public static final String MEDIA_ASSET_ID = "media_asset_id";

    @DatabaseField(canBeNull = false ,id = true, columnName = ID)
    public String id;

    @DatabaseField(canBeNull = false, columnName = MEDIA_RESOURCE_ID, foreign = true)
    public OrmLiteMediaResource media_resource;

    @DatabaseField(canBeNull = false, columnName = MEDIA_ASSET_ID, foreign = true)
    public OrmLiteMediaAsset media_asset;

    /**
     * A mapping built this way has null fields until ORMLite or a caller sets them, and toString
     * throws until both foreign fields are set.
     */
    public OrmLiteMediaMapping() {}

    public OrmLiteMediaMapping(OrmLiteMediaResource mediaResource, OrmLiteMediaAsset mediaAsset) {
        init(mediaResource, mediaAsset);
    }

    private void init(OrmLiteMediaResource mediaResource, OrmLiteMediaAsset mediaAsset) {
        this.media_resource = mediaResource;
        this.media_asset = mediaAsset;
        // The key is the resource uuid, an underscore, then the asset uuid: resource "r1" with
        // asset "a7" gives "r1_a7". Both arguments must be non-null or this throws.
        this.id = mediaResource.getUuid() + "_" + mediaAsset.uuid;
    }

    @Override
    public String toString() {
        return String.format(
                "id=%s uuid_media_resource=%s uuid_media_asset=%s"
                , id, media_resource.uuid, media_asset.uuid);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the composite id, so two mappings for the same resource and
        // asset pair are equal.
        return o instanceof OrmLiteMediaMapping && id.equals(((OrmLiteMediaMapping) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public MediaResource getMediaResource() {
        return media_resource;
    }

    @Override
    public MediaAsset getMediaAsset() {
        return media_asset;
    }

    @Override
    public String getUniqueIdentifier() {
        return id;
    }
}
