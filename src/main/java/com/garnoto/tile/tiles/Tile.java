/*
 * Holds the in-memory state of one tracked device: identity, timestamps, last known location, ring
 * and renewal state, labels, metadata and card minimize state. Identity is the tile UUID alone,
 * and both equals and hashCode use it, so two instances with different fields still compare equal.
 * Most members are plain getter and setter pairs. The derived checks combine them, such as
 * freshness windows measured against stored timestamps and product-based firmware and family
 * tests. Copies come from cloneTile, which shares the labels set and metadata map with the source.
 */
package com.garnoto.tile.tiles;

import android.text.TextUtils;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.utils.GeneralUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Class to describe a complete tile. Includes getters and setter for all fields.
 *
 */
public class Tile implements Serializable, Cloneable {

    /**
     * Log tag, the fully qualified class name, used when cloning fails.
     */
    public static final String TAG = Tile.class.getName();

    private String tileUuid;
    private String name;
    private String imageUrl;
    private String thumbUrl;
    private String category;
    private long activationTimestamp;
    private long lastModifiedTimestamp;
    private long lastConnectedTimestamp;
    private long priorityAffectedTimeStamp;
    private String authKey;
    private boolean isConnected;
    private boolean isSharedWithOthers;
    private boolean isFindEnabled;
    private boolean isAutoRingEnabled;
    private boolean isLost;
    private int listOrder;
    /**
     * Latitude and longitude start at Double.MAX_VALUE and keep that value until their setters
     * run; hasValidLocation passes both to GeneralUtils checks.
     */
    private double latitude = Double.MAX_VALUE;
    private double longitude = Double.MAX_VALUE;
    private double hAccuracy;
    private double vAccuracy;
    private int rssi;
    private String mode;
    private String status;
    private String tileType;
    private TileRingState ringState;
    /**
     * An unordered set, so a label added twice is stored once.
     */
    private HashSet<String> labels;
    /**
     * May be null; hasMetadataKey and isAutoJlrGroup check for that before reading.
     */
    private HashMap<String, String> metadata;
    private boolean visible;
    private boolean isDead;
    private String firmwareVersion;
    private String otherUserDeviceName;
    private String otherUserEmail;
    private String otherUserUuid;
    private String ownerUUID;
    private String product;
    private String archetype;
    private double altitude;
    private float bearing;
    private float speed;
    private long locationTimeStamp;
    /**
     * Stays LOUD until setVolume is called.
     */
    private String volume = "LOUD";
    private boolean cardMinimized;
    private long minimizedTimeStamp;
    /**
     * Null when the constructor's string matched no RenewalStatus; hasNoRenewal treats that the
     * same as NONE.
     */
    private RenewalStatus renewalStatus;

    /**
     * Immutable one-element list; isBose does not read it and checks the product string through
     * Product instead.
     */
    public static final List<String> boseTileTypes = Collections.singletonList("BOSE");

    public boolean isBose() {
        return Product.isOfBose(getProduct());
    }

    /**
     * Delegates to cloneTile, so a failed clone returns null instead of throwing.
     */
    public Object clone() {
        return cloneTile();
    }

