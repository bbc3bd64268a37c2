/*
 * Implements PersistenceDelegate, ObservablePersistenceDelegate and CookieDelegate over the
 * SharedPreferences held by BaseTilePersistManager, giving each value one fixed string key.
 * Primitive values go straight through the typed getters and putters. Policies, subscription and
 * terms of service are stored as Gson JSON strings, and each string-set getter hands out a fresh
 * copy. Contact info is offered both as a snapshot and as an Rx Observable built from per-key
 * change listeners, which the static helpers register, filter and unregister. The cookie methods
 * keep the session cookie, its expiry and a timestamp threshold in the same file.
 */
package com.pelsaza.android.data.sharedprefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsaza.android.data.sharedprefs.types.MqttPolicies;
import com.pelsaza.android.data.sharedprefs.types.TermsOfService;
import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo;
import com.pelsaza.android.data.sharedprefs.types.UserPremiumSubscription;
import com.pelsaza.android.network.CookieDelegate;
import com.pelsaza.android.time.TileClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Every value lives in the one TilePrefs file and must be read with the type it was written
 * with. Writes use apply(), so the in-memory value changes at once and the disk write follows.
 */
public class PersistenceManager extends BaseTilePersistManager implements PersistenceDelegate, ObservablePersistenceDelegate, CookieDelegate {

    /**
     * Reads the current value that a preference observable emits.
     */
    public interface Getter {
        /**
         * Called on each matching key change to produce the emitted value;
         * createUniversalContactInfoObservable casts that value to UniversalContactInfo, so a
         * getter used there must return one.
         */
        Object run();
    }

    /**
     * contains() matches this text anywhere in a key, so "a branchLink: b" counts. setBranchLink
     * does not add it, so a key is listed only if the caller built it in.
     */
    private static final String BRANCH_LINK_MARKER = "branchLink: ";

    /**
     * The getter, the setter and the observable all use these two constants, so a write through
     * setUniversalContactInfo reaches the observable's listeners.
     */
    private static final String KEY_UNIVERSAL_CONTACT_EMAIL = "UNIVERSAL_CONTACT_EMAIL";

    private static final String KEY_UNIVERSAL_CONTACT_PHONE = "UNIVERSAL_CONTACT_PHONE";

    /**
     * Serializes the read-modify-write of the reset set.
     */
    public final Object lock = new Object();

    /**
     * Reads and writes the JSON-stored objects, so strings already on disk must stay readable by
     * it after any change to those classes.
     */
    public final Gson gson;

    /**
     * Source of the current time for the version-code timestamp and for the cookie expiry check.
     */
    public final TileClock tileClock;

    public PersistenceManager(@TilePrefs SharedPreferences sharedPreferences, Gson gson, TileClock tileClock) {
        super(sharedPreferences);
        this.gson = gson;
        this.tileClock = tileClock;
    }

    @Override
    public String getPhoneTileUuid() {
        // An empty string, not null, is returned when unset; the other UUID getters, email,
        // profile name and client UUID follow the same rule.
        return getSharedPreferences().getString("PHONE_TILE_UUID", "");
    }

    @Override
    public void setPhoneTileUuid(String value) {
        getSharedPreferences().edit().putString("PHONE_TILE_UUID", value).apply();
    }

    @Override
    public String getMigratoryPhoneTileUuid() {
        return getSharedPreferences().getString("MIGRATORY_PHONE_TILE_UUID", "");
    }

    @Override
    public void setMigratoryPhoneTileUuid(String value) {
        getSharedPreferences().edit().putString("MIGRATORY_PHONE_TILE_UUID", value).apply();
    }

    @Override
    public String getDeprecatedPhoneTileUuid() {
        return getSharedPreferences().getString("DEPRECATED_PHONE_TILE_UUID", "");
    }

    @Override
    public void setDeprecatedPhoneTileUuid(String value) {
        getSharedPreferences().edit().putString("DEPRECATED_PHONE_TILE_UUID", value).apply();
    }

    @Override
    public String getEmail() {
        return getSharedPreferences().getString("KEY_EMAIL", "");
    }

