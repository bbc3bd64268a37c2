/*
 * ORMLite row type for one media asset in media_asset_table, also exposed through the MediaAsset
 * and UniqueIdField interfaces. The uuid column is the primary key, and equals, hashCode and
 * getUniqueIdentifier all use it, so two instances with the same uuid count as the same asset
 * whatever their other fields hold. Each asset points to its owning OrmLiteMediaResource through a
 * foreign column. The platform and content type strings feed small classification checks.
 */
package com.garnoto.tile.productcatalog.data;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelsaza.android.data.table.MediaAsset;
import com.pelsaza.android.data.table.UniqueIdField;

@Deprecated
@Keep
@DatabaseTable(tableName = "media_asset_table")
public class OrmLiteMediaAsset implements UniqueIdField<String>, MediaAsset {

    public static final String ID = "id";

    @DatabaseField(canBeNull = false,id = true,columnName = ID)
    public String uuid;

    @DatabaseField(canBeNull = false)
    public String content_type;

    @DatabaseField(canBeNull = false, dataType = DataType.SERIALIZABLE)
    public String url;

    @DatabaseField
    public long width;

    @DatabaseField
    public long height;

    @DatabaseField
    public Density density;

    @DatabaseField
    public String aspectRatio;

    @DatabaseField
    public String glyph;

    @DatabaseField
    public String platform;

    /**
     * Stored as the resource's id; foreignAutoRefresh makes ORMLite load the full resource row
     * whenever an asset is read, rather than leaving only the id set.
     */
    @DatabaseField (foreign = true, foreignAutoRefresh = true)
    public OrmLiteMediaResource mediaResource;

    /**
     * ORMLite needs a no-arg constructor to create the objects it fills from rows it reads.
     */
    public OrmLiteMediaAsset() {}

    public OrmLiteMediaAsset(String uuid, String content_type, String url, long width, long height,
                             Density density, String aspectRatio, String glyph, OrmLiteMediaResource mediaResource, String platform) {
        init(uuid, content_type, url, width, height, density, aspectRatio, glyph, mediaResource, platform);
    }

    private void init(String uuid, String content_type, String url, long width, long height,
                      Density density, String aspectRatio, String glyph, OrmLiteMediaResource mediaResource, String platform) {
        this.uuid = uuid;
        this.content_type = content_type;
        this.url = url;
        this.width = width;
        this.height = height;
        this.density = density;
        this.aspectRatio = aspectRatio;
        this.glyph = glyph;
        this.mediaResource = mediaResource;
        this.platform = platform;
    }

    @Override
    public String toString() {
        return String.format(
                "uuid=%s content_type=%s url=%s width=%d height=%d density=%s aspectRatio=%s glyph=%s platform=%s"
                , uuid, content_type, url, width, height, density, aspectRatio, glyph, platform);
    }

    /**
     * Identity is the uuid alone, and uuid must be non-null before equals or hashCode is called,
     * or they throw NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof OrmLiteMediaAsset && uuid.equals(((OrmLiteMediaAsset) o).uuid);

    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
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
    public String getContentType() {
        return content_type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public long getWidth() {
        return width;
    }

    @Override
    public long getHeight() {
        return height;
    }

    @Override
    public Density getDensity() {
        return density;
    }

    @Override
    public String getAspectRatio() {
        return aspectRatio;
    }

    public String getGlyph() {
        return glyph;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public boolean isAndroidPlatform() {
        // Case-insensitive match, so "Android" and "ANDROID" both count; a null platform gives
        // false rather than throwing.
        return "android".equalsIgnoreCase(platform);
    }

    @Override
    public boolean isIosPlatform() {
        return "ios".equalsIgnoreCase(platform);
    }

    @Override
    public boolean isImageType() {
        // Substring test on the content type, so "image/png" and "image/jpeg" both count as
        // images; content_type must be non-null here.
        return content_type.contains("image");
    }
}
