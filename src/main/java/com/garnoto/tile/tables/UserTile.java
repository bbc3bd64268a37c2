/*
 * ORMLite row for a tile attached to the user, keyed by tileUuid. It holds the tile's profile,
 * last known location, firmware expectations, display state and sharing details. Beside the
 * persisted subscribers collection it keeps cachedSubscribers, an in-memory set that is never
 * written to the table and is managed through the cache methods. The full constructor builds a new
 * row in memory: it defaults mode to "NONE", creates a placeholder owner, and uses the helper's
 * DAO to give subscribers an empty collection, so it needs a working TileSqliteOpenHelper.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@DatabaseTable(tableName = "user_tile_table")
public class UserTile {

    /**
     * Primary key, so saving a second object with the same tileUuid addresses the same row.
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

    /**
     * Private and deprecated but still mapped, so the column stays in the table schema.
     */
    @Deprecated
    @DatabaseField
    private long minimizedTimeStamp;
    @DatabaseField
    public boolean cardMinimized;

    @DatabaseField
    public long priorityAffectedTimeStamp;

    @DatabaseField
    public int listOrder;

    @DatabaseField
    public String ownerUUID;

    @DatabaseField
    public String product;

    @DatabaseField
    public String archetype;

    @DatabaseField
    public String expectedTdtCmdConfig;

    /**
     * ORMLite fills this from Accessor rows whose foreign field points back to this tile; it is
     * not a column of this table.
     */
    @Deprecated
    @ForeignCollectionField
    public ForeignCollection<Accessor> subscribers;

    /**
     * canBeNull = false means a row cannot be stored without an owner, which is why the full
     * constructor always creates one.
     */
    @Deprecated
    @DatabaseField(canBeNull = false, foreign = true)
    public Accessor owner;

    @DatabaseField
    public String otherUserUuid;
    @DatabaseField
    public String otherUserEmail;
    @DatabaseField
    public String otherUserDeviceName;

    /**
     * Not annotated, so it is never saved; after a row is loaded it starts empty until a caller
     * fills it.
     */
    private Set<Accessor> cachedSubscribers;

    @DatabaseField
    public long timeDisconnected;

    @DatabaseField
    public String mode;

    /**
     * ORMLite calls this when loading rows; creating the set here means the cache methods never
     * work on a null set.
     */
    public UserTile() {
        cachedSubscribers = new HashSet<>();
    }

    public UserTile(String tileUuid, String name, String imageUrl, String thumbUrl, String category,
                    double latitude, double longitude, double hAccuracy, double vAccuracy,
                    double bearing, double altitude, double speed, long locationTimeStamp,
                    long activationTimestamp, long lastModifiedTimestamp, String authKey, boolean isLost,
                    int tileConfigFW10AdvertisingInterval, String status, String renewalStatus, String tileType,
                    boolean visibility, boolean isDead, String firmwareVersion, int expectedPpm,
                    int expectedAdvInterval, long firmwareExpirationTime, int securityLevel,
                    String metadata, String expectedFwVersion, String expectedFwImageName,
                    long expectedFwPublishDate, String ownerUUID, String product, String archetype,
                    String expectedTdtCmdConfig, TileSqliteOpenHelper helper) {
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
        this.visible = visibility;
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
        // Default for newly built tiles; rows loaded from the database keep their stored mode
        // instead.
        this.mode = "NONE";

        // Placeholder owner built from this tile's UUID and an empty second argument, which
        // satisfies the non-null owner column.
        owner = new Accessor(tileUuid, "");
        cachedSubscribers = new HashSet<Accessor>();

        // Sets subscribers to an empty collection tied to this object, so reading it before the
        // row is saved gives an empty collection rather than null.
        helper.getUserTileDao().assignEmptyForeignCollection(this, "subscribers");
    }

    @Override
    public String toString() {
        // Lists only a subset of the fields; authKey, for example, is left out.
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
                "tdtConfig=" + expectedTdtCmdConfig;
    }

    public void addToCachedSubscribers(Accessor accessor) {
        cachedSubscribers.add(accessor);
    }

    public void removeSubscriber(Accessor accessor) {
        cachedSubscribers.remove(accessor);
    }

    /**
     * Returns the live set, not a copy: changes made through it or through the other cache methods
     * are seen by every holder.
     */
    public Set<Accessor> getCachedSubscribers() {
        return cachedSubscribers;
    }

    /**
     * Clears and then refills in place, so sets obtained from getCachedSubscribers see the new
     * contents. Duplicates in value collapse by Accessor equality. A null list throws after the
     * clear and leaves the cache empty.
     */
    public void resetCachedSubscribers(List<Accessor> value) {
        cachedSubscribers.clear();
        cachedSubscribers.addAll(value);
    }
}