    @Override
    public void setEmail(String value) {
        getSharedPreferences().edit().putString("KEY_EMAIL", value).apply();
    }

    @Override
    public String getPendingEmail() {
        // Defaults to null, unlike getEmail's empty string, so callers must check for null here.
        return getSharedPreferences().getString("KEY_PENDING_EMAIL", null);
    }

    @Override
    public void setPendingEmail(String value) {
        getSharedPreferences().edit().putString("KEY_PENDING_EMAIL", value).apply();
    }

    @Override
    public String getUserProfileName() {
        return getSharedPreferences().getString("PROFILE_NAME", "");
    }

    @Override
    public void setUserProfileName(String value) {
        getSharedPreferences().edit().putString("PROFILE_NAME", value).apply();
    }

    @Override
    public String getUserLocale() {
        // Null when unset, as are the ToS, serial and FCM token getters below.
        return getSharedPreferences().getString("USER_LOCALE", null);
    }

    @Override
    public void setUserLocale(String value) {
        getSharedPreferences().edit().putString("USER_LOCALE", value).apply();
    }

    @Override
    public String getUserToS() {
        return getSharedPreferences().getString("USER_TOS", null);
    }

    @Override
    public void setUserToS(String value) {
        getSharedPreferences().edit().putString("USER_TOS", value).apply();
    }

    @Override
    public String getValueWrittenSerialToFile() {
        return getSharedPreferences().getString("VALUE_WRITTEN_SERIAL_TO_FILE", null);
    }

    @Override
    public void setValueWrittenSerialToFile(String value) {
        getSharedPreferences().edit().putString("VALUE_WRITTEN_SERIAL_TO_FILE", value).apply();
    }

    @Override
    public String getFcmRegistrationToken() {
        return getSharedPreferences().getString("FCM_REGISTRATION_TOKEN", null);
    }

    @Override
    public void setFcmRegistrationToken(String value) {
        getSharedPreferences().edit().putString("FCM_REGISTRATION_TOKEN", value).apply();
    }

    @Override
    public boolean getFmpEnabled() {
        return getSharedPreferences().getBoolean("IS_FMP_ENABLED", false);
    }

    @Override
    public void setFmpEnabled(boolean value) {
        getSharedPreferences().edit().putBoolean("IS_FMP_ENABLED", value).apply();
    }

    @Override
    public boolean getFacebookConnected() {
        return getSharedPreferences().getBoolean("FACEBOOK_CONNECTED", false);
    }

    @Override
    public void setFacebookConnected(boolean value) {
        getSharedPreferences().edit().putBoolean("FACEBOOK_CONNECTED", value).apply();
    }

    @Override
    public boolean getTilePasswordExists() {
        return getSharedPreferences().getBoolean("TILE_PASSWORD_EXISTS", false);
    }

    @Override
    public void setTilePasswordExists(boolean value) {
        getSharedPreferences().edit().putBoolean("TILE_PASSWORD_EXISTS", value).apply();
    }

    @Override
    public boolean getHasSeenUserTilesResponse() {
        return getSharedPreferences().getBoolean("KEY_HAS_SEEN_USER_TILES_RESPONSE", false);
    }

    @Override
    public void setHasSeenUserTilesResponse(boolean value) {
        getSharedPreferences().edit().putBoolean("KEY_HAS_SEEN_USER_TILES_RESPONSE", value).apply();
    }

    @Override
    public boolean getHasPhoneBeenAddedOnce() {
        return getSharedPreferences().getBoolean("HAS_PHONE_BEEN_ADDED_ONCE", false);
    }

    @Override
    public void setHasPhoneBeenAddedOnce(boolean value) {
        getSharedPreferences().edit().putBoolean("HAS_PHONE_BEEN_ADDED_ONCE", value).apply();
    }

    @Override
    public boolean getShouldPlaySounds() {
        // Defaults to true, so sounds play until the flag is first stored as false.
        return getSharedPreferences().getBoolean("KEY_SHOULD_PLAY_SOUNDS", true);
    }

    @Override
    public void setShouldPlaySounds(boolean value) {
        getSharedPreferences().edit().putBoolean("KEY_SHOULD_PLAY_SOUNDS", value).apply();
    }

