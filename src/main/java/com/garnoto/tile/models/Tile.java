/*
 * Holds the state of one tracked device as a serializable, cloneable value. Identity, account and
 * type fields come from the constructor, while connection, ring, location, subscriber and
 * card-display state are changed through setters. Identity is the UUID alone: equals and hashCode
 * ignore every other field. Several predicates combine fields rather than just return them, such
 * as the renewal level parsed from a string, freshness checks against a clock value the caller
 * supplies, a firmware format check and metadata flags. Copies made by clone or copyTile are
 * shallow, so the metadata map and the subscriber set are shared with the original.
 */
package com.garnoto.tile.models;

import android.text.TextUtils;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.utils.GeneralUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class Tile implements Serializable, Cloneable {

    public static final String TAG = Tile.class.getName();

    /**
     * Each constant carries the exact string that findRenewalStatus matches against the
     * constructor's renewalStatus argument.
     */
    public enum RenewalStatus {
        NONE("NONE"),
        LEVEL1("LEVEL1"),
        LEVEL2("LEVEL2");

        public final String status;

        RenewalStatus(String status){
            this.status = status;
        }
    }

    public enum TileRingState {
        WAITING_TO_RING,
        RINGING,
        WAITING_TO_CHANGE_VOLUME,
        CHANGING_VOLUME,
        WAITING_TO_STOP_WAS_NOT_RINGING,
        WAITING_TO_STOP_WAS_RINGING,
        STOPPED,
    }

    /**
     * Each security level carries an integer value; NONE is 0 and TOA1 is 1.
     */
    public enum TileSecurity {
        SECURITY_LEVEL_NONE(0),
        SECURITY_LEVEL_TOA1(1),
        ;

        public final int level;

        TileSecurity(int level){
            this.level = level;
        }
    }


    /**
     * Collections.singletonList returns an immutable list, so any add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> TRUSTED_BRANDS = Collections.singletonList("BOSE");

    private String tileUuid;
    private String name;
    private String imageUrl;
    private String thumbUrl;
    private String category;

    private long activationTimestamp;
    private long lastModifiedTimestamp;
    private long lastConnectedTimestamp;
    private long lastRingTimestamp;

    private String authKey;

    private String status;
    private boolean connected;
    private boolean isLost;

    private int rssi;

    private String tileType;
    private boolean visible;
    private boolean isDead;
    private String firmwareVersion;

    private HashMap<String,String> metadata;

    private String ownerUUID;
    private String model;
    private String deviceType;

    private boolean sharing;
    private boolean premium;
    private boolean nearby;

    private HashSet<String> subscribers;

    private String modelNumber;
    private String hardwareVersion;
    private String softwareVersion;
    private String productCode;

    private int listOrder;
    private RenewalStatus renewalStatus;

    private TileRingState ringState;

    // Location related information
    private double latitude = Double.MAX_VALUE;
    /**
     * Both coordinates start at Double.MAX_VALUE rather than 0, so a tile with no location set is
     * not confused with the real point 0,0.
     */
    private double longitude = Double.MAX_VALUE;
    private double hAccuracy;
    private double vAccuracy;
    private double altitude;
    private float bearing;
    private float speed;
    private long locationTimeStamp;
    /**
     * A new tile reports volume "LOUD" until setVolume is called.
     */
    private String volume = "LOUD";

    private long minimizedTimestamp;
    private boolean cardMinimized;

    public Tile(String tileUuid,
                String name,
                String imageUrl,
                String thumbUrl,
                String category,
                long activationTimestamp,
                long lastModifiedTimestamp,
                String authKey,
                String status,
                boolean isLost,
                String renewalStatus,
                String tileType,
                boolean visible,
                boolean isDead,
                String firmwareVersion,
                String ownerUUID,
                HashMap<String,String> metadata,
                String model,
                String deviceType) {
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
        this.model = model;
        this.deviceType = deviceType;

        // A new tile starts in STOPPED, and its subscriber set starts empty but non-null, so
        // subscriber methods need no null check. renewalStatus may end up null if the string is
        // not recognised.
        this.ringState = TileRingState.STOPPED;
        this.renewalStatus = findRenewalStatus(renewalStatus);
        this.subscribers = new HashSet<>();
    }

    @Override
    public Object clone(){
        // Delegates to copyTile, which makes a shallow Object.clone copy.
        return copyTile();
    }

    /**
     * Compares each constant's status with the argument; an unknown string such as "LEVEL3", or
     * null, returns null. Calling equals on the constant's own string keeps a null argument from
     * throwing.
     */
    private static final RenewalStatus findRenewalStatus(String renewalStatus) {
        for (RenewalStatus thisRenewalStatus : RenewalStatus.values()) {
            if (thisRenewalStatus.status.equals(renewalStatus)) {
                return thisRenewalStatus;
            }
        }
        return null;
    }

    public String getFirmwareVersion(){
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

    public boolean hasNoRenewal() {
        // A null renewal status, from an unrecognised string, counts as no renewal, the same as
        // NONE.
        return (renewalStatus == null) || (renewalStatus == RenewalStatus.NONE);
    }

    public boolean isLevel1Renewal() {
        return (renewalStatus == RenewalStatus.LEVEL1);
    }

    public boolean isLevel2Renewal() {
        return (renewalStatus == RenewalStatus.LEVEL2);
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setListOrder(int order) {
        listOrder = order;
    }

    public int getListOrder() {
        return listOrder;
    }

    public long getLastRingTimestamp() {
        return lastRingTimestamp;
    }

    public void setLastRingTimestamp(long lastRingTimestamp) {
        this.lastRingTimestamp = lastRingTimestamp;
    }

    public boolean hasValidLocation() {
        return (GeneralUtils.isValidCoordinate(latitude, longitude) &&
                !GeneralUtils.isExcludedCoordinate(latitude, longitude));
    }

    public String getStatus() {
        return status;
    }

    public TileRingState getRingState() {
        return ringState;
    }

    public void setRingState(TileRingState ringState) {
        this.ringState = ringState;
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
     * True when the last connection is strictly less than the threshold before now, or when the
     * tile is connected at this moment. For example, now=10000, last=4000 and threshold=5000 gives
     * a gap of 6000, which is not below 5000, so the result is false unless connected.
     */
    public boolean isConnectedWithin(long now, long thresholdMilliseconds ) {
        return (now - lastConnectedTimestamp < thresholdMilliseconds) || isConnected();
    }

    public boolean isLocationFresh(long now, long thresholdMilliseconds ) {
        // Same test as isConnectedWithin but on locationTimeStamp: a connected tile always counts
        // as fresh, whatever the age of its stored location.
        return (now - locationTimeStamp < thresholdMilliseconds) || isConnected();
    }

    public long getLastConnectedTimestamp() {
        return lastConnectedTimestamp;
    }

    public void setLastConnectedTimestamp(long lastConnectedTimestamp) {
        this.lastConnectedTimestamp = lastConnectedTimestamp;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setLastModifiedTimestamp(long lastModifiedTimestamp) {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    public long getLatestTimestamp() {
        // Takes the largest of activation, modification and last-connection times; the ring and
        // location timestamps are not included.
        return Math.max(Math.max(activationTimestamp, lastModifiedTimestamp), lastConnectedTimestamp);
    }

    public long getLastModifiedTimestamp() {
        return this.lastModifiedTimestamp;
    }

    public long getActivationTimestamp() {
        return activationTimestamp;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setHorizontalAccuracy(double hAccuracy) {
        // Make sure accuracy is not negative
        hAccuracy = Math.max(0.0, hAccuracy);
        this.hAccuracy = hAccuracy;
    }

    public double getHorizontalAccuracy() {
        return hAccuracy;
    }

    public void setVerticalAccuracy(double vAccuracy) {
        // Make sure accuracy is not negative
        vAccuracy = Math.max(0.0, vAccuracy);
        this.vAccuracy = vAccuracy;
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

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setNearby(boolean nearby) {
        this.nearby = nearby;
    }

    public boolean isNearby() {
        return nearby;
    }

    public String getFirstSubscriber() {
        // Returns "" rather than null when there are no subscribers.
        if (subscribers.isEmpty()) {
            return "";
        }

        // HashSet iteration order is unspecified, so with more than one subscriber, which one is
        // "first" is not defined.
        return subscribers.iterator().next();
    }

    public void addSubscriber(String subscriberUUID) {
        // The set ignores duplicate UUIDs, so adding the same subscriber twice keeps a single
        // entry.
        this.subscribers.add(subscriberUUID);
    }

    public void removeSubscriber(String subscriberUUID) {
        this.subscribers.remove(subscriberUUID);
    }

    public ArrayList<String> getSubscribers() {
        // Returns a new list each time, so changes the caller makes to it do not affect this
        // tile's set.
        return new ArrayList<>(subscribers);
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode(){
        return productCode;
    }

    public boolean isTile(){
        // The constant is on the left so that a null tileType gives false instead of throwing.
        return "TILE".equals(tileType);
    }

    public boolean isPhone(){
        return "PHONE".equals(tileType);
    }

    public String getTileType() {
        return tileType;
    }

    public void setMetadata(HashMap<String, String> metadata) {
        this.metadata = metadata;
    }

    public boolean hasMetadataKey(String key){
        // Null-safe: a null or empty metadata map reports that no key is present.
        return metadata!=null && !metadata.isEmpty() && metadata.containsKey(key);
    }

    @Override
    public int hashCode() {
        // Hashes the UUID alone to match equals; a tile built with a null tileUuid throws a
        // NullPointerException here.
        return tileUuid.hashCode();
    }

    @Override
    public String toString() {
        // The auth key is never printed: a non-null key shows as "****" and a missing one as null.
        return  "tileUuid=" + tileUuid + " " +
                "authKey=" + (authKey != null ? "****" : null) + " " +
                "name=" + name + " " +
                "connected=" + connected + " " +
                "lat=" + latitude + " " +
                "lon=" + longitude + " " +
                "accuracy=" + hAccuracy;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = false;
        if (object != null &&
                object instanceof Tile) {
            String tileUuid = ((Tile) object).getTileUuid();
            // Two tiles with the same UUID are equal even when every other field differs; a null
            // tileUuid on this tile throws here.
            equal = this.tileUuid.equals(tileUuid);
        }
        return equal;
    }

    public Tile copyTile() {
        Tile tile = null;
        try {
            // Object.clone copies fields shallowly, so the copy and the original share the same
            // metadata map and subscriber set, and adding a subscriber to one shows up in the
            // other.
            tile = (Tile)super.clone();
        } catch (CloneNotSupportedException e) {
            // Since the class implements Cloneable this branch is not reached in practice; if it
            // were, the error is only logged and null is returned.
            MasterLog.error(TAG, "e=" + e.toString());
        }
        return tile;
    }

    public boolean isFirmwareVersionValid() {
        // A null or empty version counts as valid. Otherwise the whole string must be "1.", then
        // any number of zeros, then 0, 7 or 1, then a dot and optional digits. So "1.07.22" and
        // "1.7.3" match, while "1.2.0" and "1.07" (which has no second dot) do not.
        return TextUtils.isEmpty(firmwareVersion) || getFirmwareVersion().matches("1\\.0*(0|7|1)\\.[0-9]*");
    }

    public boolean isModel(String type) {
        // A tile with a null model never matches, even when type is null.
        return getModel() != null && getModel().equals(type);
    }

    public boolean isJuliusDevice() {
        return "JULIUSSPORT1".equals(getModel()) || "JULIUSSTYLE1".equals(getModel());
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

    public void setLocationTimeStamp(long locationTimeStamp) {
        this.locationTimeStamp = locationTimeStamp;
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

    public String getModel() {
        return model;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public boolean isAutoJlrGroup() {
        // Needs the GROUP_AUTO_JLR key to be present with the exact, case-sensitive value "YES".
        return hasMetadataKey("GROUP_AUTO_JLR") && metadata.get("GROUP_AUTO_JLR").equals("YES");
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * The timestamp the caller passes gates the minimized and expanded checks below; a value of 0
     * or less makes the card report neither state.
     */
    public void setMinimized(long lastGetTilesTimestamp, boolean cardMinimized) {
        this.cardMinimized = cardMinimized;
        this.minimizedTimestamp = lastGetTilesTimestamp;
    }

    public boolean isMinimized(){
        // Both conditions are required, so with minimizedTimestamp 0 and cardMinimized true the
        // card is not reported as minimized.
        if (minimizedTimestamp > 0 && cardMinimized){
            return true;
        }
        return false;
    }

    public boolean isExpanded(){
        // Expanded is not simply the inverse of minimized: with no positive timestamp, both
        // isMinimized and isExpanded return false.
        if (minimizedTimestamp > 0 && !cardMinimized){
            return true;
        }
        return false;
    }

    public long getMinimizedTimestamp(){
        return minimizedTimestamp;
    }
}
