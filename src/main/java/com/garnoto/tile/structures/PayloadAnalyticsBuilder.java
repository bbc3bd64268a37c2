/*
 * Collects the fields of one analytics event payload into a single JSON object, the analyticsJson
 * field inherited from AnalyticsBuilder. Each method writes through analyticsJson.put, one key or
 * a small group of keys per call, and every method except putBundle returns this so calls can be
 * chained. The finished builder is handed to SchemeAnalyticsBuilder.setPayload, which nests its
 * getJson() result under "payload". Several methods share a key, for example "timestamp",
 * "tile_id", "reason", "screen", "action", "feature" and "rssi", so for a shared key the value
 * from the last call is the one stored. Some keys first pass through
 * TileEventAnalyticsManager.formatKey, so their stored spelling is whatever that method returns
 * for the literal.
 */
package com.garnoto.tile.structures;

import android.os.Bundle;

import com.garnoto.tile.ble.BaseBleGattCallback;
import com.garnoto.tile.constants.AnalyticConstants;
import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.garnoto.tile.managers.TileEventAnalyticsManager;
import com.garnoto.tile.utils.StringUtils;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * None of these methods catch JSONException. A failed put stops the chain at that call, and the
 * keys written before it stay in the JSON.
 */
public class PayloadAnalyticsBuilder extends AnalyticsBuilder {

    /**
     * The long is stored as given, with no unit conversion. setTileInfo and setBleStateChange call
     * this first, and setBluetoothScanFailure writes the same key directly, so the latest of these
     * calls sets the value.
     */
    public PayloadAnalyticsBuilder setTimestamp(long timestamp) throws JSONException {
        analyticsJson.put("timestamp", timestamp);
        return this;
    }

    /**
     * Writes the keys that describe a tile in one call. The timestamp goes in through
     * setTimestamp, and each other parameter goes under a snake_case key named after it, with
     * enableTileBleJob stored as a JSON boolean.
     */
    public PayloadAnalyticsBuilder setTileInfo(long timestamp, String tileId, String firmwareVersion, String archetypeCode,
                                               String productCode, String modelId, boolean enableTileBleJob) throws JSONException {
        // setTimestamp returns this, so the field access after it reaches the same JSON object
        // that the following lines write to.
        setTimestamp(timestamp)
                .analyticsJson.put("tile_id", tileId);
        analyticsJson.put("firmware_version", firmwareVersion);
        analyticsJson.put("archetype_code", archetypeCode);
        analyticsJson.put("product_code", productCode);
        analyticsJson.put("model_id", modelId);
        analyticsJson.put("enable_tile_ble_job", enableTileBleJob);
        return this;
    }

    /**
     * Records one change between two BleGattMode values, along with the time each state was
     * entered. addedStateTimestamp is stored under "current_state_timestamp" and activatingMode
     * under "is_activating", so some keys do not match their parameter names. identifier and
     * tileId are kept as separate keys.
     */
    public PayloadAnalyticsBuilder setBleStateChange(long timestamp, String identifier, long prevStateTimestamp,
                                                     BaseBleGattCallback.BleGattMode prevState, long addedStateTimestamp,
                                                     BaseBleGattCallback.BleGattMode newState, int rssi, String firmwareVersion,
                                                     String tileId, String modelId, String archetypeCode, String productCode,
                                                     boolean activatingMode) throws JSONException {
        setTimestamp(timestamp)
                .analyticsJson.put("identifier", identifier);
        analyticsJson.put("tile_id", tileId);
        analyticsJson.put("prev_state_timestamp", prevStateTimestamp);
        // The BleGattMode values are passed to put as enum objects. Nothing here converts them to
        // strings first.
        analyticsJson.put("prev_state", prevState);
        analyticsJson.put("current_state_timestamp", addedStateTimestamp);
        analyticsJson.put("current_state", newState);
        analyticsJson.put("rssi", rssi);
        analyticsJson.put("firmware_version", firmwareVersion);
        analyticsJson.put("model_id", modelId);
        analyticsJson.put("archetype_code", archetypeCode);
        analyticsJson.put("product_code", productCode);
        analyticsJson.put("is_activating", activatingMode);

        return this;
    }