    @Override
    public boolean getShouldAutoFixBluetooth() {
        return getSharedPreferences().getBoolean("SHOULD_AUTO_FIX_BLUETOOTH", true);
    }

    @Override
    public void setShouldAutoFixBluetooth(boolean value) {
        getSharedPreferences().edit().putBoolean("SHOULD_AUTO_FIX_BLUETOOTH", value).apply();
    }

    @Override
    public boolean getShouldShowInAppNotificationForBtRestart() {
        return getSharedPreferences().getBoolean("SHOULD_SHOW_IN_APP_NOTIFICATION_FOR_BT_RESTART", false);
    }

    @Override
    public void setShouldShowInAppNotificationForBtRestart(boolean value) {
        getSharedPreferences().edit().putBoolean("SHOULD_SHOW_IN_APP_NOTIFICATION_FOR_BT_RESTART", value).apply();
    }

    @Override
    public String getLastBluetoothNotificationDate() {
        return getSharedPreferences().getString("LAST_BLUETOOTH_NOTIFICATION_DATE", null);
    }

    @Override
    public void setLastBluetoothNotificationDate(String date) {
        getSharedPreferences().edit().putString("LAST_BLUETOOTH_NOTIFICATION_DATE", date).apply();
    }

    @Override
    public boolean getRegisterClientSyncRequired() {
        return getSharedPreferences().getBoolean("REGISTER_CLIENT_SYNC_REQUIRED", false);
    }

    @Override
    public void setRegisterClientSyncRequired(boolean value) {
        getSharedPreferences().edit().putBoolean("REGISTER_CLIENT_SYNC_REQUIRED", value).apply();
    }

    @Override
    public long getLastTimeAskedForRestart() {
        // 0 when never recorded, as for every long timestamp below.
        return getSharedPreferences().getLong("LAST_TIME_ASKED_FOR_RESTART", 0L);
    }

    @Override
    public void setLastTimeAskedForRestart(long value) {
        getSharedPreferences().edit().putLong("LAST_TIME_ASKED_FOR_RESTART", value).apply();
    }

    @Override
    public long getLastTimeCommunityInfoShown() {
        return getSharedPreferences().getLong("LAST_TIME_COMMUNITY_INFO_SHOWN", 0L);
    }

    @Override
    public void setLastTimeCommunityInfoShown(long value) {
        getSharedPreferences().edit().putLong("LAST_TIME_COMMUNITY_INFO_SHOWN", value).apply();
    }

    @Override
    public long getLastTimeFbRemovalDialogShown() {
        return getSharedPreferences().getLong("LAST_TIME_FB_REMOVAL_DIALOG_SHOWN", 0L);
    }

    @Override
    public void setLastTimeFbRemovalDialogShown(long value) {
        getSharedPreferences().edit().putLong("LAST_TIME_FB_REMOVAL_DIALOG_SHOWN", value).apply();
    }

    @Override
    public long getLastTimeLocationPermissionNotificationDisplayed() {
        return getSharedPreferences().getLong("LAST_TIME_LOCATION_PERMISSION_NOTIFICATION_DISPLAYED", 0L);
    }

    @Override
    public void setLastTimeLocationPermissionNotificationDisplayed(long value) {
        getSharedPreferences().edit().putLong("LAST_TIME_LOCATION_PERMISSION_NOTIFICATION_DISPLAYED", value).apply();
    }

    @Override
    public long getLastTimeNearbyDevicePermissionNotificationDisplayed() {
        return getSharedPreferences().getLong("LAST_TIME_NEARBY_DEVICE_PERMISSION_NOTIFICATION_DISPLAYED", 0L);
    }

    @Override
    public void setLastTimeNearbyDevicePermissionNotificationDisplayed(long value) {
        getSharedPreferences().edit().putLong("LAST_TIME_NEARBY_DEVICE_PERMISSION_NOTIFICATION_DISPLAYED", value).apply();
    }

    @Override
    public long getNextTimeToAllowRenewalsBanner() {
        return getSharedPreferences().getLong("NEXT_TIME_TO_ALLOW_RENEWALS_BANNER", 0L);
    }

