/*
 * Contract for stored app and user state: session and token strings, account and feature flags,
 * timestamps held as long values, counts, locale and region strings, display preferences, string
 * sets, and typed records for premium subscription, MQTT policies and terms of service. Most
 * values come as getter and setter pairs, but several have only one side here, so a caller cannot
 * assume that every stored value can be both read and written through this interface.
 */
package com.garnoto.tile.responsibilities;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.pelsaza.android.data.sharedprefs.types.MqttPolicies;
import com.pelsaza.android.data.sharedprefs.types.TermsOfService;
import com.pelsaza.android.data.sharedprefs.types.UserPremiumSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public interface PersistenceDelegate {
    boolean isOnboarded();
    /**
     * Declared as Map, while the settings getters return HashMap, so callers should treat this
     * result only as a Map.
     */
    Map<String, String> getExtraParams();
    /**
     * Write-only here: no tile limit getter is declared, unlike the tile count pair.
     */
    void setTileLimit(int tileLimit);
    long getExpiryTime();
    /**
     * Read-only here, and a separate method from getAllSettings, which has its own setter.
     */
    HashMap<String, String> getCustomSettings();
    String getBrand();
    void clearSession();
    boolean isLoggedIn();
    boolean isNotificationsOn();
    String getClientId();
    void setMarket(String market);
    void setCountryCode(String countryCode);
    void setHasSubscription(boolean hasSubscription);
    int getBadgeCount();
    void setUserId(String userId);
    String getCountry();

    /**
     * The day (GeneralUtils.formatDate) the Bluetooth-off reminder was last shown, or null.
     */
    String getLastBluetoothNotificationDate();

    /**
     * Pass the day in the format the getter documents, so later reads see one format.
     */
    void setLastBluetoothNotificationDate(String date);
    void setLastSyncTime(long lastSyncTime);
    int getFailureCount();
    boolean isRingEnabled();
    void setNotificationTime(long notificationTime);
    /**
     * No getter for cached properties is declared in this interface.
     */
    void setCachedProperties(HashMap<String, String> properties);
    float getVolume();
    void setSnoozeTime(long snoozeTime);
    boolean isAdminUser();
    String getMarket();
    void setSessionKey(String sessionKey);
    void setPlatform(String platform);
    String getLanguage();
    void setAdminUser(boolean adminUser);
    long getLastFetchTime();
    void setLongPollInterval(long interval);
    void setLocationEnabled(boolean enabled);
    void setAppVersion(String appVersion);
    void setVolume(float volume);
    void setNotificationsOn(boolean notificationsOn);
    void setDeviceModel(String deviceModel);
    void setPushEnabled(boolean enabled);
    void setFirstLaunch(boolean firstLaunch);
    void setLocale(String locale);
    boolean isMapEnabled();
    void setSecretKey(String secretKey);
    void setTileCount(int tileCount);
    void setTags(Set<String> tags);
    long getLastRefresh();
    /**
     * The user token carries the Gdpr.OptIn annotation on both the getter and the setter
     * parameter. Keep it on both when either signature changes.
     */
    @Gdpr.OptIn
    String getUserToken();
    long getLastSyncTime();
    int getLoginCount();
    void setSortOrder(String sortOrder);
    void setFetchTime(long fetchTime);
    void setAccessToken(String accessToken);
    long getLongPollInterval();
    long getRefreshTime();
    void setAutoSync(boolean autoSync);
    void setDataSharingEnabled(boolean enabled);
    int getMinVersion();
    void setRefreshToken(String refreshToken);
    void setDebugMode(boolean debugMode);
    void setAllSettings(HashMap<String, String> settings);
    int getOrientation();
    String getPhoneNumber();
    String getPlatform();
    void setUserToken(@Gdpr.OptIn String userToken);
    String getDeviceId();
    String getSessionKey();
    /**
     * Write-only here; no page index getter is declared.
     */
    void setPageIndex(int pageIndex);
    UserPremiumSubscription getPremiumSubscription();
    int getSortOrder();
    boolean isLocationEnabled();
    int getStatusCode();
    String getSessionToken();
    Set<String> getFavorites();
    void setPremiumSubscription(UserPremiumSubscription premiumSubscription);
    long getNextUpdate();
    void setVerified(boolean verified);
    String getAuthSecret();
    /**
     * Stores a value under a key the caller chooses instead of a fixed field; no read method that
     * takes the same key is declared.
     */
    void saveCredentials(String key, String value);
    String getPrivacyUrl();
    void setBadgeCount(int badgeCount);
    long getNotificationTime();
    String getRegionCode();
    String getEmail();
    /**
     * Read-only here: no uuid setter is declared.
     */
    String getUserUuid();
    MqttPolicies getMqttPolicies();
    boolean isDarkMode();
    void setStatusCode(int statusCode);
    /**
     * Takes one id, while getSubscriptionIds returns a set; nothing here says whether this call
     * adds to that set or replaces it.
     */
    void setSubscriptionId(String subscriptionId);
    long getServerTime();
    Set<String> getSubscriptionIds();
    void setServerTime(long serverTime);
    /**
     * Takes the typed TermsOfService record, which has no getter here; the accepted flag is kept
     * through a separate boolean pair.
     */
    void setTermsOfService(TermsOfService termsOfService);
    String getAppVersion();
    void setExpiryTime(long expiryTime);
    void setDeviceId(String deviceId);
    void setFavorites(Set<String> favorites);
    /**
     * Write-only; no zoom level getter is declared.
     */
    void setZoomLevel(float zoomLevel);
    void setRegistered(boolean registered);
    String getLocale();
    void setTheme(String theme);
    boolean isSubscribed();
    void setBrand(String brand);
    HashMap<String, String> getAllSettings();
    void setFailureCount(int failureCount);
    void setTermsAccepted(boolean termsAccepted);
    void setClientId(String clientId);
    long getCreatedTime();
    boolean isVerified();
    void setMinVersion(int minVersion);
    void setDebugEnabled(boolean debugEnabled);
    void setMapEnabled(boolean mapEnabled);
    boolean isPushEnabled();
    void setMetricUnits(boolean metricUnits);
    void setLanguage(String language);
    boolean isFirstLaunch();
    void setShowOnboarding(boolean showOnboarding);
    String getTheme();
    /**
     * No getter for token expiry is declared, and this is a separate method from setExpiryTime.
     */
    void setTokenExpiry(long tokenExpiry);
    void setCreatedTime(long createdTime);
    long getTimestamp();
    void setPhoneNumber(String phoneNumber);
    void setRegionCode(String regionCode);
    float getScale();
    void setOrientation(int orientation);
    void setVersionCode(int versionCode);
    boolean isTermsAccepted();
    Set<String> getTags();
    int getVersionCode();
    void setMqttPolicies(MqttPolicies mqttPolicies);
    void setRefreshTime(long refreshTime);
    boolean isMetricUnits();
    boolean isTestMode();
    void setTimestamp(long timestamp);
    int getTileCount();
}
