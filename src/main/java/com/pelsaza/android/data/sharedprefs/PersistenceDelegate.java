/*
 * Declares typed accessors for app and session values, so callers stay apart from how the values
 * are stored; PersistenceManager implements it over one SharedPreferences file. Timestamps are
 * longs, counts are ints, the feedback button position is floats, and some values are string sets
 * or whole objects. A few members break the get/set pattern: getLastUpgradeTimestampMs has no
 * setter, the reset set can only shrink, and branch links are set and removed under keys the
 * caller chooses.
 */
package com.pelsaza.android.data.sharedprefs;

import com.pelsaza.android.data.sharedprefs.types.MqttPolicies;
import com.pelsaza.android.data.sharedprefs.types.TermsOfService;
import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo;
import com.pelsaza.android.data.sharedprefs.types.UserPremiumSubscription;

import java.util.Map;
import java.util.Set;

/**
 * Stored app and session state. Each value has a getter and a setter.
 */
public interface PersistenceDelegate {
    /**
     * PersistenceManager returns an empty string, not null, when nothing is stored, and so do the
     * migratory and deprecated variants below.
     */
    String getPhoneTileUuid();

    void setPhoneTileUuid(String uuid);

    String getMigratoryPhoneTileUuid();

    void setMigratoryPhoneTileUuid(String uuid);

    String getDeprecatedPhoneTileUuid();

    void setDeprecatedPhoneTileUuid(String uuid);

    String getClientUuid();

    void setClientUuid(String clientUuid);

    String getEmail();

    void setEmail(String email);

    /**
     * Unlike getEmail, PersistenceManager returns null here when nothing is stored.
     */
    String getPendingEmail();

    void setPendingEmail(String email);

    String getUserProfileName();

    void setUserProfileName(String name);

    String getUserLocale();

    void setUserLocale(String locale);

    String getUserToS();

    void setUserToS(String tos);

    String getCheckoutUrl();

    void setCheckoutUrl(String url);

    String getValueWrittenSerialToFile();

    void setValueWrittenSerialToFile(String value);

    String getFcmRegistrationToken();

    void setFcmRegistrationToken(String token);

    boolean getFmpEnabled();

    void setFmpEnabled(boolean enabled);

    boolean getFacebookConnected();

    void setFacebookConnected(boolean connected);

    boolean getTilePasswordExists();

    void setTilePasswordExists(boolean exists);

    boolean getHasSeenUserTilesResponse();

    void setHasSeenUserTilesResponse(boolean value);

    boolean getHasPhoneBeenAddedOnce();

    void setHasPhoneBeenAddedOnce(boolean value);

    /**
     * PersistenceManager defaults this and getShouldAutoFixBluetooth to true; the other flags
     * default to false.
     */
    boolean getShouldPlaySounds();

    void setShouldPlaySounds(boolean value);

    boolean getShouldAutoFixBluetooth();

    void setShouldAutoFixBluetooth(boolean value);

    boolean getShouldShowInAppNotificationForBtRestart();

    void setShouldShowInAppNotificationForBtRestart(boolean value);

    /**
     * The day (GeneralUtils.formatDate) the Bluetooth-off reminder was last shown, or null.
     */
    String getLastBluetoothNotificationDate();

    void setLastBluetoothNotificationDate(String date);

    boolean getRegisterClientSyncRequired();

    void setRegisterClientSyncRequired(boolean value);

    /**
     * Every long timestamp in this group reads as 0 in PersistenceManager until it is first
     * written.
     */
    long getLastTimeAskedForRestart();

    void setLastTimeAskedForRestart(long timestamp);

    long getLastTimeCommunityInfoShown();

    void setLastTimeCommunityInfoShown(long timestamp);

    long getLastTimeFbRemovalDialogShown();

    void setLastTimeFbRemovalDialogShown(long timestamp);

    long getLastTimeLocationPermissionNotificationDisplayed();

    void setLastTimeLocationPermissionNotificationDisplayed(long timestamp);

    long getLastTimeNearbyDevicePermissionNotificationDisplayed();

    void setLastTimeNearbyDevicePermissionNotificationDisplayed(long timestamp);

    long getNextTimeToAllowRenewalsBanner();

    void setNextTimeToAllowRenewalsBanner(long timestamp);

    long getTimeLoadedAppProperties();

    void setTimeLoadedAppProperties(long timestamp);

    long getGiftBannerFirstTileActivationTime();

    void setGiftBannerFirstTileActivationTime(long timestamp);

    /**
     * PersistenceManager only forwards this to setGiftBannerFirstTileActivationTime, so both write
     * the same value.
     */
    void saveGiftBannerFirstTileActivationTime(long timestamp);

    long getTimeIntroPurchaseScreenWasShown();

    void setTimeIntroPurchaseScreenWasShown(long timestamp);

    /**
     * PersistenceManager writes this time in the same edit as setLastAppVersionCodeUsed, so it
     * changes only when that setter runs.
     */
    long getLastUpgradeTimestampMs();

    int getLastAppVersionCodeUsed();

    void setLastAppVersionCodeUsed(int versionCode);

    int getNumUserTiles();

    void setNumUserTiles(int count);

    /**
     * Until set, PersistenceManager returns Integer.MAX_VALUE for this and
     * getMinimumTilesFoundCount, not 0.
     */
    int getMinimumTilersAroundCount();

    void setMinimumTilersAroundCount(int count);

    int getMinimumTilesFoundCount();

    void setMinimumTilesFoundCount(int count);

    /**
     * PersistenceManager returns -1 for either coordinate while no position is saved.
     */
    float getFeedbackFabX();

    void setFeedbackFabX(float x);

    float getFeedbackFabY();

    void setFeedbackFabY(float y);

    Set<String> getExcludedManufacturers();

    void setExcludedManufacturers(Set<String> manufacturers);

    /**
     * Only removal is declared here; this interface offers no way to add a UUID to the set.
     */
    Set<String> getTileUuidsWaitingForReset();

    void removeTileUuidWaitingForReset(String tileUuid);

    Set<String> getPreviouslyActivatedAndRungTileTypes();

    void setPreviouslyActivatedAndRungTileTypes(Set<String> types);

    /**
     * PersistenceManager stores these objects as Gson JSON and returns an empty instance, not
     * null, when nothing is stored.
     */
    MqttPolicies getMqttPolicies();

    void setMqttPolicies(MqttPolicies mqttPolicies);

    UserPremiumSubscription getPremiumSubscription();

    void setPremiumSubscription(UserPremiumSubscription data);

    TermsOfService getTermsOfService();

    void setTermsOfService(TermsOfService termsOfService);

    /**
     * Only keys that contain the branch link marker are returned, so setBranchLink keys are listed
     * only if the caller includes the marker.
     */
    Map<String, String> getSavedBranchLinks();

    void setBranchLink(String key, String value);

    void removeBranchLink(String key);

    UniversalContactInfo getUniversalContactInfo();

    void setUniversalContactInfo(UniversalContactInfo universalContactInfo);

    int getTileLoggerLastCycleStartDay();

    void setTileLoggerLastCycleStartDay(int day);

    boolean getTileLoggerAllowedToUploadData();

    void setTileLoggerAllowedToUploadData(boolean allowed);
}