    /**
     * setToaChannel writes these two keys plus "toa_channel_id", and setToaSession adds
     * "toa_session_token" as well. Calling a smaller one after a larger one overwrites only the
     * shared keys and leaves the extra keys in place.
     */
    public PayloadAnalyticsBuilder setToaCodePayload(String toaCode, String payload) throws JSONException {
        analyticsJson.put("toa_code", toaCode);
        analyticsJson.put("toa_payload", payload);
        return this;
    }

    public PayloadAnalyticsBuilder setToaSession(String toaCode, String payload, String channelId,
                                                 String sessionToken) throws JSONException {
        analyticsJson.put("toa_code", toaCode);
        analyticsJson.put("toa_payload", payload);
        analyticsJson.put("toa_channel_id", channelId);
        analyticsJson.put("toa_session_token", sessionToken);
        return this;
    }

    public PayloadAnalyticsBuilder setToaChannel(String toaCode, String payload, String channelId)
            throws JSONException {
        analyticsJson.put("toa_code", toaCode);
        analyticsJson.put("toa_payload", payload);
        analyticsJson.put("toa_channel_id", channelId);
        return this;
    }

    /**
     * Both MIC strings go into the same event, under "received_mic" and "expected_mic". The two
     * nonces are ints and are stored as JSON numbers.
     */
    public PayloadAnalyticsBuilder setToaResponse(String toaResponse, String receivedMic, String expectedMic,
                                                  int nonceA, int nonceT)
            throws JSONException {
        analyticsJson.put("toa_response", toaResponse);
        analyticsJson.put("received_mic", receivedMic);
        analyticsJson.put("expected_mic", expectedMic);
        analyticsJson.put("nonce_a", nonceA);
        analyticsJson.put("nonce_t", nonceT);
        return this;
    }

    /**
     * The tile id here goes under "received_tile_id", not "tile_id", so it does not collide with
     * setTileId or setTileInfo. "local_id" is shared with setLocalId and setLocalIdError.
     */
    public PayloadAnalyticsBuilder setLocalTileId(String localId, String tileId) throws JSONException {
        analyticsJson.put("local_id", localId);
        analyticsJson.put("received_tile_id", tileId);
        return this;
    }

    public PayloadAnalyticsBuilder setRandA(String randA) throws JSONException {
        analyticsJson.put("rand_a", randA);
        return this;
    }

    public PayloadAnalyticsBuilder setRandT(String randT) throws JSONException {
        analyticsJson.put("rand_t", randT);
        return this;
    }

    /**
     * The value is stored unchanged. Although the parameter is named in milliseconds, no
     * conversion to seconds happens here, and the same holds for the other time setters.
     */
    public PayloadAnalyticsBuilder setTimeToRing(long ringTimeMillis) throws JSONException {
        analyticsJson.put("time_to_ring", ringTimeMillis);
        return this;
    }

    public PayloadAnalyticsBuilder setRingTileStartTs(long ringTimestamp) throws JSONException {
        analyticsJson.put("ring_tile_start_ts", ringTimestamp);
        return this;
    }

    public PayloadAnalyticsBuilder setTimeToAuthenticate(long millis) throws JSONException {
        analyticsJson.put("time_to_authenticate", millis);
        return this;
    }

    /**
     * Stored as the number 1 or 0 rather than a JSON boolean. true gives "is_connectionless": 1
     * and false gives 0, unlike the other boolean setters here.
     */
    public PayloadAnalyticsBuilder setConnectionless(boolean connectionless) throws JSONException {
        analyticsJson.put("is_connectionless", connectionless ? 1 : 0);
        return this;
    }

    public PayloadAnalyticsBuilder setSresA(String sresA) throws JSONException {
        analyticsJson.put("sres_a", sresA);
        return this;
    }

    public PayloadAnalyticsBuilder setSresT(String sresT) throws JSONException {
        analyticsJson.put("sres_t", sresT);
        return this;
    }