    @Override
    public void setNextTimeToAllowRenewalsBanner(long value) {
        getSharedPreferences().edit().putLong("NEXT_TIME_TO_ALLOW_RENEWALS_BANNER", value).apply();
    }

    @Override
    public long getTimeLoadedAppProperties() {
        return getSharedPreferences().getLong("TIME_LOADED_APP_PROPERTIES", 0L);
    }

    @Override
    public void setTimeLoadedAppProperties(long value) {
        getSharedPreferences().edit().putLong("TIME_LOADED_APP_PROPERTIES", value).apply();
    }

    @Override
    public long getGiftBannerFirstTileActivationTime() {
        return getSharedPreferences().getLong("GIFT_BANNER_FIRST_TILE_ACTIVATION_TIME", 0L);
    }

    @Override
    public void setGiftBannerFirstTileActivationTime(long value) {
        getSharedPreferences().edit().putLong("GIFT_BANNER_FIRST_TILE_ACTIVATION_TIME", value).apply();
    }

    @Override
    public long getTimeIntroPurchaseScreenWasShown() {
        // The key text differs from the method name; renaming the key would orphan values already
        // stored under it.
        return getSharedPreferences().getLong("TIME_INTRO_PREMIUM_SCREEN_WAS_SHOWN", 0L);
    }

    @Override
    public void setTimeIntroPurchaseScreenWasShown(long value) {
        getSharedPreferences().edit().putLong("TIME_INTRO_PREMIUM_SCREEN_WAS_SHOWN", value).apply();
    }

    @Override
    public int getNumUserTiles() {
        return getSharedPreferences().getInt("KEY_NUM_USER_TILES", 0);
    }

    @Override
    public void setNumUserTiles(int value) {
        getSharedPreferences().edit().putInt("KEY_NUM_USER_TILES", value).apply();
    }

    @Override
    public int getMinimumTilersAroundCount() {
        // Reads Integer.MAX_VALUE, the largest int, when unset rather than 0;
        // getMinimumTilesFoundCount does the same.
        return getSharedPreferences().getInt("MINIMUM_TILERS_AROUND", Integer.MAX_VALUE);
    }

    @Override
    public void setMinimumTilersAroundCount(int value) {
        getSharedPreferences().edit().putInt("MINIMUM_TILERS_AROUND", value).apply();
    }

    @Override
    public int getMinimumTilesFoundCount() {
        return getSharedPreferences().getInt("MINIMUM_TILES_FOUND", Integer.MAX_VALUE);
    }

    @Override
    public void setMinimumTilesFoundCount(int value) {
        getSharedPreferences().edit().putInt("MINIMUM_TILES_FOUND", value).apply();
    }

    @Override
    public float getFeedbackFabX() {
        // -1 marks that no position is saved, which keeps it apart from a stored coordinate of 0.
        return getSharedPreferences().getFloat("FEEDBACK_FAB_X", -1.0F);
    }

    @Override
    public void setFeedbackFabX(float value) {
        getSharedPreferences().edit().putFloat("FEEDBACK_FAB_X", value).apply();
    }

    @Override
    public float getFeedbackFabY() {
        return getSharedPreferences().getFloat("FEEDBACK_FAB_Y", -1.0F);
    }

    @Override
    public void setFeedbackFabY(float value) {
        getSharedPreferences().edit().putFloat("FEEDBACK_FAB_Y", value).apply();
    }
    @Override
    public void saveGiftBannerFirstTileActivationTime(long timestamp) {
        // Only forwards, so both method names write the same key.
        setGiftBannerFirstTileActivationTime(timestamp);
    }

    @Override
    public String getCheckoutUrl() {
        // Blank until the server's policies name one; the URL provider then uses its fixed page.
        return getSharedPreferences().getString("CHECKOUT_URL", "");
    }

    @Override
    public void setCheckoutUrl(String url) {
        getSharedPreferences().edit().putString("CHECKOUT_URL", url).apply();
    }

    @Override
    public String getClientUuid() {
        return getSharedPreferences().getString("KEY_CLIENT_UUID", "");
    }

    @Override
    public void setClientUuid(String clientUuid) {
        getSharedPreferences().edit().putString("KEY_CLIENT_UUID", clientUuid).apply();
    }

