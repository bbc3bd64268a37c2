/*
 * Persists one concrete media file in media_asset_table: its content type, URL, pixel size, screen
 * density, aspect ratio, glyph and platform. Each asset is tied to the MediaResource it belongs
 * to. The uuid is the primary key and drives equality, hashing and the unique identifier. A nested
 * enum names the Android density buckets with their dpi values, and its SerializedName tags let
 * Gson read them from lowercase strings such as "xhdpi".
 */
package com.garnoto.tile.tables;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.UniqueIdField;

@DatabaseTable(tableName = "media_asset_table")
public class MediaAsset implements UniqueIdField<String> {

    @DatabaseField(canBeNull = false)
    public String content_type;

    @DatabaseField(canBeNull = false, dataType = DataType.SERIALIZABLE)
    public String url;

    @DatabaseField
    public long width;

    @DatabaseField
    public long height;

    /**
     * By default ORMLite stores an enum by its constant name, so the column holds XHDPI, while
     * Gson reads and writes the lowercase SerializedName.
     */
    @DatabaseField
    public Density density;

    @DatabaseField
    public String aspectRatio;

    @DatabaseField
    public String glyph;

    @DatabaseField
    public String platform;

    /**
     * foreignAutoRefresh makes ORMLite load the whole owning MediaResource when an asset is read,
     * not only its uuid. This field is also the link that MediaResource.assets collects on.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    public MediaResource mediaResource;

    /**
     * Stored in the column named "id". equals and hashCode call methods on it, so it must be set
     * before either is used.
     */
    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String uuid;

    public MediaAsset() {
        // ormlite
    }

    public MediaAsset(String uuid, String content_type, String url, long width, long height, Density density, String aspectRatio, String glyph, MediaResource mediaResource, String platform) {
        init(uuid, content_type, url, width, height, density, aspectRatio, glyph, mediaResource, platform);
    }

    private void init(String uuid, String content_type, String url, long width, long height, Density density, String aspectRatio, String glyph, MediaResource mediaResource, String platform) {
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
        // The %d specifiers fit the primitive long width and height; density prints its constant
        // name, or null when unset.
        return String.format("uuid=%s content_type=%s url=%s width=%d height=%d density=%s aspectRatio=%s glyph=%s platform=%s",
                uuid,
                content_type,
                url,
                width,
                height,
                density,
                aspectRatio,
                glyph,
                platform);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof MediaAsset && uuid.equals(((MediaAsset)obj).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    public static final String ID = "id";

    @Override
    public String getUniqueIdentifier() {
        return uuid;
    }

    /**
     * densityVal holds the dots-per-inch value; for example, XXHDPI is 480, three times MDPI's
     * 160.
     */
    public enum Density {

        @SerializedName("ldpi") LDPI(120),
        @SerializedName("mdpi") MDPI(160),
        @SerializedName("hdpi") HDPI(240),
        @SerializedName("xhdpi") XHDPI(320),
        @SerializedName("xxhdpi") XXHDPI(480),
        @SerializedName("xxxhdpi") XXXHDPI(640);

        public final int densityVal;

        Density(int densityVal) {
            this.densityVal = densityVal;
        }
    }
}
