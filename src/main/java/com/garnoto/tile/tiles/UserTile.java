/*
 * Persists one tile row in user_tile_table through ORMLite, keyed by tileUuid, with public
 * annotated fields that the library reads and writes. The full constructor fills those fields,
 * sets defaults for mode and owner, and attaches an empty subscribers collection through the
 * helper's DAO. Alongside the stored columns it keeps cachedSubscribers, an in-memory set of
 * Accessor objects that is not a column and is managed by its own add, remove, reset and get
 * methods. ReverseRingManager reads and writes its reverseRingEnabled flag.
 */
package com.garnoto.tile.tiles;

import androidx.annotation.Keep;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.database.UniqueIdField;
import com.garnoto.tile.tables.Accessor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class to describe a complete tile.
 */
@DatabaseTable(tableName = ("user_tile_table"))
@Keep
public class UserTile implements UniqueIdField<String> {

    /**
     * No-argument constructor that ORMLite uses to instantiate rows; only the subscriber cache is
     * set here, and column values are filled in when a row is loaded.
     */
    public UserTile() {
        super();
        this.cachedSubscribers = new HashSet<>();
    }

    /**
     * helper must be non-null, since its DAO is used at the end of construction; owner and mode
     * are fixed by this constructor rather than taken from the parameters.
     */
    public UserTile(String tileUuid, String name, String imageUrl, String thumbUrl,
                    String category, double latitude, double longitude,
                    double hAccuracy, double vAccuracy, double bearing, double altitude, double speed, long locationTimeStamp,
                    long activationTimestamp, long lastModifiedTimestamp, String authKey, boolean isLost,
                    int tileConfigFW10AdvertisingInterval, String status, String renewalStatus, String tileType,
                    boolean visible, boolean isDead, String firmwareVersion,
                    int expectedPpm, int expectedAdvInterval, long firmwareExpirationTime,
                    int securityLevel, String metadata, String expectedFwVersion, String expectedFwImageName, long expectedFwPublishDate,
                    String ownerUUID, String product, String archetype, String expectedTdtCmdConfig, boolean reverseRingEnabled, TileSqliteOpenHelper helper) {
        super();

        this.tileUuid = tileUuid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.category = category;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hAccuracy = hAccuracy;
        this.vAccuracy = vAccuracy;
        this.activationTimestamp = activationTimestamp;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.authKey = authKey;

        this.isLost = isLost;
        this.tileConfigFW10AdvertisingInterval = tileConfigFW10AdvertisingInterval;
        this.status = status;
        this.renewalStatus = renewalStatus;

        this.tileType = tileType;
        this.visible = visible;
        this.isDead = isDead;

        this.firmwareVersion = firmwareVersion;
        this.expectedPpm = expectedPpm;
        this.expectedAdvInterval = expectedAdvInterval;
        this.firmwareExpirationTime = firmwareExpirationTime;
        this.securityLevel = securityLevel;
        this.metadata = metadata;
        this.expectedFwVersion = expectedFwVersion;
        this.expectedFwImageName = expectedFwImageName;
        this.expectedFwPublishDate = expectedFwPublishDate;

        this.bearing = bearing;
        this.altitude = altitude;
        this.speed = speed;
        this.locationTimeStamp = locationTimeStamp;

        this.ownerUUID = ownerUUID;
        this.product = product;
        this.archetype = archetype;
        this.expectedTdtCmdConfig = expectedTdtCmdConfig;
        this.reverseRingEnabled = reverseRingEnabled;

        this.mode = "NONE";
        // owner cannot be null in the table, so every constructed row gets an Accessor built from
        // its own UUID and an empty string.
        owner = new Accessor(tileUuid, "");
        this.cachedSubscribers = new HashSet<>();
        // Runs after the field assignments and attaches an empty collection to the field named
        // subscribers by its name, so renaming that field breaks this call.
        helper.getUserTileDao().assignEmptyForeignCollection(this, "subscribers");
    }

    /**
     * Primary key column; getUniqueIdentifier returns it.
     */
    @DatabaseField(id = true, unique = true)
    public String tileUuid;

    @DatabaseField
    public String name;

    @DatabaseField
    public String imageUrl;

    @DatabaseField
    public String thumbUrl;

    @DatabaseField
    public String category;

    @DatabaseField
    public double latitude;

    @DatabaseField
    public double longitude;

    @DatabaseField
    public double hAccuracy;

    @DatabaseField
    public double vAccuracy;

    @DatabaseField
    public long activationTimestamp;

    @DatabaseField
    public long lastModifiedTimestamp;

    @DatabaseField
    public String authKey;

    @DatabaseField
    public boolean isLost;

    @DatabaseField
    public int tileConfigFW10AdvertisingInterval;

    @DatabaseField
    public String status;

    @DatabaseField
    public String renewalStatus;