    public PayloadAnalyticsBuilder setLocalId(String localId) throws JSONException {
        analyticsJson.put("local_id", localId);
        return this;
    }

    /**
     * This writes the same "local_id" key as setLocalId, so if both are called, the later call's
     * value is kept.
     */
    public PayloadAnalyticsBuilder setLocalIdError(String localId, String errorDescription) throws JSONException {
        analyticsJson.put("local_id", localId);
        analyticsJson.put("error_description", errorDescription);
        return this;
    }

    public PayloadAnalyticsBuilder setDiagnostic(String diagnostic) throws JSONException {
        analyticsJson.put("diagnostic", diagnostic);
        return this;
    }

    public PayloadAnalyticsBuilder setScreen(String screen) throws JSONException {
        analyticsJson.put("screen", screen);
        return this;
    }

    public PayloadAnalyticsBuilder setBadgeCount(int badgeCount) throws JSONException {
        analyticsJson.put("badge_count", badgeCount);
        return this;
    }

    public PayloadAnalyticsBuilder setUnreadReadCounts(int unreadCount, int readCount) throws JSONException {
        analyticsJson.put("unread_count", unreadCount);
        analyticsJson.put("read_count", readCount);
        return this;
    }

    /**
     * All three notification setters write "notification_id" and "notification_type".
     * setNotificationDetails adds the unread flag and an age, and setNotificationTitleDetails adds
     * the title, so chaining them only overwrites the two shared keys.
     */
    public PayloadAnalyticsBuilder setNotificationIdType(String n_id, String n_type) throws JSONException {
        analyticsJson.put("notification_id", n_id);
        analyticsJson.put("notification_type", n_type);
        return this;
    }

    /**
     * The age is stored as a long under the plural key "seconds_since_received". The flag is
     * stored as a JSON boolean under "is_unread".
     */
    public PayloadAnalyticsBuilder setNotificationDetails(String n_id, String n_type,
                                                          boolean unread,
                                                          long secondSinceReceived) throws JSONException {
        analyticsJson.put("notification_id", n_id);
        analyticsJson.put("notification_type", n_type);
        analyticsJson.put("is_unread", unread);
        analyticsJson.put("seconds_since_received", secondSinceReceived);
        return this;
    }

    public PayloadAnalyticsBuilder setNotificationTitleDetails(String n_id, String n_type, String n_title)
            throws JSONException {
        analyticsJson.put("notification_id", n_id);
        analyticsJson.put("notification_type", n_type);
        analyticsJson.put("notification_title", n_title);
        return this;
    }

    public PayloadAnalyticsBuilder setReason(String reason) throws JSONException {
        analyticsJson.put("reason", reason);
        return this;
    }

    public PayloadAnalyticsBuilder setAction(String action) throws JSONException {
        analyticsJson.put("action", action);
        return this;
    }

    /**
     * Writes "timestamp" directly rather than through setTimestamp. The result in the JSON is the
     * same: any earlier timestamp is replaced.
     */
    public PayloadAnalyticsBuilder setBluetoothScanFailure(String failureReason,
                                                           long timeStamp) throws JSONException {
        analyticsJson.put("bluetooth_scan_failure_reason", failureReason);
        analyticsJson.put("timestamp", timeStamp);
        return this;
    }

