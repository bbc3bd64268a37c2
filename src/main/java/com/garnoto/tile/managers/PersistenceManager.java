/*
 * Stores and reads the app's settings, identifiers, timestamps and cached server data in the
 * single SharedPreferences instance that getSharedPreferences() supplies from the base class,
 * mostly with one fixed key per value. Most getters return a fixed default when their key is
 * absent. Most setters open an editor, put one value and call apply(), which updates the in-memory
 * map before returning and writes to disk later, so a read right after a set sees the new value.
 * Structured values are stored as text: subscription, MQTT policy and terms objects go through the
 * injected Gson, lost-mode input maps through GeneralUtils, and stored string sets are handed out
 * as fresh copies by getStringSetCopy. The lock field guards the read-modify-write in
 * removeTileUuidWaitingForReset, and dateProvider supplies the companion timestamp written with
 * the installed version code.
 */
package com.garnoto.tile.managers;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnoto.tile.apppolicies.api.GetAppPropertiesEndpoint;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.utils.LocalizationUtils;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.android.log.TLog;
import com.pelsaza.android.network.CookieDelegate;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.GeneralUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serves both PersistenceDelegate and CookieDelegate from the one SharedPreferences instance
 * passed to the base class, so cookie values share a file with every other setting here.
 */
public class PersistenceManager extends BaseTilePersistManager implements PersistenceDelegate, CookieDelegate {

    public static final String logTag = "com.garnoto.tile.managers.PersistenceManager";

    /**
     * Monitor for removeTileUuidWaitingForReset; because it is public, other code can hold it too,
     * but only code that synchronizes on this same object is kept from interleaving with that
     * update.
     */
    public final Object lock = new Object();

    /**
     * Converts the subscription, MQTT policy and terms objects to and from JSON text; the two
     * getters parse on every call, so each call returns a new object.
     */
    public final Gson gson;
    /**
     * Used only by setLastAppVersionCodeInstalled, which stores its b() result under the companion
     * timestamp key.
     */
    public final DateProvider dateProvider;

    /**
     * Every getter reads through getSharedPreferences() at call time, so no stored value is held
     * in a field of this object.
     */
    public PersistenceManager(SharedPreferences sharedPreferences, Gson gson, DateProvider dateProvider) {
        super(sharedPreferences);

        this.gson = gson;
        this.dateProvider = dateProvider;
    }

    @Override
    public boolean isTileLoggerAmountLoggedThisCycle() {
        // Defaults to true, unlike most flags here, so the answer is true until
        // setTileLoggerAmountLoggedThisCycle stores a value.
        return getSharedPreferences().getBoolean(
                "TILE_LOGGER_AMOUNT_LOGGED_THIS_CYCLE", true);
    }

    // Collects every stored entry whose key carries the branch link marker
    @Override
    public Map<String, String> getExtraParams() {
        // getAll() is used only for its key set; each matching value is read again by key below.
        Map<String, ?> all = getSharedPreferences().getAll();
        Map<String, String> params = new HashMap<>();

        for (String key : all.keySet()) {
            // contains() matches the marker anywhere in the key, not only at the start, and the
            // whole key, marker included, becomes the map key; with no match the result is an
            // empty map.
            if (key.contains("branchLink: ")) {
                // The "" default means a key removed between getAll() and this read gives an empty
                // value rather than a missing entry.
                String extra = getSharedPreferences().getString(key, "");
                params.put(key, extra);
            }
        }
        return params;
    }

    @Override
    public void setTileLoggerLastCycleStartTime(int startTime) {
        // Stored as an int, unlike the long timestamps elsewhere; the getter reads it with getInt,
        // and reading this key with getLong would throw ClassCastException.
        getSharedPreferences().edit().putInt(
                "TILE_LOGGER_LAST_CYCLE_START_TIME", startTime).apply();
    }

    @Override
    public long getNextTimeToAllowRenewalsBanner() {
        return getSharedPreferences().getLong(
                "NEXT_TIME_TO_ALLOW_RENEWALS_BANNER", 0L);
    }

    @Override
    public HashMap<String, String> getLostModePhoneInputs() {
        // The stored text is whatever GeneralUtils.mapToJson produced in setLostModePhoneInputs.
        // When nothing is stored, "" is handed to GeneralUtils.jsonToMap.
        return GeneralUtils.jsonToMap(getSharedPreferences().getString(
                "LOST_MODE_PHONE_INPUTS", ""));
    }