    @Override
    public int getLastAppVersionCodeUsed() {
        // 0 until setLastAppVersionCodeUsed is first called.
        return getSharedPreferences().getInt("LAST_APP_VERSION_CODE_INSTALLED", 0);
    }

    /**
     * Stores the version code together with the time it was first used, in one editor.
     */
    @Override
    public void setLastAppVersionCodeUsed(int versionCode) {
        // One editor and one apply, so the code and its timestamp change together. Calling again
        // with the same code still overwrites the time: a call at clock 1,000 and then at 2,000
        // leaves 2,000.
        getSharedPreferences().edit()
                .putInt("LAST_APP_VERSION_CODE_INSTALLED", versionCode)
                .putLong("LAST_APP_VERSION_CODE_INSTALLED_TIMESTAMP_MS", tileClock.currentTimeMillis())
                .apply();
    }

    @Override
    public long getLastUpgradeTimestampMs() {
        // Written only by setLastAppVersionCodeUsed, so it stays 0 until that has been called.
        return getSharedPreferences().getLong("LAST_APP_VERSION_CODE_INSTALLED_TIMESTAMP_MS", 0L);
    }

    @Override
    public Set<String> getExcludedManufacturers() {
        // Returns a copy, so changes to the returned set are not stored until they are passed back
        // to setExcludedManufacturers.
        return getStringSetCopy("EXCLUDED_MANUFACTURERS");
    }

    @Override
    public void setExcludedManufacturers(Set<String> manufacturers) {
        getSharedPreferences().edit().putStringSet("EXCLUDED_MANUFACTURERS", manufacturers).apply();
    }

    @Override
    public Set<String> getTileUuidsWaitingForReset() {
        return getStringSetCopy("TILE_UUIDS_WAITING_FOR_RESET");
    }

    @Override
    public void removeTileUuidWaitingForReset(String tileUuid) {
        // Holding lock makes the read, remove and write one step for callers of this method, so
        // two concurrent removals can't each write back a set that still holds the other's UUID.
        // apply() updates memory at once, so the next holder reads the result.
        synchronized (lock) {
            Set<String> uuids = getTileUuidsWaitingForReset();
            // Removing a UUID that is absent leaves the set as it was, but it is still written
            // back.
            uuids.remove(tileUuid);
            getSharedPreferences().edit().putStringSet("TILE_UUIDS_WAITING_FOR_RESET", uuids).apply();
        }
    }

    @Override
    public Set<String> getPreviouslyActivatedAndRungTileTypes() {
        return getStringSetCopy("ACTIVATED_TILE_TYPE_RUNG");
    }

    @Override
    public void setPreviouslyActivatedAndRungTileTypes(Set<String> types) {
        getSharedPreferences().edit().putStringSet("ACTIVATED_TILE_TYPE_RUNG", types).apply();
    }

    @Override
    public MqttPolicies getMqttPolicies() {
        String json = getSharedPreferences().getString("MQTT_SERVER_CONFIG", null);
        // Until the server sends policies, callers get an empty set (no server, no credentials).
        if (TextUtils.isEmpty(json)) return new MqttPolicies();
        // Gson throws on a malformed string, and nothing here catches it.
        return gson.fromJson(json, MqttPolicies.class);
    }

    @Override
    public void setMqttPolicies(MqttPolicies mqttPolicies) {
        // Passing null stores the JSON text null, which getMqttPolicies then reads back as null
        // rather than as an empty MqttPolicies.
        getSharedPreferences().edit().putString("MQTT_SERVER_CONFIG", gson.toJson(mqttPolicies)).apply();
    }