    public Tile(String tileUuid, String name, String imageUrl, String thumbUrl,
                String category, long activationTimestamp, long lastModifiedTimestamp,
                String authKey, String status, boolean isLost,
                String renewalStatus, String tileType, boolean visible, boolean isDead,
                String firmwareVersion, String ownerUUID, HashMap<String, String> metadata, String product,
                String archetype) {
        this.tileUuid = tileUuid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.category = category;
        this.activationTimestamp = activationTimestamp;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.authKey = authKey;
        this.status = status;

        this.isLost = isLost;

        this.tileType = tileType;
        this.visible = visible;
        this.isDead = isDead;

        this.firmwareVersion = firmwareVersion;
        this.metadata = metadata;

        this.ownerUUID = ownerUUID;
        this.product = product;
        this.archetype = archetype;

        // Every new tile starts STOPPED. renewalStatus is parsed from its string: LEVEL2 becomes
        // RenewalStatus.LEVEL2, and an unknown or null string becomes null.
        this.ringState = TileRingState.STOPPED;
        this.renewalStatus = findRenewalStatus(renewalStatus);

        labels = new HashSet<>();
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public boolean isDead() {
        return isDead;
    }

    public boolean isVisible() {
        return visible;
    }

    public RenewalStatus getRenewalStatus() {
        return renewalStatus;
    }

    /**
     * True for both null and NONE, so an unrecognized renewal string counts as no renewal.
     */
    public boolean hasNoRenewal() {
        return renewalStatus == null ||
                renewalStatus == RenewalStatus.NONE;
    }

    public boolean isLevel1Renewal() {
        return renewalStatus == RenewalStatus.LEVEL1;
    }

    public boolean isLevel2Renewal() {
        return renewalStatus == RenewalStatus.LEVEL2;
    }

    /**
     * Pairs each security constant with an int level, 0 or 1.
     */
    public enum TileSecurity {
        SECURITY_LEVEL_NONE(0),
        SECURITY_LEVEL_TOA1(1);

        public final int level;

        TileSecurity(int level) {
            this.level = level;
        }
    }

    public void setOtherUserDeviceName(String name) {
        otherUserDeviceName = name;
    }

    public String getOtherUserDeviceName() {
        return otherUserDeviceName;
    }

    public void setOtherUserEmail(String email) {
        otherUserEmail = email;
    }

    public String getOtherUserEmail() {
        return otherUserEmail;
    }

    public void setOtherUserUuid(String accessorUuid) {
        otherUserUuid = accessorUuid;
    }

    public String getOtherUserUuid() {
        return otherUserUuid;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public int getListOrder() {
        return listOrder;
    }

    public long getPriorityAffectedTimeStamp() {
        return priorityAffectedTimeStamp;
    }

    public void setPriorityAffectedTimeStamp(long priorityAffectedTimeStamp) {
        this.priorityAffectedTimeStamp = priorityAffectedTimeStamp;
    }

    public boolean hasValidLocation() {
        return GeneralUtils.isValidLatLng(latitude, longitude) && !GeneralUtils.isDefaultLatLng(latitude, longitude);
    }

    public String getStatus() {
        return status;
    }

    public TileRingState getRingState() {
        return ringState;
    }

    public void setRingState(TileRingState tileRingState) {
        this.ringState = tileRingState;
    }

    public void setLost(boolean isLost) {
        this.isLost = isLost;
    }

    public boolean isLost() {
        return isLost;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * True if connected now, or if fewer than duration units have passed since
     * lastConnectedTimestamp. For example, time 10000, last 4000 and duration 5000 give 6000,
     * which is not below 5000, so the result is false unless connected. The bound is strict.
     */
    public boolean isSeenWithin(long time, long duration) {
        return ((time - lastConnectedTimestamp < duration) || (isConnected()));
    }

    /**
     * Same rule as isSeenWithin, but measured from locationTimeStamp.
     */
    public boolean isLocationFresh(long time, long duration) {
        return ((time - locationTimeStamp < duration) || (isConnected()));
    }

    public long getLastConnectedTimestamp() {
        return lastConnectedTimestamp;
    }

    public void setLastConnectedTimestamp(long lastConnectedTimestamp) {
        this.lastConnectedTimestamp = lastConnectedTimestamp;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public void setLastModifiedTimestamp(long lastModifiedTimestamp) {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    /**
     * Largest of the activation, last modified and last connected times; for example 100, 250 and
     * 180 give 250.
     */
    public long getLatestTimestamp() {
        return Math.max(Math.max(activationTimestamp, lastModifiedTimestamp), lastConnectedTimestamp);
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public long getActivationTimestamp() {
        return activationTimestamp;
    }

    public void setLatitude(double lat) {
        latitude = lat;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double lon) {
        longitude = lon;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Negative accuracies are clamped to 0, so -3.5 is stored as 0.
     */
    public void setHorizontalAccuracy(double accuracy) {
        hAccuracy = Math.max(0, accuracy);
    }

    public double getHorizontalAccuracy() {
        return hAccuracy;
    }

    /**
     * Same clamp as the horizontal accuracy.
     */
    public void setVerticalAccuracy(double accuracy) {
        vAccuracy = Math.max(0, accuracy);
    }

    public double getVerticalAccuracy() {
        return vAccuracy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getTileUuid() {
        return tileUuid;
    }

    public String getName() {
        return name;
    }

    public void setAutoRingEnabled(boolean isAutoRingEnabled) {
        this.isAutoRingEnabled = isAutoRingEnabled;
    }

    public boolean isAutoRingEnabled() {
        return isAutoRingEnabled;
    }

    public void setSharedWithOthers(boolean isSharedWithOthers) {
        this.isSharedWithOthers = isSharedWithOthers;
    }

    public boolean isSharedWithOthers() {
        return isSharedWithOthers;
    }

    public void setFindEnabled(boolean isFindEnabled) {
        this.isFindEnabled = isFindEnabled;
    }

    public boolean isFindEnabled() {
        return isFindEnabled;
    }

    /**
     * HashSet order is unspecified, so with several labels the one returned is arbitrary; an empty
     * set gives an empty string.
     */
    public String getFirstLabel() {
        if (labels.isEmpty()) {
            return "";
        }
        return labels.iterator().next();
    }

    public void addLabel(String label) {
        labels.add(label);
    }

    public void removeLabel(String label) {
        labels.remove(label);
    }

    /**
     * Returns a copy, so changing the list leaves labels untouched.
     */
    public List<String> getLabels() {
        return new ArrayList<>(labels);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Exact, case-sensitive match on tileType, with a null type giving false; ReverseRingManager
     * requires this to be true before reading the reverse-ring flag.
     */
    public boolean isTileDevice() {
        return "TILE".equals(tileType);
    }

    public boolean isPhoneDevice() {
        return "PHONE".equals(tileType);
    }

    public String getTileType() {
        return tileType;
    }

    public void setMetadata(HashMap<String, String> metadata) {
        this.metadata = metadata;
    }

    /**
     * Guards against a null map, so callers can test for a key before reading metadata.
     */
    public boolean hasMetadataKey(String key) {
        return metadata != null && !metadata.isEmpty() && metadata.containsKey(key);
    }

    /**
     * Uses only tileUuid, matching equals; tileUuid must be non-null or this throws.
     */
    @Override
    public int hashCode() {
        return tileUuid.hashCode();
    }

    /**
     * Prints **** when authKey is set and null otherwise, so the key itself never appears.
     */
    @Override
    public String toString() {
        return "tileUuid=" + tileUuid +
                " authKey=" + (authKey != null ? "****" : null) +
                " name=" + name +
                " connected=" + isConnected +
                " lat=" + latitude +
                " lon=" + longitude +
                " accuracy=" + hAccuracy;
    }

    /**
     * Equality uses tileUuid only; subclass instances also pass the instanceof check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Tile)) {
            return false;
        }
        Tile otherTile = (Tile) obj;
        return tileUuid.equals(otherTile.getTileUuid());
    }

    /**
     * Object.clone makes a shallow copy. Primitives and string references are copied, but the
     * labels set and metadata map are shared, so addLabel on the copy also changes the original.
     * After logging a failure it returns null.
     */
    public Tile cloneTile() {
        try {
            return (Tile) super.clone();
        } catch (CloneNotSupportedException e) {
            MasterLog.e(TAG, "e=" + e.toString());
        }
        return null;
    }

    /**
     * Determines whether this tile is on the GEN1 firmware using the product if available, otherwise falls back to using the firmware version string
     */
    public boolean isGen1Firmware() {
        // A non-empty product decides alone, and only GEN1 counts. Without a product, an empty
        // firmware version counts as GEN1; otherwise the whole version must match the pattern. For
        // example, 1.07.3 and 1.0.5 match, but 1.10.2 does not, because after "1." optional zeros
        // and one of 0, 7 or 1 must be followed by a dot.
        if (TextUtils.isEmpty(product)) {
            return TextUtils.isEmpty(firmwareVersion) || firmwareVersion.matches("1\\.0*(0|7|1)\\.[0-9]*");
        } else {
            return "GEN1".equals(product);
        }
    }

    /**
     * This tile's product must be non-null, since equals is called on it; a null argument just
     * gives false.
     */
    public boolean isProduct(String product) {
        return getProduct().equals(product);
    }

    public boolean isPismoOrDiablo() {
        return isPismoOrDiabloProduct(getProduct());
    }

    /**
     * Static so callers can test a product string without a Tile; matching is exact against three
     * names.
     */
    public static boolean isPismoOrDiabloProduct(String product) {
        return "PISMO1".equals(product)
                || "DIABLOWHITE1".equals(product)
                || "DIABLOBLACK1".equals(product);
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setLocationTimeStamp(long timeStamp) {
        locationTimeStamp = timeStamp;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public long getLocationTimeStamp() {
        return locationTimeStamp;
    }

    public String getOwnerUuid() {
        return ownerUUID;
    }

    public String getProduct() {
        return product;
    }

    public String getArchetype() {
        return archetype;
    }

    /**
     * True only when metadata holds GROUP_AUTO_JLR with the exact value YES. hasMetadataKey runs
     * first, so metadata is non-null by the time get is called.
     */
    public boolean isAutoJlrGroup() {
        return hasMetadataKey("GROUP_AUTO_JLR") && metadata.get("GROUP_AUTO_JLR").equals("YES");
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Both values are set together, and the minimized and expanded checks read them as a pair.
     */
    public void setMinimized(long minimizedTimeStamp, boolean cardMinimized) {
        this.cardMinimized = cardMinimized;
        this.minimizedTimeStamp = minimizedTimeStamp;
    }

    /**
     * A zero timestamp means neither state, so both checks can be false, but they are never both
     * true.
     */
    public boolean isCardMinimizedState() {
        return minimizedTimeStamp > 0 && cardMinimized;
    }

    public boolean isCardExpandedState() {
        return minimizedTimeStamp > 0 && !cardMinimized;
    }

    public long getMinimizedTimeStamp() {
        return minimizedTimeStamp;
    }

    /**
     * Linear scan that compares each constant's status string; equals with a null argument is
     * false, so a null input falls through to null.
     */
    private final RenewalStatus findRenewalStatus(String status) {
        for (RenewalStatus constant : RenewalStatus.values()) {
            if (constant.status.equals(status)) {
                return constant;
            }
        }
        return null;
    }

    /**
     * Each constant carries the exact string that findRenewalStatus matches.
     */
    public enum RenewalStatus {
        NONE("NONE"),
        LEVEL1("LEVEL1"),
        LEVEL2("LEVEL2");

        public final String status;

        RenewalStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Describes the state of a tile as relates to ringing.
     */
    public enum TileRingState {
        /**
         * The tile is not ringing and will be rung when we have the chance.
         */
        WAITING_TO_RING,
        /**
         * The tile is ringing.
         */
        RINGING,
        /**
         * The tile is waiting to have its volume changed.
         */
        WAITING_TO_CHANGE_VOLUME,
        /**
         * The tile is ringing and volume is changing.
         */
        CHANGING_VOLUME,
        /**
         * The tile was not ringing when this state started and will stop ringing when we connect.
         */
        WAITING_TO_STOP_WAS_NOT_RINGING,
        /**
         * The tile was ringing when this state started and will stop ringing when we connect.
         */
        WAITING_TO_STOP_WAS_RINGING,
        /**
         * The tile is not ringing and is not going to be rung.
         */
        STOPPED
    }

}
