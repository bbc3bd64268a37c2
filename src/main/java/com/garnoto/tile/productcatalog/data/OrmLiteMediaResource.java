/*
 * ORMLite row type for a media resource in media_resource_table, keyed by uuid and carrying a
 * last-modified timestamp. Its assets live in two places: the assets foreign collection, which
 * ORMLite fills from asset rows that point back to this resource, and cachedAssets, an in-memory
 * list that getAssets returns. The cache is filled only by setCachedMediaAsset, so callers must
 * copy assets into it before reading them through the MediaResource interface.
 */
package com.garnoto.tile.productcatalog.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelsaza.android.data.table.MediaAsset;
import com.pelsaza.android.data.table.MediaResource;
import com.pelsaza.android.data.table.UniqueIdField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

@Deprecated
@Keep
@DatabaseTable(tableName = "media_resource_table")
public class OrmLiteMediaResource implements UniqueIdField<String>, MediaResource {

    public static final String ASSETS_MEDIA_RESOURCE_COLUMN_NAME = "assets_media_resource_column_name";
    public static final String ID = "id";

    /**
     * A single shared instance with an empty uuid and a zero timestamp; because it is one object,
     * any change to its cache is seen by every holder.
     */
    public static final OrmLiteMediaResource EMPTY_MEDIA_RESOURCE = new OrmLiteMediaResource("", 0);

    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String uuid;

    @DatabaseField(canBeNull = false)
    public long last_modified_timestamp;

    @ForeignCollectionField
    public ForeignCollection<OrmLiteMediaAsset> assets;

    //In-memory cache of the assets; not a database column
    public Collection<MediaAsset> cachedAssets = new ArrayList<>();

    public OrmLiteMediaResource() {}

    public OrmLiteMediaResource(String uuid, long last_modified_timestamp) {
        init(uuid, last_modified_timestamp);
    }

    private void init(String uuid, long last_modified_timestamp) {
        this.uuid = uuid;
        this.last_modified_timestamp = last_modified_timestamp;
        this.cachedAssets = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrmLiteMediaResource && uuid.equals(((OrmLiteMediaResource)o).uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    @Override
    public String getUniqueIdentifier() {
        return uuid;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getLastModifiedTimestamp() {
        return last_modified_timestamp;
    }

    @Override
    public Collection<MediaAsset> getAssets() {
        return cachedAssets;
    }

    //Replaces the contents of the in-memory asset cache
    public void setCachedMediaAsset(Collection<OrmLiteMediaAsset> assets) {
        // Clears and then copies, so a list returned earlier by getAssets stays the same object
        // and sees the new contents.
        this.cachedAssets.clear();
        this.cachedAssets.addAll(assets);
    }

    @Override
    public String toString() {
        return String.format(
                "uuid=%s assets=%s last_modified_timestamp=%d", uuid
                , cachedAssets == null ? "NO ASSETS" : TextUtils.join(",", cachedAssets)
                , last_modified_timestamp);
    }
}