    /**
     * Without a stored value this returns a subscription in premium state 0.
     */
    @Override
    public UserPremiumSubscription getPremiumSubscription() {
        String json = getSharedPreferences().getString("PREMIUM_SUBSCRIPTION", null);
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, UserPremiumSubscription.class);
        }
        UserPremiumSubscription data = new UserPremiumSubscription();
        data.userPremiumState = 0;
        return data;
    }

    @Override
    public void setPremiumSubscription(UserPremiumSubscription data) {
        getSharedPreferences().edit().putString("PREMIUM_SUBSCRIPTION", gson.toJson(data)).apply();
    }

    /**
     * Without a stored value this returns terms of service with no fields set.
     */
    @Override
    public TermsOfService getTermsOfService() {
        String json = getSharedPreferences().getString("TOS", null);
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, TermsOfService.class);
        }
        return new TermsOfService();
    }

    @Override
    public void setTermsOfService(TermsOfService termsOfService) {
        getSharedPreferences().edit().putString("TOS", gson.toJson(termsOfService)).apply();
    }

    /**
     * Every stored entry whose key carries the branch link marker, keyed by its full key.
     */
    @Override
    public Map<String, String> getSavedBranchLinks() {
        // getAll() returns every entry in the file, so this scans all keys and keeps only those
        // that contain the marker.
        Map<String, ?> all = getSharedPreferences().getAll();
        Map<String, String> links = new HashMap<>();
        for (String key : all.keySet()) {
            if (key.contains(BRANCH_LINK_MARKER)) {
                // Rereads the entry as a string; a non-string value under a marker key would make
                // getString throw ClassCastException.
                links.put(key, getSharedPreferences().getString(key, ""));
            }
        }
        return links;
    }

    @Override
    public void setBranchLink(String key, String value) {
        // Stores under the key exactly as given, in the same file as every other value, so a key
        // equal to another value's key overwrites it.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    @Override
    public void removeBranchLink(String key) {
        // Removing a key that is absent changes nothing.
        getSharedPreferences().edit().remove(key).apply();
    }

    @Override
    public UniversalContactInfo getUniversalContactInfo() {
        // Unset parts read as null, so with nothing stored the result equals
        // UniversalContactInfo.EMPTY.
        return new UniversalContactInfo(
                getSharedPreferences().getString(KEY_UNIVERSAL_CONTACT_EMAIL, null),
                getSharedPreferences().getString(KEY_UNIVERSAL_CONTACT_PHONE, null));
    }

    @Override
    public void setUniversalContactInfo(UniversalContactInfo universalContactInfo) {
        // A null universalContactInfo throws on the field read. A null email or phone removes that
        // key, because putString with null acts as remove, and the getter then reads it back as
        // null.
        getSharedPreferences().edit()
                .putString(KEY_UNIVERSAL_CONTACT_EMAIL, universalContactInfo.email)
                .putString(KEY_UNIVERSAL_CONTACT_PHONE, universalContactInfo.phone)
                .apply();
    }

    /**
     * Emits the stored contact info whenever its email or phone key changes.
     */
    @Override
    public Observable<UniversalContactInfo> createUniversalContactInfoObservable() {
        // Each key gets its own listener-backed stream, because a listener reports keys one at a
        // time.
        Observable<Object> email = createPreferenceObservable(KEY_UNIVERSAL_CONTACT_EMAIL, new PrefsValueGetter(this));
        Observable<Object> phone = createPreferenceObservable(KEY_UNIVERSAL_CONTACT_PHONE, new PrefsValueGetter(this));
        // merge passes on emissions from either key. distinctUntilChanged drops a value equal by
        // UniversalContactInfo.equals to the previous one, for example when one edit changes both
        // keys and both emissions carry the same info. The cast throws ClassCastException if a
        // getter returns another type.
        return Observable.merge(email, phone).map(value -> (UniversalContactInfo) value).distinctUntilChanged();
    }

    /**
     * Each subscriber registers its own listener for key, removed when it is disposed.
     */
    @SuppressWarnings("unchecked")
    public Observable<Object> createPreferenceObservable(String key, Getter getter) {
        // Observable.create runs PrefsSubscriber once for each subscriber, so every subscriber has
        // its own listener.
        return Observable.create(new PrefsSubscriber(getter, this, key));
    }

    /**
     * Reads the stored values again on each call; nothing is cached.
     */
    public static UniversalContactInfo fetchUniversalContactInfo(PersistenceManager manager) {
        return manager.getUniversalContactInfo();
    }

    public static void unregisterPreferenceListener(PersistenceManager manager,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Only the same listener instance that was registered is removed; passing a different
        // instance does nothing.
        manager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressWarnings("unchecked")
    public static void emitOnKeyChanged(String key, ObservableEmitter emitter, Getter getter,
            SharedPreferences sharedPreferences, String changedKey) {
        // Each listener hears about every key in the file, so this filter drops other keys.
        // key.equals(null) is false, so a change reported with a null key emits nothing.
        if (key.equals(changedKey)) {
            // The emitted value comes from the getter at change time; the sharedPreferences
            // argument is not read.
            emitter.onNext(getter.run());
        }
    }

    public static void subscribeToPreferenceChanges(Getter getter, PersistenceManager manager, String key,
            ObservableEmitter observableEmitter) {
        PreferenceChangeListener listener = new PreferenceChangeListener(key, observableEmitter, getter);
        // SharedPreferences keeps only a weak reference to its listeners, so this listener keeps
        // working only while something else still refers to it.
        manager.getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
        // The cancellable runs once, when the subscriber disposes or the emitter terminates.
        observableEmitter.setCancellable(new ListenerUnregistrar(manager, listener));
    }

    /**
     * A mutable copy of the stored set; an absent key gives a new empty set.
     */
    public final Set<String> getStringSetCopy(String key) {
        // Android's getStringSet instance must not be modified, so a new HashSet is built from it;
        // callers can then change the result without touching the stored set.
        if (getSharedPreferences().contains(key)) {
            return new HashSet<>(getSharedPreferences().getStringSet(key, new HashSet<>()));
        }
        return new HashSet<>();
    }

    @Override
    public int getTileLoggerLastCycleStartDay() {
        return getSharedPreferences().getInt("TILE_LOGGER_LAST_CYCLE_START_DAY", 0);
    }

    @Override
    public void setTileLoggerLastCycleStartDay(int day) {
        getSharedPreferences().edit().putInt("TILE_LOGGER_LAST_CYCLE_START_DAY", day).apply();
    }

    @Override
    public boolean getTileLoggerAllowedToUploadData() {
        // Defaults to true until stored.
        return getSharedPreferences().getBoolean("TILE_LOGGER_ALLOWED_TO_UPLOAD_DATA", true);
    }

    @Override
    public void setTileLoggerAllowedToUploadData(boolean allowed) {
        getSharedPreferences().edit().putBoolean("TILE_LOGGER_ALLOWED_TO_UPLOAD_DATA", allowed).apply();
    }

    @Override
    public String getCookie() {
        // Empty string when no cookie is stored; clear() writes this same empty value rather than
        // removing the key.
        return getSharedPreferences().getString("KEY_COOKIE", "");
    }

    @Override
    public void setCookie(String cookie) {
        getSharedPreferences().edit().putString("KEY_COOKIE", cookie).apply();
    }

    @Override
    public long getExpiry() {
        // 0 means no expiry is stored, which isExpired treats as never expired.
        return getSharedPreferences().getLong("KEY_COOKIE_EXPIRY", 0L);
    }

    @Override
    public void setExpiry(long expiryUnixTime) {
        getSharedPreferences().edit().putLong("KEY_COOKIE_EXPIRY", expiryUnixTime).apply();
    }

    @Override
    public void clear() {
        // Only the cookie is blanked; the expiry and threshold keys keep their values.
        setCookie("");
    }

    /**
     * A cookie without a stored expiry time never expires.
     */
    @Override
    public boolean isExpired() {
        long expiry = getExpiry();
        // The stored expiry is compared directly with tileClock.currentTimeMillis(). For example,
        // expiry 5,000 gives true at clock 6,000 and false at 5,000, because the test is strictly
        // greater.
        return expiry > 0L && tileClock.currentTimeMillis() > expiry;
    }

    @Override
    public long getCookieTimestampThreshold() {
        // 0 when unset.
        return getSharedPreferences().getLong("KEY_COOKIE_TIMESTAMP_THRESHOLD", 0L);
    }

    @Override
    public void setCookieTimestampThreshold(long timestamp) {
        getSharedPreferences().edit().putLong("KEY_COOKIE_TIMESTAMP_THRESHOLD", timestamp).apply();
    }
}