    /**
     * Unlike the plain snake_case keys, the promo keys go through
     * TileEventAnalyticsManager.formatKey first. The stored key is that method's result for the
     * literal, not necessarily the literal itself.
     */
    public PayloadAnalyticsBuilder setPromoId(String promoId) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("promo_id"), promoId);
        return this;
    }

    public PayloadAnalyticsBuilder setAnalyticsToken(String analyticsToken) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("analytics_token"), analyticsToken);
        return this;
    }

    public PayloadAnalyticsBuilder setPromoName(String promoName) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("promo_name"), promoName);
        return this;
    }

    public PayloadAnalyticsBuilder setPromoType(String promoType) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("promo_type"), promoType);
        return this;
    }

    /**
     * setActionName writes the literal "action_name" without formatKey. This setter and
     * setActionName therefore write different keys whenever formatKey changes the text.
     */
    public PayloadAnalyticsBuilder setPromoActionName(String promoActionName) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("action_name"), promoActionName);
        return this;
    }

    public PayloadAnalyticsBuilder setScreenName(String screenName) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("screen_name"), screenName);
        return this;
    }

    public PayloadAnalyticsBuilder setTileId(String tileId) throws JSONException {
        analyticsJson.put("tile_id", tileId);
        return this;
    }

    /**
     * The literal here has a space and capitals and goes through formatKey. It is a different key
     * from the plain "tile_id" used by setTileId.
     */
    public PayloadAnalyticsBuilder setTileUuid(String tileUuid) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("Tile UUID"), tileUuid);
        return this;
    }

    public PayloadAnalyticsBuilder setMasterClientUuid(String uuid) throws JSONException {
        analyticsJson.put("master_client_uuid", uuid);
        return this;
    }

    public PayloadAnalyticsBuilder setSlaveClientUuid(String uuid) throws JSONException {
        analyticsJson.put("slave_client_uuid", uuid);
        return this;
    }

    public PayloadAnalyticsBuilder setSessionId(String uuid) throws JSONException {
        analyticsJson.put("session_id", uuid);
        return this;
    }

    /**
     * Here the value, not the key, passes through StringUtils.normalize before it is stored.
     * setNewTileUuid does the same, while setTileUuid stores its value as given.
     */
    public PayloadAnalyticsBuilder setReplacedTileUuid(String replacedTileUuid) throws JSONException {
        analyticsJson.put("replaced_tile_uuid", StringUtils.normalize(replacedTileUuid));
        return this;
    }

    public PayloadAnalyticsBuilder setNewTileUuid(String newTileUuidd) throws JSONException {
        analyticsJson.put("new_tile_uuid", StringUtils.normalize(newTileUuidd));
        return this;
    }

    /**
     * Both the key and the enum's getName() result go through formatKey. A null sharingMethod
     * throws NullPointerException at getName() before anything is written.
     */
    public PayloadAnalyticsBuilder setSharingMethod(AnalyticConstants.SharingMethod sharingMethod) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("Sharing Method"),
                TileEventAnalyticsManager.formatKey(sharingMethod.getName()));
        return this;
    }

    public PayloadAnalyticsBuilder setExplicit(boolean explicit) throws JSONException {
        analyticsJson.put("explicit", explicit);
        return this;
    }

    public PayloadAnalyticsBuilder setProvider(String provider) throws JSONException {
        analyticsJson.put("provider", provider);
        return this;
    }

    public PayloadAnalyticsBuilder setToExistingAccount(boolean toExistingAccount) throws JSONException {
        analyticsJson.put("to_existing_account", toExistingAccount);
        return this;
    }

    public PayloadAnalyticsBuilder setToUnverifiedEmail(boolean toUnverifiedEmail) throws JSONException {
        analyticsJson.put("to_unverified_email", toUnverifiedEmail);
        return this;
    }

    public PayloadAnalyticsBuilder setFromLoggedOutScreen(boolean fromLoggedOutScreen) throws JSONException {
        analyticsJson.put("from_logged_out_screen", fromLoggedOutScreen);
        return this;
    }

    /**
     * The Set is handed to put as it is, without JSONObject.wrap. setRssiValues and putBundle, by
     * contrast, wrap their values first.
     */
    public PayloadAnalyticsBuilder setAcceptedPermissions(Set<String> acceptedPermissions) throws JSONException {
        analyticsJson.put("accepted_permissions", acceptedPermissions);
        return this;
    }

    public PayloadAnalyticsBuilder setDeclinedPermissions(Set<String> declinedPermissions) throws JSONException {
        analyticsJson.put("declined_permissions", declinedPermissions);
        return this;
    }

    public PayloadAnalyticsBuilder setSetPassword(boolean setPassword) throws JSONException {
        analyticsJson.put("set_password", setPassword);
        return this;
    }

    public PayloadAnalyticsBuilder setAccountCreated(boolean accountCreated) throws JSONException {
        analyticsJson.put("is_account_created", accountCreated);
        return this;
    }

    /**
     * Stores any key and value that no named setter covers. If the key matches one written by a
     * named setter, the value written later replaces the earlier one.
     */
    public <E> PayloadAnalyticsBuilder put(String key, E value) throws JSONException {
        analyticsJson.put(key, value);
        return this;
    }

    public PayloadAnalyticsBuilder setBetaUser(boolean isBetaUser) throws JSONException {
        analyticsJson.put("is_beta_user", isBetaUser);
        return this;
    }

    /**
     * The key is formatted like the promo keys, and the card index is stored as a JSON number.
     */
    public PayloadAnalyticsBuilder setWhichCard(int whichCard) throws JSONException {
        analyticsJson.put(TileEventAnalyticsManager.formatKey("Which Card"), whichCard);
        return this;
    }

    public PayloadAnalyticsBuilder setNewFirmwareVersion(String newFirmwareVersion) throws JSONException {
        analyticsJson.put("new_firmware_version", newFirmwareVersion);
        return this;
    }

    /**
     * The float is stored as a string, not a number. String.valueOf turns 0.5f into "0.5" and NaN
     * into the text "NaN", so put never receives a non-finite number.
     */
    public PayloadAnalyticsBuilder setTofuProgress(float tofuProgress) throws JSONException {
        analyticsJson.put("tofu_progress", String.valueOf(tofuProgress));
        return this;
    }

    public PayloadAnalyticsBuilder setFeature(String feature) throws JSONException {
        analyticsJson.put("feature", feature);
        return this;
    }

    public PayloadAnalyticsBuilder setUrl(String url) throws JSONException {
        analyticsJson.put("url", url);
        return this;
    }

    public PayloadAnalyticsBuilder setBranchLinkId(String branchLinkId) throws JSONException {
        analyticsJson.put("branch_link_id", branchLinkId);
        return this;
    }

    public PayloadAnalyticsBuilder setFirmwareVersion(String firmwareVersion) throws JSONException {
        analyticsJson.put("firmware_version", firmwareVersion);
        return this;
    }

    public PayloadAnalyticsBuilder setArchetypeCode(String archetypeCode) throws JSONException {
        analyticsJson.put("archetype_code", archetypeCode);
        return this;
    }

    public PayloadAnalyticsBuilder setProductCode(String productCode) throws JSONException {
        analyticsJson.put("product_code", productCode);
        return this;
    }

    public PayloadAnalyticsBuilder setVolume(String volume) throws JSONException {
        analyticsJson.put("volume", volume);
        return this;
    }

    /**
     * The array is wrapped into a JSON array and stored under the same rssi key that
     * setBleStateChange fills with a single int.
     */
    public PayloadAnalyticsBuilder setRssiValues(Integer[] rssiValues) throws JSONException {
        // Under org.json, a null array means put gets null, which removes any "rssi" written
        // earlier rather than storing a JSON null. A non-null array such as {-60, -72} is wrapped
        // into the JSON array [-60,-72].
        analyticsJson.put("rssi", rssiValues == null ? null : JSONObject.wrap(rssiValues));
        return this;
    }

    public PayloadAnalyticsBuilder setOldVolume(String volume) throws JSONException {
        analyticsJson.put("old_volume", volume);
        return this;
    }

    public PayloadAnalyticsBuilder setNewVolume(String volume) throws JSONException {
        analyticsJson.put("new_volume", volume);
        return this;
    }

    public PayloadAnalyticsBuilder setDuration(long duration) throws JSONException {
        analyticsJson.put("duration", duration);
        return this;
    }

    /**
     * The key is the upper-case "START_RESULT", unlike the snake_case keys elsewhere; setEnabled
     * likewise writes the upper-case "ENABLED".
     */
    public PayloadAnalyticsBuilder setStartResult(boolean result) throws JSONException {
        analyticsJson.put("START_RESULT", result);
        return this;
    }

    public PayloadAnalyticsBuilder setRenewalsBannerState(String renewalsBannerState) throws JSONException {
        analyticsJson.put("renewals_banner_state", renewalsBannerState);
        return this;
    }

    public PayloadAnalyticsBuilder setRenewalsScreen(String renewalsScreen) throws JSONException {
        analyticsJson.put("renewals_screen", renewalsScreen);
        return this;
    }

    public PayloadAnalyticsBuilder setProductSelection(String productSelection) throws JSONException {
        analyticsJson.put("product_selection", productSelection);
        return this;
    }

    public PayloadAnalyticsBuilder setStatus(String status) throws JSONException {
        analyticsJson.put("status", status);
        return this;
    }

    /**
     * Writes the same "reason" key as setReason, so the two can be used interchangeably and the
     * later call decides the value.
     */
    public PayloadAnalyticsBuilder setReasonText(String reason) throws JSONException {
        analyticsJson.put("reason", reason);
        return this;
    }

    public PayloadAnalyticsBuilder setId(String id) throws JSONException {
        analyticsJson.put("id", id);
        return this;
    }

    public PayloadAnalyticsBuilder setName(String name) throws JSONException {
        analyticsJson.put("name", name);
        return this;
    }

    /**
     * Takes a boxed Boolean. Under org.json, passing null removes "is_compatible" rather than
     * storing false.
     */
    public PayloadAnalyticsBuilder setCompatible(Boolean isCompatible) throws JSONException {
        analyticsJson.put("is_compatible", isCompatible);
        return this;
    }

    public PayloadAnalyticsBuilder setErrorMessage(String errorMessage) throws JSONException {
        analyticsJson.put("error_message", errorMessage);
        return this;
    }

    public PayloadAnalyticsBuilder setTimeToProcess(long time) throws JSONException {
        analyticsJson.put("time_to_process", time);
        return this;
    }

    public PayloadAnalyticsBuilder setFailureReason(String failureReason) throws JSONException {
        analyticsJson.put("failure_reason", failureReason);
        return this;
    }

    public PayloadAnalyticsBuilder setModelId(String modelId) throws JSONException {
        analyticsJson.put("model_id", modelId);
        return this;
    }

    public PayloadAnalyticsBuilder setDeviceName(String deviceName) throws JSONException {
        analyticsJson.put("device_name", deviceName);
        return this;
    }

    public PayloadAnalyticsBuilder setAutoFixBleFeatureEnabled(boolean autoFixBleFeatureEnabled)
            throws JSONException {
        analyticsJson.put("auto_fix_ble_feature_enabled", autoFixBleFeatureEnabled);
        return this;
    }

    public PayloadAnalyticsBuilder setAutoFixBleRestartReason(String autoFixBleRestartReason)
            throws JSONException {
        analyticsJson.put("auto_fix_ble_restart_reason", autoFixBleRestartReason);
        return this;
    }

    public PayloadAnalyticsBuilder setLastFourBytesTileId(String lastFourBytesTileId) throws JSONException {
        analyticsJson.put("last_four_bytes_tile_id", lastFourBytesTileId);
        return this;
    }

    public PayloadAnalyticsBuilder setTouchType(String touchType) throws JSONException {
        analyticsJson.put("touch_type", touchType);
        return this;
    }

    public PayloadAnalyticsBuilder setEnabled(boolean enabled)  throws JSONException {
        analyticsJson.put("ENABLED", enabled);
        return this;
    }

    public PayloadAnalyticsBuilder setTimeToConnect(long time) throws JSONException {
        analyticsJson.put("time_to_connect", time);
        return this;
    }

    public PayloadAnalyticsBuilder setTimeToConnectToGatt(long time) throws JSONException {
        analyticsJson.put("time_to_connect_to_gatt", time);
        return this;
    }

    public PayloadAnalyticsBuilder setConnectionDuration(long connectionDuration) throws JSONException {
        analyticsJson.put("connection_duration", connectionDuration);
        return this;
    }

    public PayloadAnalyticsBuilder setDefaultTab(String defaultTab) throws JSONException {
        analyticsJson.put("default_tab", defaultTab);
        return this;
    }

    public PayloadAnalyticsBuilder setSubscriptionOption(int subscriptionOption) throws JSONException {
        analyticsJson.put("subscription_option", subscriptionOption);
        return this;
    }

    public PayloadAnalyticsBuilder setFreeTrialUsed(int freeTrialUsed) throws JSONException {
        analyticsJson.put("free_trial_used", freeTrialUsed);
        return this;
    }

    public PayloadAnalyticsBuilder setDiscoveryPoint(String discoveryPoint) throws JSONException {
        analyticsJson.put("discovery_point", discoveryPoint);
        return this;
    }

    /**
     * The numeric code and its name go under two separate keys. Neither setter checks that the two
     * agree.
     */
    public PayloadAnalyticsBuilder setBillingResponse(int billingResponse) throws JSONException {
        analyticsJson.put("billing_response", billingResponse);
        return this;
    }

    public PayloadAnalyticsBuilder setBillingResponseName(String billingResponseName) throws JSONException {
        analyticsJson.put("billing_response_name", billingResponseName);
        return this;
    }

    public PayloadAnalyticsBuilder setPurchaseScreenType(String screenType) throws JSONException {
        analyticsJson.put("purchase_screen_type", screenType);
        return this;
    }

    public PayloadAnalyticsBuilder setReducedScreenType(String reducedScreenType) throws JSONException {
        analyticsJson.put("reduced_screen_type", reducedScreenType);
        return this;
    }

    public PayloadAnalyticsBuilder setActionName(String actionName) throws JSONException {
        analyticsJson.put("action_name", actionName);
        return this;
    }

    /**
     * Same "feature" key as setFeature, so whichever of the two is called last sets the value.
     */
    public PayloadAnalyticsBuilder setFeatureName(String featureName) throws JSONException {
        analyticsJson.put("feature", featureName);
        return this;
    }

    /**
     * The caller's feature name is used as the key itself, with no prefix and no formatKey. A flag
     * that shares a name with another key, such as "screen", overwrites that key.
     */
    public PayloadAnalyticsBuilder putFlag(String featureName, boolean state) throws JSONException {
        analyticsJson.put(featureName, state);
        return this;
    }

    /**
     * Same "screen" key as setScreen; likewise setActionType below shares "action" with setAction.
     */
    public PayloadAnalyticsBuilder setCurrentScreen(String screen) throws JSONException {
        analyticsJson.put("screen", screen);
        return this;
    }

    public PayloadAnalyticsBuilder setTab(String tabName) throws JSONException {
        analyticsJson.put("tab", tabName);
        return this;
    }

    public PayloadAnalyticsBuilder setNLocations(int nLocations) throws JSONException {
        analyticsJson.put("n_locations", nLocations);
        return this;
    }

    public PayloadAnalyticsBuilder setActionType(String actionType) throws JSONException {
        analyticsJson.put("action", actionType);
        return this;
    }

    public PayloadAnalyticsBuilder setFlow(String flow) throws JSONException {
        analyticsJson.put("flow", flow);
        return this;
    }

    public PayloadAnalyticsBuilder setPromotions(@Gdpr.OptIn String promotions) throws JSONException {
        analyticsJson.put("promotions", promotions);
        return this;
    }

    /**
     * Copies every Bundle entry into the payload under its own key, passing each value through
     * JSONObject.wrap so that arrays and collections become JSON arrays and maps become JSON
     * objects. A null Bundle leaves the JSON unchanged, and a Bundle key equal to one set earlier
     * replaces that value. This method returns void, so it has to be the last call in a chain.
     */
    public void putBundle(Bundle newDataJson) throws JSONException {
        if (newDataJson != null) {
            for (String key : newDataJson.keySet()) {
                analyticsJson.put(key, JSONObject.wrap(newDataJson.get(key)));
            }
        }
    }
}