    @Override
    public String getFwJsonPolicy() {
        // Returns "" rather than null when nothing is stored; setFwJsonPolicy(null) removes the
        // key, so this returns "" again afterwards.
        return getSharedPreferences().getString(
                "FW_JSON_POLICY", "");
    }

    @Override
    public boolean hasCookie() {
        String cookie = getCookie();

        // A cookie of only whitespace, such as "  ", trims to "" and counts as absent; after
        // clear() the stored "" likewise gives false.
        return cookie != null && !cookie.trim().isEmpty();
    }

    @Override
    public void clearBackgroundDiscoveryReports() {
        getSharedPreferences().edit().remove("BACKGROUND_DISCOVERY_REPORTS").apply();
    }

    @Override
    public boolean hasSeenUserTilesResponse() {
        return getSharedPreferences().getBoolean(
                "KEY_HAS_SEEN_USER_TILES_RESPONSE", false);
    }

    @Override
    public boolean hasAppBeenSwipedAway() {
        return getSharedPreferences().getBoolean(
                "HAS_APP_BEEN_SWIPED_AWAY", false);
    }

    @Override
    public String getProfilePhotoUrl() {
        return getSharedPreferences().getString(
                "PROFILE_PHOTO_URL", "");
    }

    @Override
    public void setUserStatus(String userStatus) {
        getSharedPreferences().edit().putString(
                "USER_STATUS", userStatus).apply();
    }

    @Override
    public void setUserUuid(String userUuid) {
        CrashlyticsLogger.c(userUuid);
        getSharedPreferences().edit().putString(
                "KEY_USER_UUID", userUuid).apply();
    }