    @DatabaseField
    public String tileType;

    @DatabaseField
    public boolean visible;

    @DatabaseField
    public boolean isDead;

    @DatabaseField
    public String firmwareVersion;

    @DatabaseField
    public int expectedPpm;

    @DatabaseField
    public int expectedAdvInterval;

    @DatabaseField
    public long firmwareExpirationTime;

    @DatabaseField
    public int securityLevel;

    /**
     * Stored as a single string here, unlike the map that Tile holds.
     */
    @DatabaseField
    public String metadata;

    @DatabaseField
    public String expectedFwVersion;

    @DatabaseField
    public String expectedFwImageName;

    @DatabaseField
    public long expectedFwPublishDate;

    @DatabaseField
    public double bearing;

    @DatabaseField
    public double altitude;

    @DatabaseField
    public double speed;

    @DatabaseField
    public long locationTimeStamp;

    @DatabaseField
    public long timeDisconnected;

    //sort order
    @DatabaseField
    public int listOrder;

    @DatabaseField
    public long priorityAffectedTimeStamp;

    @DatabaseField
    public String otherUserEmail;

    @DatabaseField
    public String otherUserDeviceName;

    @DatabaseField
    public String otherUserUuid;

    @DatabaseField
    public boolean cardMinimized;

    @DatabaseField
    @Deprecated
    private long minimizedTimeStamp;

    @DatabaseField
    public String ownerUUID;

    @DatabaseField
    public String product;

    @DatabaseField
    public String archetype;

    @DatabaseField
    public String expectedTdtCmdConfig;

    /**
     * Explicit column name. Other fields use ORMLite's default naming from the field name, so
     * renaming one of them changes its column.
     */
    @DatabaseField(columnName = "reverse_ring_enabled")
    public boolean reverseRingEnabled;

    @DatabaseField
    public String mode;

    /**
     * Not annotated, so it is never saved. It starts empty in both constructors and holds each
     * Accessor at most once, by the Accessor's equality.
     */
    private Set<Accessor> cachedSubscribers;

    @ForeignCollectionField
    @Deprecated
    public ForeignCollection<Accessor> subscribers;

    /**
     * canBeNull = false requires a non-null owner before a row is created; foreign = true stores a
     * reference to the Accessor row rather than its fields.
     */
    @DatabaseField(canBeNull = false, foreign = true)
    @Deprecated
    public Accessor owner;

    /**
     * Prints most columns but leaves out authKey.
     */
    @Override
    public String toString() {
        return "tileUuid=" + tileUuid +
                " name=" + name +
                " imageUrl=" + imageUrl +
                " thumbUrl=" + thumbUrl +
                " category=" + category +
                " latitude=" + latitude +
                " longitude=" + longitude +
                " activationTimestamp=" + activationTimestamp +
                " last_modified_timestamp=" + lastModifiedTimestamp +
                " isLost=" + isLost +
                " tileConfigFW10AdvertisingInterval=" + tileConfigFW10AdvertisingInterval +
                " status=" + status +
                " tileType=" + tileType +
                " visibility=" + visible +
                " isDead=" + isDead +
                "firmwareVersion=" + firmwareVersion +
                "expectedPpm=" + expectedPpm +
                "expectedAdvInterval=" + expectedAdvInterval +
                "firmwareExpirationTime=" + firmwareExpirationTime +
                "securityLevel=" + securityLevel +
                "metadata=" + metadata +
                "bearing=" + bearing +
                "altitude=" + altitude +
                "speed=" + speed +
                "locationTimeStamp=" + locationTimeStamp +
                "cardMinimized=" + cardMinimized +
                "priorityAffectedTimeStamp=" + priorityAffectedTimeStamp +
                "ownerUUID=" + ownerUUID +
                "product=" + product +
                "archetype=" + archetype +
                "tdtConfig=" + expectedTdtCmdConfig +
                " reverseRingEnabled=" + reverseRingEnabled;
    }

    public void addToCachedSubscribers(Accessor accessor) {
        cachedSubscribers.add(accessor);
    }

    public void removeSubscriber(Accessor accessor) {
        cachedSubscribers.remove(accessor);
    }

    /**
     * Returns the live set, so changes made by the caller change this tile's cache.
     */
    public Set<Accessor> getCachedSubscribers() {
        return cachedSubscribers;
    }

    /**
     * Clears and then adds, so the cache ends up equal to the given list with duplicates removed;
     * the list must be non-null.
     */
    public void resetCachedSubscribers(List<Accessor> newAccessors) {
        cachedSubscribers.clear();
        cachedSubscribers.addAll(newAccessors);
    }

    /**
     * Implements UniqueIdField with tileUuid as the key.
     */
    @Override
    public String getUniqueIdentifier() {
        return tileUuid;
    }
}