    @Override
    public void setHasOpenedSinceUpgrade(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "HAS_OPENED_SINCE_UPGRADE", value).apply();
    }

    @Override
    public int getMaxPlayServicesVersionCodeMapFix() {
        return getSharedPreferences().getInt(
                "MAX_PLAY_SERVICES_VERSION_CODE_MAP_FIX", 7329438);
    }

    @Override
    public String getLastBluetoothNotificationDate() {
        // Returns null, not "", when no date was stored, so callers must handle null; the date
        // text is stored and returned as given and never parsed here.
        return getSharedPreferences().getString(
                "LAST_BLUETOOTH_NOTIFICATION_DATE", null);
    }

    @Override
    public void setLastBluetoothNotificationDate(String date) {
        getSharedPreferences().edit().putString(
                "LAST_BLUETOOTH_NOTIFICATION_DATE", date).apply();
    }

    @Override
    public void setFwJsonPolicy(String policy) {
        getSharedPreferences().edit().putString(
                "FW_JSON_POLICY", policy).apply();
    }

    @Override
    public String getProfileName() {
        return getSharedPreferences().getString(
                "PROFILE_NAME", "");
    }

    @Override
    public void setLastTimeAskedForRestart(long timestamp) {
        getSharedPreferences().edit().putLong(
                "LAST_TIME_ASKED_FOR_RESTART", timestamp).apply();
    }

    @Override
    public int getLastAppVersionCodeInstalled() {
        // Returns 0 until setLastAppVersionCodeInstalled runs, and that setter also stamps the
        // companion timestamp key.
        return getSharedPreferences().getInt(
                "LAST_APP_VERSION_CODE_INSTALLED", 0);
    }

    @Override
    public boolean hasPhoneBeenAddedOnce() {
        return getSharedPreferences().getBoolean(
                "HAS_PHONE_BEEN_ADDED_ONCE", false);
    }

    @Override
    public void setTimeLoadedAppProperties(long timestamp) {
        getSharedPreferences().edit().putLong(
                "TIME_LOADED_APP_PROPERTIES", timestamp).apply();
    }

    @Override
    public void setLostModeMessageInputs(HashMap<String, String> inputs) {
        // GeneralUtils.mapToJson flattens the map to text, and getLostModeMessageInputs reads it
        // back through GeneralUtils.jsonToMap.
        getSharedPreferences().edit().putString(
                "LOST_MODE_MESSAGE_INPUTS", GeneralUtils.mapToJson(inputs)).apply();
    }

    @Override
    public float getFeedbackFabX() {
        // Returns -1.0F until setFeedbackFabX stores a value; the X and Y keys are independent, so
        // one can be set while the other still reads -1.0F.
        return getSharedPreferences().getFloat(
                "FEEDBACK_FAB_X", -1.0F);
    }

    @Override
    public void setCookieTimestampThreshold(long timestamp) {
        getSharedPreferences().edit().putLong(
                "KEY_COOKIE_TIMESTAMP_THRESHOLD", timestamp).apply();
    }

    @Override
    public void setLastTimeLocationPermissionNotificationDisplayed(long timestamp) {
        getSharedPreferences().edit().putLong(
                "LAST_TIME_LOCATION_PERMISSION_NOTIFICATION_DISPLAYED", timestamp).apply();
    }

    @Override
    public boolean hasSeenSeeUnhideTiles() {
        return getSharedPreferences().getBoolean(
                "HAS_SEEN_SEE_UNHIDE_TILES", false);
    }

    @Override
    public String getUserStatus() {
        return getSharedPreferences().getString(
                "USER_STATUS", "");
    }

    @Override
    public void setCheckoutUrl(String url) {
        // Once stored, this value replaces the locale-based default in getCheckoutUrl; passing
        // null removes the key, so the next read builds the default again.
        getSharedPreferences().edit().putString(
                "CHECKOUT_URL", url).apply();
    }

    @Override
    public void setMigratoryPhoneTileUuid(String uuid) {
        getSharedPreferences().edit().putString(
                "MIGRATORY_PHONE_TILE_UUID", uuid).apply();
    }

    @Override
    public String getMigratoryPhoneTileUuid() {
        return getSharedPreferences().getString(
                "MIGRATORY_PHONE_TILE_UUID", "");
    }

    @Override
    public void setFmpEnabled(boolean enabled) {
        getSharedPreferences().edit().putBoolean(
                "IS_FMP_ENABLED", enabled).apply();
    }

    @Override
    public long getNextTimeToAllowRetile() {
        return getSharedPreferences().getLong(
                "NEXT_TIME_TO_ALLOW_RETILE", 0L);
    }

    @Override
    public String getCookie() {
        // Returns "" rather than null when unset, and hasCookie treats that as no cookie.
        return getSharedPreferences().getString(
                "KEY_COOKIE", "");
    }

    @Override
    public void setGiftBannerFirstTileActivationTime(long timestamp) {
        getSharedPreferences().edit().putLong(
                "GIFT_BANNER_FIRST_TILE_ACTIVATION_TIME", timestamp).apply();
    }

    @Override
    public void setHasAppBeenSwipedAway(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "HAS_APP_BEEN_SWIPED_AWAY", value).apply();
    }

    @Override
    public void setProfilePhotoUrl(String url) {
        getSharedPreferences().edit().putString(
                "PROFILE_PHOTO_URL", url).apply();
    }

    @Override
    public void setFeedbackFabX(float x) {
        getSharedPreferences().edit().putFloat(
                "FEEDBACK_FAB_X", x).apply();
    }

    @Override
    public void setNeedToRefreshSession(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "NEED_TO_REFRESH_SESSION", value).apply();
    }

    @Override
    public void setDcsJsonPolicy(String policy) {
        getSharedPreferences().edit().putString(
                "DCS_JSON_POLICY", policy).apply();
    }

    @Override
    public void setUserEligibleForRenewals(boolean eligible) {
        getSharedPreferences().edit().putBoolean(
                "USER_ELIGIBLE_FOR_RENEWALS", eligible).apply();
    }

    @Override
    public void setFacebookConnected(boolean connected) {
        getSharedPreferences().edit().putBoolean(
                "FACEBOOK_CONNECTED", connected).apply();
    }

    @Override
    public void setProfileName(String name) {
        getSharedPreferences().edit().putString(
                "PROFILE_NAME", name).apply();
    }

    @Override
    public boolean shouldShowInAppNotificationForBtRestart() {
        return getSharedPreferences().getBoolean(
                "SHOULD_SHOW_IN_APP_NOTIFICATION_FOR_BT_RESTART", false);
    }

    @Override
    public void setValueWrittenSerialToFile(String value) {
        getSharedPreferences().edit().putString(
                "VALUE_WRITTEN_SERIAL_TO_FILE", value).apply();
    }

    @Override
    public void setGcmRegistrationAppVersionCode(int versionCode) {
        getSharedPreferences().edit().putInt(
                "GCM_REGISTRATION_APP_VERSION_CODE", versionCode).apply();
    }

    @Override
    public void setExcludedManufacturers(Set<String> manufacturers) {
        getSharedPreferences().edit().putStringSet(
                "EXCLUDED_MANUFACTURERS", manufacturers).apply();
    }

    @Override
    public long getTimeLoadedAppProperties() {
        return getSharedPreferences().getLong(
                "TIME_LOADED_APP_PROPERTIES", 0L);
    }

    @Override
    @GdprApi.OptIn
    public String getUserTos() {
        // Returns null when absent; this reads USER_TOS, a separate key from the TOS key that
        // setTermsOfService fills with JSON.
        return getSharedPreferences().getString(
                "USER_TOS", null);
    }

    @Override
    public long getLastTimeCommunityInfoShown() {
        return getSharedPreferences().getLong(
                "LAST_TIME_COMMUNITY_INFO_SHOWN", 0L);
    }

    @Override
    public int getMigratoryAlgorithmVersion() {
        // Returns -1 when no version was stored, so a stored version of 0 reads differently from
        // the unset case.
        return getSharedPreferences().getInt(
                "MIGRATORY_ALGORITHM_VERSION", -1);
    }

    @Override
    public void removeKey(String key) {
        // Accepts any key, including those with fixed accessors here; their getters then return
        // their defaults, e.g. removeKey("KEY_COOKIE") makes getCookie return "".
        getSharedPreferences().edit().remove(key).apply();
    }

    @Override
    public void setTimeIntroPremiumScreenWasShown(long timestamp) {
        getSharedPreferences().edit().putLong(
                "TIME_INTRO_PREMIUM_SCREEN_WAS_SHOWN", timestamp).apply();
    }

    @Override
    public void setReferralUrl(String url) {
        getSharedPreferences().edit().putString(
                "REFERRAL_URL", url).apply();
    }

    @Override
    public long getLastTimeRegisteredClient() {
        return getSharedPreferences().getLong(
                "KEY_LAST_TIME_REGISTERED_CLIENT", 0L);
    }

    @Override
    public long getLastTimeAskedForRestart() {
        return getSharedPreferences().getLong(
                "LAST_TIME_ASKED_FOR_RESTART", 0L);
    }

    @Override
    public void setHasPhoneBeenAddedOnce(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "HAS_PHONE_BEEN_ADDED_ONCE", value).apply();
    }

    @Override
    public void setCookie(String cookie) {
        // Only the fixed text and logTag are passed to TLog.j; the cookie value itself is not.
        TLog.j(logTag, "set cookie");

        // A null cookie removes the key, after which getCookie returns "" and hasCookie returns
        // false.
        getSharedPreferences().edit().putString(
                "KEY_COOKIE", cookie).apply();
    }

    @Override
    public void setTilePasswordExists(boolean exists) {
        getSharedPreferences().edit().putBoolean(
                "TILE_PASSWORD_EXISTS", exists).apply();
    }

    @Override
    public int getMinimumTilersAround() {
        // Returns Integer.MAX_VALUE until setMinimumTilersAround runs; getMinimumTilesFound uses
        // the same default for its own key.
        return getSharedPreferences().getInt(
                "MINIMUM_TILERS_AROUND", Integer.MAX_VALUE);
    }

    @Override
    public void setRenewalUrl(String url) {
        getSharedPreferences().edit().putString(
                "RENEWAL_URL", url).apply();
    }

    @Override
    public void setShouldShowInAppNotificationForBtRestart(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "SHOULD_SHOW_IN_APP_NOTIFICATION_FOR_BT_RESTART", value).apply();
    }

    @Override
    public void setLostModePhoneInputs(HashMap<String, String> inputs) {
        getSharedPreferences().edit().putString(
                "LOST_MODE_PHONE_INPUTS", GeneralUtils.mapToJson(inputs)).apply();
    }

    @Override
    public int getTileLoggerLastCycleStartTime() {
        return getSharedPreferences().getInt(
                "TILE_LOGGER_LAST_CYCLE_START_TIME", 0);
    }

    @Override
    public String getDcsJsonPolicy() {
        return getSharedPreferences().getString(
                "DCS_JSON_POLICY", "");
    }

    @Override
    public String getRenewalUrl() {
        // The default is built on every call, even when a stored URL is returned, because Java
        // evaluates the argument first. The tracking query text is appended to the
        // LocalizationUtils.a() result before formatting, so for a result L the URL holds
        // targetlocale=L, then the tracking parameters, then &inapp=1 last.
        return getSharedPreferences().getString(
                "RENEWAL_URL",
                String.format(
                        "https://www.store.example/renewnow?targetlocale=%s&inapp=1",
                        LocalizationUtils.a()
                                + "&utm_source=brand&utm_medium=app&utm_campaign=renewal&utm_content=button-renew-now"));
    }

    @Override
    public void setUserTos(@GdprApi.OptIn String tos) {
        getSharedPreferences().edit().putString(
                "USER_TOS", tos).apply();
    }

    @Override
    public String getMigratoryAlgorithmJsonString() {
        return getSharedPreferences().getString(
                "MIGRATORY_ALGORITHM_JSON_STRING", "");
    }

    @Override
    public String getReferralUrl() {
        return getSharedPreferences().getString(
                "REFERRAL_URL", "");
    }

    @Override
    public void setMinimumTilersAround(int count) {
        getSharedPreferences().edit().putInt(
                "MINIMUM_TILERS_AROUND", count).apply();
    }

    @Override
    public GetAppPropertiesEndpoint.UserPremiumSubscription getPremiumSubscription() {
        // The null default sends both a never-stored key and a stored "" to the fallback branch
        // through TextUtils.isEmpty.
        String json = getSharedPreferences().getString(
                "PREMIUM_SUBSCRIPTION", null);

        if (!TextUtils.isEmpty(json)) {
            // Parses a new object on each call, and any Gson exception on malformed text is not
            // caught here. setPremiumSubscription(null) stores the text "null", which passes the
            // empty check and parses to null, so this branch can return null.
            return this.gson.fromJson(json, GetAppPropertiesEndpoint.UserPremiumSubscription.class);
        } else {
            // With nothing stored, callers still get a non-null subscription whose
            // userPremiumState is 0; its other fields keep the class's own defaults.
            GetAppPropertiesEndpoint.UserPremiumSubscription data = new GetAppPropertiesEndpoint.UserPremiumSubscription();
            data.userPremiumState = 0;
            return data;
        }
    }

    @Override
    public int getNumUserTiles() {
        return getSharedPreferences().getInt(
                "KEY_NUM_USER_TILES", 0);
    }

    @Override
    public boolean isFacebookConnected() {
        return getSharedPreferences().getBoolean(
                "FACEBOOK_CONNECTED", false);
    }

    @Override
    public int getUpgradePremiumCount() {
        return getSharedPreferences().getInt(
                "UPGRADE_PREMIUM_COUNT", 0);
    }

    @Override
    public String getUserLocale() {
        return getSharedPreferences().getString(
                "USER_LOCALE", null);
    }

    @Override
    public Set<String> getExcludedManufacturers() {
        // Each call returns a new set, so a caller's changes reach storage only when the set is
        // passed back to setExcludedManufacturers.
        return getStringSetCopy("EXCLUDED_MANUFACTURERS");
    }

    @Override
    public void setPremiumSubscription(GetAppPropertiesEndpoint.UserPremiumSubscription data) {
        // Stored as JSON text, and getPremiumSubscription reverses this with the same Gson
        // instance.
        String json = this.gson.toJson(data);
        getSharedPreferences().edit().putString(
                "PREMIUM_SUBSCRIPTION", json).apply();
    }

    @Override
    public long getLastAppVersionCodeInstalledTimestampMs() {
        return getSharedPreferences().getLong(
                "LAST_APP_VERSION_CODE_INSTALLED_TIMESTAMP_MS", 0L);
    }

    @Override
    public void setShouldOperateAfterSwipeClose(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "SHOULD_OPERATE_AFTER_SWIPE_CLOSE", value).apply();
    }

    @Override
    public String getPhoneTileUuid() {
        return getSharedPreferences().getString(
                "PHONE_TILE_UUID", "");
    }

    @Override
    public void putString(String key, String value) {
        // Writes under any caller-chosen key, which may be one of the fixed keys above; a null
        // value removes the key, as the SharedPreferences editor contract states.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    @Override
    public String getDeprecatedClientUuid() {
        return getSharedPreferences().getString(
                "DEPRECATED_CLIENT_UUID", "");
    }

    @Override
    public void setMinimumTilesFound(int count) {
        getSharedPreferences().edit().putInt(
                "MINIMUM_TILES_FOUND", count).apply();
    }

    @Override
    public long getLastTimeLocationPermissionNotificationDisplayed() {
        return getSharedPreferences().getLong(
                "LAST_TIME_LOCATION_PERMISSION_NOTIFICATION_DISPLAYED", 0L);
    }

    @Override
    public String getDeprecatedPhoneTileUuid() {
        return getSharedPreferences().getString(
                "DEPRECATED_PHONE_TILE_UUID", "");
    }

    @Override
    public String getEmail() {
        return getSharedPreferences().getString("KEY_EMAIL",
                "");
    }

    @Override
    public String getUserUuid() {
        return getSharedPreferences().getString(
                "KEY_USER_UUID", "");
    }

    @Override
    public GetAppPropertiesEndpoint.MqttPolicies getMqttPolicies() {
        String json = getSharedPreferences().getString(
                "MQTT_SERVER_CONFIG", null);

        // Unlike getPremiumSubscription, this returns null instead of a default object when
        // nothing is stored, so callers must check for null.
        if (TextUtils.isEmpty(json)) return null;

        return this.gson.fromJson(json, GetAppPropertiesEndpoint.MqttPolicies.class);
    }

    @Override
    public boolean shouldAutoFixBluetooth() {
        // Defaults to true, as do shouldPlaySounds and shouldOperateAfterSwipeClose, while most
        // other boolean flags here default to false.
        return getSharedPreferences().getBoolean(
                "SHOULD_AUTO_FIX_BLUETOOTH", true);
    }

    @Override
    public void setMigratoryAlgorithmVersion(int version) {
        getSharedPreferences().edit().putInt(
                "MIGRATORY_ALGORITHM_VERSION", version).apply();
    }

    @Override
    public void setDeprecatedClientUuid(String uuid) {
        getSharedPreferences().edit().putString(
                "DEPRECATED_CLIENT_UUID", uuid).apply();
    }

    @Override
    public long getUserRegistrationTimestamp() {
        return getSharedPreferences().getLong(
                "USER_REGISTRATION_TIMESTAMP", 0L);
    }

    @Override
    public Set<String> getActivatedTileTypeRung() {
        return getStringSetCopy("ACTIVATED_TILE_TYPE_RUNG");
    }

    @Override
    public void setPromoCardFetchTimestamp(long timestamp) {
        getSharedPreferences().edit().putLong(
                "PROMO_CARD_FETCH_TIMESTAMP", timestamp).apply();
    }

    @Override
    public void setTermsOfService(GetAppPropertiesEndpoint.TermsOfService termsOfService) {
        String json = this.gson.toJson(termsOfService);
        getSharedPreferences().edit().putString(
                "TOS", json).apply();
    }

    @Override
    public String getCheckoutUrl() {
        // As in getRenewalUrl, LocalizationUtils.a() runs on every call, even when a stored URL is
        // returned, and its result fills the targetlocale slot of the default.
        return getSharedPreferences().getString(
                "CHECKOUT_URL",
                String.format("https://www.store.example/store?targetlocale=%s&inapp=1", LocalizationUtils.a()));
    }

    @Override
    public void setUserRegistrationTimestamp(long timestamp) {
        getSharedPreferences().edit().putLong(
                "USER_REGISTRATION_TIMESTAMP", timestamp).apply();
    }

    @Override
    public void setPhoneTileUuid(String uuid) {
        getSharedPreferences().edit().putString(
                "PHONE_TILE_UUID", uuid).apply();
    }

    @Override
    public void setActivatedTileTypeRung(Set<String> rungs) {
        // Stores the set as given; getActivatedTileTypeRung hands back a copy rather than the
        // stored instance.
        getSharedPreferences().edit().putStringSet(
                "ACTIVATED_TILE_TYPE_RUNG", rungs).apply();
    }

    @Override
    public void setFeedbackFabY(float y) {
        getSharedPreferences().edit().putFloat(
                "FEEDBACK_FAB_Y", y).apply();
    }

    @Override
    public void setShouldPlaySounds(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "KEY_SHOULD_PLAY_SOUNDS", value).apply();
    }

    @Override
    public String getClientUuid() {
        return getSharedPreferences().getString(
                "KEY_CLIENT_UUID", "");
    }

    @Override
    public void removeTileUuidWaitingForReset(String tileUuid) {
        // Read-modify-write of the stored set, guarded against concurrent updates
        synchronized (lock) {
            // getTileUuidsWaitingForReset returns a fresh copy, so editing it here leaves the
            // stored set unchanged until the write below.
            Set<String> uuids = getTileUuidsWaitingForReset();
            // Removing a uuid that is not present changes nothing, yet the set is still written
            // back; with no stored key, this writes an empty set and creates the key.
            uuids.remove(tileUuid);
            // apply() updates the in-memory map before returning, so the next caller to take the
            // lock reads this result. Without the lock, two removals that read the same old set
            // would each write back a set missing only their own uuid, and one removal would be
            // lost.
            getSharedPreferences().edit().putStringSet(
                    "TILE_UUIDS_WAITING_FOR_RESET", uuids).apply();
        }
    }

    @Override
    public boolean isUserEligibleForRenewals() {
        return getSharedPreferences().getBoolean(
                "USER_ELIGIBLE_FOR_RENEWALS", false);
    }

    @Override
    public void setDeprecatedPhoneTileUuid(String uuid) {
        getSharedPreferences().edit().putString(
                "DEPRECATED_PHONE_TILE_UUID", uuid).apply();
    }

    @Override
    public HashMap<String, String> getLostModeMessageInputs() {
        // Uses the same JSON round trip as the phone inputs, but with the LOST_MODE_MESSAGE_INPUTS
        // key that setLostModeMessageInputs writes.
        return GeneralUtils.jsonToMap(getSharedPreferences().getString(
                "LOST_MODE_MESSAGE_INPUTS", ""));
    }

    @Override
    public void setMaxPlayServicesVersionCodeMapFix(int versionCode) {
        getSharedPreferences().edit().putInt(
                "MAX_PLAY_SERVICES_VERSION_CODE_MAP_FIX", versionCode).apply();
    }

    @Override
    public void setPromoCardShown(boolean shown) {
        getSharedPreferences().edit().putBoolean(
                "IS_PROMO_CARD_SHOWN", shown).apply();
    }

    @Override
    public void setUserLocale(String locale) {
        getSharedPreferences().edit().putString(
                "USER_LOCALE", locale).apply();
    }

    @Override
    public long getTimeIntroPremiumScreenWasShown() {
        return getSharedPreferences().getLong(
                "TIME_INTRO_PREMIUM_SCREEN_WAS_SHOWN", 0L);
    }

    @Override
    public boolean shouldOperateAfterSwipeClose() {
        return getSharedPreferences().getBoolean(
                "SHOULD_OPERATE_AFTER_SWIPE_CLOSE", true);
    }

    @Override
    public void setLastAppVersionCodeInstalled(int versionCode) {
        // Both keys go into one editor and one apply(), so they become visible together, and this
        // path never pairs a new version code with an old timestamp.
        getSharedPreferences().edit().putInt(
                "LAST_APP_VERSION_CODE_INSTALLED",
                versionCode).putLong("LAST_APP_VERSION_CODE_INSTALLED_TIMESTAMP_MS",
                dateProvider.b()).apply();
    }

    @Override
    public void setHasSeenUserTilesResponse(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "KEY_HAS_SEEN_USER_TILES_RESPONSE", value).apply();
    }

    @Override
    public void setShouldAutoFixBluetooth(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "SHOULD_AUTO_FIX_BLUETOOTH", value).apply();
    }

    @Override
    public boolean shouldPlaySounds() {
        return getSharedPreferences().getBoolean(
                "KEY_SHOULD_PLAY_SOUNDS", true);
    }

    @Override
    public void setTileLoggerAmountLoggedThisCycle(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "TILE_LOGGER_AMOUNT_LOGGED_THIS_CYCLE", value).apply();
    }

    @Override
    public void setClientUuid(String clientUuid) {
        CrashlyticsLogger.c(clientUuid);
        getSharedPreferences().edit().putString(
                "KEY_CLIENT_UUID", clientUuid).apply();
    }

    @Override
    public boolean tilePasswordExists() {
        return getSharedPreferences().getBoolean(
                "TILE_PASSWORD_EXISTS", false);
    }

    @Override
    public void setHasSeenSeeUnhideTiles(boolean value) {
        getSharedPreferences().edit().putBoolean(
                "HAS_SEEN_SEE_UNHIDE_TILES", value).apply();
    }

    @Override
    public String getValueWrittenSerialToFile() {
        // Returns null rather than "" when nothing is stored.
        return getSharedPreferences().getString(
                "VALUE_WRITTEN_SERIAL_TO_FILE", null);
    }

    @Override
    public void setLastTimeCommunityInfoShown(long timestamp) {
        getSharedPreferences().edit().putLong(
                "LAST_TIME_COMMUNITY_INFO_SHOWN", timestamp).apply();
    }

    @Override
    public void setLastTimeRegisteredClient(long timestamp) {
        getSharedPreferences().edit().putLong(
                "KEY_LAST_TIME_REGISTERED_CLIENT", timestamp).apply();
    }

    @Override
    public long getGiftBannerFirstTileActivationTime() {
        return getSharedPreferences().getLong(
                "GIFT_BANNER_FIRST_TILE_ACTIVATION_TIME", 0L);
    }

    @Override
    public long getCookieTimestampThreshold() {
        return getSharedPreferences().getLong(
                "KEY_COOKIE_TIMESTAMP_THRESHOLD", 0L);
    }

    @Override
    public void setMigratoryAlgorithmJsonString(String json) {
        getSharedPreferences().edit().putString(
                "MIGRATORY_ALGORITHM_JSON_STRING", json).apply();
    }

    @Override
    public void setEmail(String email) {
        getSharedPreferences().edit().putString("KEY_EMAIL",
                email).apply();
    }

    @Override
    public float getFeedbackFabY() {
        return getSharedPreferences().getFloat(
                "FEEDBACK_FAB_Y", -1.0F);
    }

    @Override
    public void setUpgradePremiumCount(int count) {
        getSharedPreferences().edit().putInt(
                "UPGRADE_PREMIUM_COUNT", count).apply();
    }

    @Override
    public void clear() {
        // Resets only the cookie, and by storing "" rather than removing the key: getCookie then
        // returns "" and hasCookie returns false, while every other value stays.
        setCookie("");
    }

    @Override
    public void setNumUserTiles(int count) {
        getSharedPreferences().edit().putInt(
                "KEY_NUM_USER_TILES", count).apply();
    }

    @Override
    public boolean hasOpenedSinceUpgrade() {
        return getSharedPreferences().getBoolean(
                "HAS_OPENED_SINCE_UPGRADE", false);
    }

    @Override
    public Set<String> getTileUuidsWaitingForReset() {
        return getStringSetCopy("TILE_UUIDS_WAITING_FOR_RESET");
    }

    @Override
    public int getMinimumTilesFound() {
        return getSharedPreferences().getInt(
                "MINIMUM_TILES_FOUND", Integer.MAX_VALUE);
    }

    @Override
    public void setMqttPolicies(GetAppPropertiesEndpoint.MqttPolicies mqttPolicies) {
        // A null argument is written as the text "null", which getMqttPolicies parses back to
        // null.
        String json = this.gson.toJson(mqttPolicies);
        getSharedPreferences().edit().putString(
                "MQTT_SERVER_CONFIG", json).apply();
    }

    @Override
    public void setNextTimeToAllowRenewalsBanner(long timestamp) {
        getSharedPreferences().edit().putLong(
                "NEXT_TIME_TO_ALLOW_RENEWALS_BANNER", timestamp).apply();
    }

    @Override
    public boolean isFmpEnabled() {
        return getSharedPreferences().getBoolean(
                "IS_FMP_ENABLED", false);
    }

    @Override
    public boolean needToRefreshSession() {
        return getSharedPreferences().getBoolean(
                "NEED_TO_REFRESH_SESSION", false);
    }

    @Override
    public void setNextTimeToAllowRetile(long timestamp) {
        getSharedPreferences().edit().putLong(
                "NEXT_TIME_TO_ALLOW_RETILE", timestamp).apply();
    }

    @Override
    public int getGcmRegistrationAppVersionCode() {
        return getSharedPreferences().getInt(
                "GCM_REGISTRATION_APP_VERSION_CODE", 0);
    }

    // Returns a mutable copy, since the set held by SharedPreferences must not be modified
    public final Set<String> getStringSetCopy(String key) {
        // contains() is checked first, so an absent key yields a new empty set without going
        // through getStringSet's default.
        if (getSharedPreferences().contains(key)) {
            // Copies the stored set into a new HashSet; the default set passed here is used only
            // if the key is gone by the time getStringSet runs.
            return new HashSet<>(getSharedPreferences().getStringSet(key, new HashSet<>()));
        }
        return new HashSet<>();
    }
}
