package com.garnoto.tile.managers;

import static android.bluetooth.le.ScanCallback.SCAN_FAILED_ALREADY_STARTED;
import static android.bluetooth.le.ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED;
import static android.bluetooth.le.ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED;
import static android.bluetooth.le.ScanCallback.SCAN_FAILED_INTERNAL_ERROR;

import android.app.usage.UsageStatsManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garnoto.tile.activation.ActivatingTileData;
import com.garnoto.tile.analytics.AnalyticConstants.SharingMethod;
import com.garnoto.tile.analytics.AnalyticConstants.ToaDirection;
import com.garnoto.tile.analytics.AnalyticsBuilder;
import com.garnoto.tile.analytics.ContextAnalyticsBuilder;
import com.garnoto.tile.analytics.PayloadAnalyticsBuilder;
import com.garnoto.tile.analytics.PayloadManager;
import com.garnoto.tile.analytics.SchemeAnalyticsBuilder;
import com.garnoto.tile.analytics.dcs.DcsLogManagerImpl;
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider;
import com.garnoto.tile.applifecycle.AppLifecycleObject;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.utils.LocalizationUtils;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.analytics.dcs.DcsLogger;
import com.pelsaza.android.ble.scan.ScanType;
import com.pelsaza.android.ble.scan.result.ScanResultListener;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;
import com.pelsaza.android.ble.scan.result.TileScanResult;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileFirmware;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.android.time.TimeProvider;
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate;
import com.pelsaza.core.app.process.logging.StartReason;
import com.pelsaza.core.find.DcsConnectivityTracker;
import com.pelsaza.utils.StringUtils;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.utils.common.AppVersionDelegate;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import tasks.AnalyticsEventTask;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Plays four roles at once: the app's event delegate, a scan result listener, an app lifecycle
 * object and a DcsLogger. All four feed the same submitEvent path, so they share one executor, one
 * clock and the two timing fields below.
 */
public class TileEventAnalyticsManager implements TileEventAnalyticsDelegate, ScanResultListener, AppLifecycleObject, DcsLogger {

    /**
     * Boxed zero used to reset sessionStartTime. The assignment unboxes it, so the field ends up
     * as the primitive 0 that marks no open session.
     */
    public static final Long ZERO = Long.valueOf(0);

    public final DcsLogManagerProvider dcsLogManagerProvider;
    public final DcsConnectivityTracker dcsConnectivityTracker;
    public final TileClock tileClock;
    /**
     * Resolved only inside buildTilePayload, and only for a non-empty tile id. Dagger's Lazy
     * creates the cache on the first get and returns the same instance on every later get.
     */
    public final Lazy<NodeCache> nodeCache;

    public final AppProcessLoggingDelegate appProcessLoggingDelegate;
    /**
     * Declared as a plain Executor although the constructor receives an ExecutorService. Only
     * execute is used, and only by submitEvent.
     */
    public final Executor executor;
    public final PayloadManager payloadManager;
    public final ScanResultNotifier scanResultNotifier;
    /**
     * Monotonic start mark taken from SystemClock.elapsedRealtimeNanos, which counts from boot and
     * includes deep sleep. onAddTileClicked writes it and logActivationSuccess reads it. It stays
     * 0 until the first add-tile click, and each later click overwrites it, so the reported
     * duration counts from the most recent click.
     */
    public long activationStartNanos;

    /**
     * Wall clock millis of the latest onAppForeground, set back to 0 by onAppBackground. Within
     * this class it is read only by onAppForeground, right after being set.
     */
    public long sessionStartTime = ZERO;

    /**
     * Set by TileEventAnalyticsManager_MembersInjector.
     */
    public NotificationInfoManager notificationInfoManager;
    public com.garnoto.tile.responsibilities.PersistenceDelegate persistenceDelegate;

    /**
     * Stores each dependency as given and does no work. The two injected fields above stay null,
     * the Java default, until member injection sets them.
     */
    public TileEventAnalyticsManager(DcsLogManagerProvider dcsLogManagerProvider,
                                     TileClock tileClock,
                                     Lazy<NodeCache> nodeCache,
                                     ExecutorService executor,
                                     PayloadManager payloadManager,
                                     AppProcessLoggingDelegate appProcessLoggingDelegate,
                                     ScanResultNotifier scanResultNotifier,
                                     DcsConnectivityTracker dcsConnectivityTracker) {

        this.dcsLogManagerProvider = dcsLogManagerProvider;
        this.tileClock = tileClock;
        this.nodeCache = nodeCache;
        this.executor = executor;
        this.payloadManager = payloadManager;
        this.appProcessLoggingDelegate = appProcessLoggingDelegate;
        this.scanResultNotifier = scanResultNotifier;
        this.dcsConnectivityTracker = dcsConnectivityTracker;
    }

    /**
     * Routes a DcsEvent by its timestamp. A null timestamp goes through trackTileBundle, which
     * stamps the current clock time. A recorded timestamp is kept, so an event built earlier still
     * carries the moment it happened. Both paths end in trackEventAt with the event's own name,
     * type, priority and bundle.
     */
    @Override
    public final void log(DcsEvent dcsEvent) {
        Long recordedAt = dcsEvent.getTimestamp();
        if (recordedAt == null) {
            trackTileBundle(dcsEvent.getEventName(),
                    dcsEvent.getType(),
                    dcsEvent.getPriority(),
                    dcsEvent.getBundle());
        } else {
            trackEventAt(dcsEvent.getEventName(),
                    dcsEvent.getType(),
                    dcsEvent.getPriority(),
                    dcsEvent.getBundle(),
                    recordedAt);
        }
    }

    /**
     * Every event in this class passes through here, directly or through sendEvent and
     * trackEventAt. The builder goes into an AnalyticsEventTask along with this manager, and the
     * injected executor runs that task instead of this method doing the work inline. The builder's
     * JSON should therefore not be changed after this call. The trailing 0 is passed unchanged.
     */
    public final void submitEvent(PayloadAnalyticsBuilder payloadBuilder,
                                  String eventName,
                                  String version,
                                  String type,
                                  String priority) {
        executor.execute(new AnalyticsEventTask(this,
                payloadBuilder,
                eventName,
                version,
                type,
                priority,
                0));
    }


    /**
     * Clears the session start before any JSON work, so the session is marked closed even when
     * building the payload fails. It then sends APP_CLOSED at priority C, stamped with the current
     * time.
     */
    @Override
    public final void onAppBackground() {
        sessionStartTime = ZERO;
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());
            submitEvent(payloadBuilder,
                    "APP_CLOSED",
                    "1.0.0",
                    "UserAction",
                    "C");

        } catch (JSONException je) {
            Timber.e("flushEvents e=" + je);
        }

    }

    @Override
    public final void onAppForeground() {
        // The clock is read once, and that single value serves as the session start, the
        // connectivity tracker's open time and the payload timestamp, so all three agree to the
        // millisecond.
        sessionStartTime = tileClock.currentTimeMillis();
        dcsConnectivityTracker.onAppOpened(sessionStartTime);
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setTimestamp(sessionStartTime);
            // The source key is added before the first submit. The same builder object is then
            // passed to all three submits, so the three opened events share one JSON object and
            // any later change to it would show in each.
            payloadBuilder.json.put("source", "android_app");
            // The three opened events differ only in name and in priority A, B or C. When they go
            // through buildSchemeEvent, A and B are kept as they are and C becomes an empty
            // priority.
            submitEvent(payloadBuilder,
                    "APP_OPENED_A",
                    "1.0.0",
                    "UserAction",
                    "A");

            submitEvent(payloadBuilder,
                    "APP_OPENED",
                    "1.0.0",
                    "UserAction",
                    "B");

            submitEvent(payloadBuilder,
                    "APP_OPENED_C",
                    "1.0.0",
                    "UserAction",
                    "C");
        } catch (JSONException je) {
            Timber.e("didOpenApp e=" + je);
        }
        // Sits outside the try block, so the UserLaunched start reason is logged even when a JSON
        // failure stopped the opened events.
        appProcessLoggingDelegate.logStartReason(StartReason.UserLaunched);
    }

    /**
     * Registers this manager with the scan notifier so that onScanFailed2 and onScanResults get
     * called. No shown code removes the registration again.
     */
    @Override
    public final void onAppInitialize() {
        scanResultNotifier.addListener(this);
    }

    /**
     * Sends the DID_CLICK_RETURN_IN_REPLACE_LIST event at priority B. Its payload carries nothing
     * but the current timestamp.
     */
    public final void trackLocationPermissionRequested() {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(payloadBuilder,
                    "DID_CLICK_RETURN_IN_REPLACE_LIST",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didClickReplaceReturn e=" + je);
        }
    }

    public final void didUpdateReplaceList(ArrayList list) {
        // nothing is logged for replace list updates
    }

    /**
     * Sends DID_CREATE_PASSWORD at priority B. The explicit flag is stored as a JSON boolean next
     * to the current timestamp.
     */
    public final void trackLocationEnabled(boolean isExplicit) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.json.put("explicit", isExplicit);

            ab.setTimestamp(tileClock.currentTimeMillis());
            submitEvent(ab,
                    "DID_CREATE_PASSWORD",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didCreatePassword e=" + je);
        }
    }

    /**
     * Builds a promo payload with the fixed screen name Tile List Screen and sends it as
     * DID_TAP_HIDE_PERMANENTLY. toConstantCase leaves that name unchanged because it has no spaces
     * and is already upper case.
     */
    public final void trackTileFound(String promoId, String analyticsToken, String promoType, String promoName) {
        try {
            PayloadAnalyticsBuilder ab = createPromoBuilder(promoId,
                    analyticsToken,
                    promoType,
                    promoName,
                    "Tile List Screen");

            ab.setTimestamp(tileClock.currentTimeMillis());
            submitEvent(ab,
                    toConstantCase("DID_TAP_HIDE_PERMANENTLY"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didTapRemindMeLater e=" + je);
        }
    }


    /**
     * Sends CREATED_ACCOUNT at priority A. is_account_created is set from the argument and stored
     * as a JSON boolean.
     */
    public final void trackNotificationsToggled(boolean isAccountCreated) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            ab.json.put("is_account_created", isAccountCreated);

            submitEvent(ab,
                    "CREATED_ACCOUNT",
                    "1.0.0",
                    "UserAction",
                    "A");
        } catch (JSONException je) {
            Timber.e("didCreateAccount e=" + je);
        }
    }

    /**
     * Fills the tile details from the activating tile data and the given product code, with a null
     * in the third slot. It then sets the model number as the builder's name and the MAC address
     * as its id. A null failureReason leaves failure_reason out, because org.json's put removes a
     * key when the value is null.
     */
    @Override
    public final void logActivationResult(ActivatingTileData activatingTileData, String productCode, String failureReason) {
        TimeProvider timeProvider = tileClock;
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            // The clock is read once here for the details and again for the timestamp, so the two
            // values can differ by the time between the reads.
            long now = timeProvider.currentTimeMillis();
            ab.setTileDetails(activatingTileData.getTileUuid(),
                    activatingTileData.getFirmwareVersion(),
                    null,
                    productCode,
                    activatingTileData.getModelNumber(),
                    now);

            ab.setName(activatingTileData.getModelNumber());
            ab.setTimestamp(timeProvider.currentTimeMillis());
            ab.setId(activatingTileData.getMacAddress());

            ab.json.put("failure_reason", failureReason);

            submitEvent(ab,
                    "DID_COMPLETE_DEVICE_ACTIVATION",
                    "1.0.0",
                    "UserAction",
                    "A");

        } catch (JSONException je) {
            Timber.e("didCompleteDeviceActivation e=" + je);
        }
    }

    /**
     * Sends DID_TAP_COMMUNITY_TOAST with an empty payload and no timestamp. Nothing is put into
     * the JSON, so no checked exception can arise and no try block is needed.
     */
    @Override
    public final void onCommunityInfoToastClicked() {
        PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
        submitEvent(ab,
                "DID_TAP_COMMUNITY_TOAST",
                "1.0.0",
                "UserAction",
                "B");
    }

    /**
     * Has the same empty, untimed shape as the toast click event, but is named
     * DID_SHOW_COMMUNITY_TOAST.
     */
    @Override
    public final void onCommunityInfoToastShown() {
        PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
        submitEvent(ab,
                "DID_SHOW_COMMUNITY_TOAST",
                "1.0.0",
                "UserAction",
                "B");
    }

    /**
     * Sends DID_CLICK_SHARE, which toConstantCase makes from Did Click Share. The payload holds
     * the given tile id and the current time.
     */
    public final void trackScreenView(String tileUuid) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            ab.setTileUuid(tileUuid);
            submitEvent(ab,
                    toConstantCase("Did Click Share"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didClickShare e=" + je);
        }
    }

    /**
     * The tile details come from buildTilePayload, which passes the current time to
     * setTileDetails, and no other timestamp is set. sres_t is added as the raw string, and the
     * whole payload goes out as RX_SRES_T, a BLE event at priority C.
     */
    @Override
    public final void logSresTRead(String tileUuid,
                                     String group,
                                     String modelNumber,
                                     String sresT) {
        try {
            PayloadAnalyticsBuilder ab = buildTilePayload(tileUuid, group, modelNumber);
            ab.json.put("sres_t", sresT);

            submitEvent(ab,
                    "RX_SRES_T",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didReadSresT e=" + je);
        }
    }

    /**
     * Sends DID_CREATE_BRANCH_LINK_FOR_SHARE_TILE with the tile id and the link id. A null link id
     * leaves branch_link_id out of the payload.
     */
    @Override
    public final void logShareEvent(String tileUuid, String branchLinkId) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            ab.setTileUuid(tileUuid);

            ab.json.put("branch_link_id", branchLinkId);

            submitEvent(ab,
                    "DID_CREATE_BRANCH_LINK_FOR_SHARE_TILE",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didCreateBranchLinkForShareTile e=" + je);
        }
    }

    /**
     * Sends RENEWALS_DETAIL_SCREEN with only a timestamp. trackRenewalsOpened calls this method,
     * so both entry points produce the same event.
     */
    @Override
    public final void onRenewalsLaunched() {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    "RENEWALS_DETAIL_SCREEN",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("displayedRenewalsDetails e=" + je);
        }
    }

    /**
     * Follows the same path as logSresTRead. The extra key is rand_t and the event name is
     * RX_RAND_T, a BLE event at priority C.
     */
    @Override
    public final void logRandTRead(String tileUuid,
                                      String group,
                                      String modelNumber,
                                      String randT) {
        try {
            PayloadAnalyticsBuilder ab = buildTilePayload(tileUuid, group, modelNumber);
            ab.json.put("rand_t", randT);

            submitEvent(ab,
                    "RX_RAND_T",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didReadRandT e=" + je);
        }
    }

    /**
     * Uses tile details from buildTilePayload plus rand_a, and sends them as TX_RAND_A. The TX_
     * prefix is used by this method and the next; the RX_ prefix is used by the two methods that
     * log values read.
     */
    @Override
    public final void logRandAWritten(String tileUuid,
                                     String group,
                                     String modelNumber,
                                     String randA) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = buildTilePayload(tileUuid, group, modelNumber);
            payloadBuilder.json.put("rand_a", randA);

            submitEvent(payloadBuilder,
                    "TX_RAND_A",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didWriteRandA e=" + je);
        }
    }

    /**
     * Follows the same path as logRandAWritten. The extra key is sres_a and the event name is
     * TX_SRES_A.
     */
    @Override
    public final void logSresAWritten(String tileUuid,
                                         String group,
                                         String modelNumber,
                                         String sresA) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = buildTilePayload(tileUuid, group, modelNumber);
            payloadBuilder.json.put("sres_a", sresA);

            submitEvent(payloadBuilder,
                    "TX_SRES_A",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didWriteSresA e=" + je);
        }
    }

    /**
     * Sends DID_REPLACE_TILE with both tile ids passed through StringUtils.sanitize first. No
     * timestamp is set on this payload.
     */
    public final void trackRingRequest(String replacedTileUuid, String newTileUuid) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.json.put("replaced_tile_uuid", StringUtils.sanitize(replacedTileUuid));
            ab.json.put("new_tile_uuid", StringUtils.sanitize(newTileUuid));

            submitEvent(ab,
                    "DID_REPLACE_TILE",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didReplaceTile e=" + je);
        }

    }

    /**
     * The status key comes from the flag: true gives success and false gives failure. The MAC
     * address and device type go through setId and setName rather than plain keys, and reason is a
     * plain key that a null leaves out.
     */
    @Override
    public final void logTileInfoSent(String macAddress, String deviceType, String reason, boolean success) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            JSONObject payload = payloadBuilder.json;

            payloadBuilder.setId(macAddress);
            payloadBuilder.setName(deviceType);
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());

            payload.put("reason", reason);
            payload.put("status", success ? "success" : "failure");

            submitEvent(payloadBuilder,
                    "DID_CALL_SERVER_FOR_DEVICE_INFO",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didCallServerForDeviceInfo e=" + je);
        }

    }

    /**
     * Sends the tile details from buildTilePayload plus the diagnostic string as DIAGNOSTIC, a BLE
     * event at priority C.
     */
    @Override
    public final void trackDiagnostics(String tileUuid,
                                       String group,
                                       String modelNumber,
                                       String diagnostic) {
        try {
            PayloadAnalyticsBuilder ab = buildTilePayload(tileUuid, group, modelNumber);
            ab.json.put("diagnostic", diagnostic);

            submitEvent(ab,
                    "DIAGNOSTIC",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didReadDiagnostic e=" + je);
        }

    }

    /**
     * Sends DID_CLICK_REMOVE_IN_REPLACE_LIST at priority B with the tile id and the current time.
     */
    public final void trackErrorMessage(String tileId) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            ab.setTileUuid(tileId);
            submitEvent(ab,
                    "DID_CLICK_REMOVE_IN_REPLACE_LIST",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didClickReplaceRemove e=" + je);
        }
    }

    /**
     * The clock is read before the null check, so the event time is the moment of the call. A null
     * tile returns at once and no event is sent.
     */
    @Override
    public final void logRingDuration(Tile tile, long duration) {
        long eventTime = tileClock.currentTimeMillis();

        if (tile == null) return;

        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            JSONObject payload = payloadBuilder.json;

            payloadBuilder.setTimestamp(eventTime);
            payloadBuilder.setTileUuid(tile.getId());
            payload.put("firmware_version", tile.getFirmwareVersion());
            payload.put("archetype_code", tile.getArchetypeCode());
            payload.put("product_code", tile.getProductCode());
            // The duration is stored as the given long, with no unit change and no check on its
            // sign.
            payload.put("duration", duration);
            submitEvent(payloadBuilder,
                    "REVERSE_RING_END",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("reverseRingEnd e=" + je);
        }
    }

    /**
     * Sends POWER_SAVER_NOTIFICATION at priority B with only the current time.
     */
    public final void trackSettingsOpened() {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    "POWER_SAVER_NOTIFICATION",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didShowPowerSaveNotification e=" + je);
        }
    }

    /**
     * Sends DID_CLICK_REPLACE at priority B with only the current time.
     */
    @Override
    public final void trackReplaceTileBanner() {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            submitEvent(ab,
                    "DID_CLICK_REPLACE",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didClickReplace e=" + je);
        }
    }


    @Override
    public final void onAddTileClicked() {
        // The start mark is recorded before any JSON work, so it is kept even if the event below
        // fails.
        activationStartNanos = SystemClock.elapsedRealtimeNanos();

        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();

            // toSnakeCase builds both sides, so the payload gets tile_activation_start_method set
            // to home_screen. The event name becomes START_TILE_ACTIVATION_WORKFLOW. No timestamp
            // is set on this payload.
            payloadBuilder.json.put(
                    toSnakeCase("Tile Activation Start Method"),
                    toSnakeCase("home screen"));

            submitEvent(payloadBuilder,
                    toConstantCase("Start Tile Activation Workflow"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("startedTileActivation e=" + je);
        }

    }

    /**
     * The duration uses the monotonic clock, so changing the wall clock between the click and the
     * success does not skew it. TimeUnit.convert truncates: a start of 5,000,000,000 ns and an end
     * of 12,900,000,000 ns give 7,900,000,000 ns, reported as 7 seconds. If onAddTileClicked has
     * not run, the start is 0 and the value is the number of seconds since boot.
     */
    @Override
    public final void logActivationSuccess(String tileId, String firmwareVersion, String tileModel) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        long activationSeconds = TimeUnit.SECONDS.convert(elapsedRealtimeNanos - activationStartNanos, TimeUnit.NANOSECONDS);
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            JSONObject payload = payloadBuilder.json;
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());
            // These keys are upper-cased by toConstantCase, so Tile ID becomes TILE_ID and Total
            // Time to Activate Tile becomes TOTAL_TIME_TO_ACTIVATE_TILE, unlike the snake-case
            // keys used elsewhere. The event name becomes DID_FINISH_TILE_ACTIVATION.
            payload.put(toConstantCase("Tile ID"), tileId);
            payload.put(toConstantCase("Tile Firmware Version"), firmwareVersion);
            payload.put(toConstantCase("Total Time to Activate Tile"), Long.valueOf(activationSeconds));
            payload.put(toConstantCase("Tile Model"), tileModel);
            submitEvent(payloadBuilder,
                    toConstantCase("Did Finish Tile Activation"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("finishedActivatingTile e=" + je);
        }
    }

    /**
     * Each known ScanCallback failure code gets its own info log line and a readable reason. For
     * example, SCAN_FAILED_ALREADY_STARTED, value 1, yields Scan Failed Already Started. Any other
     * value, such as 5, takes the default branch and is reported as Scan Failed Unknown Error. The
     * raw code then appears only in the Timber line.
     */
    @Override
    public final void onScanFailed2(ScanType scanType, int errorCode) {
        // scanType must not be null. Its label is read before anything is logged.
        String scanTypeLabel = scanType.getLabel();
        switch (errorCode) {
            case SCAN_FAILED_ALREADY_STARTED:
                Timber.i("Scan failed because Scanning Already Started");
                logBluetoothScanFailure(scanTypeLabel, "Scan Failed Already Started");
                break;
            case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                Timber.i("Scan failed because App Registration Failed");
                logBluetoothScanFailure(scanTypeLabel, "Scan Failed App Registration");
                break;
            case SCAN_FAILED_INTERNAL_ERROR:
                Timber.i("Scan failed because of Internal Error");
                logBluetoothScanFailure(scanTypeLabel, "Scan Failed Internal Error");
                break;
            case SCAN_FAILED_FEATURE_UNSUPPORTED:
                Timber.i("Scan failed because Feature Unsupported");
                logBluetoothScanFailure(scanTypeLabel, "Scan Failed Feature Unsupported");
                break;
            default:
                Timber.i("Scan failed with unknown error code: " + errorCode);
                logBluetoothScanFailure(scanTypeLabel, "Scan Failed Unknown Error");
                break;
        }
    }

    /**
     * Required by ScanResultListener. Incoming results produce no event; only scan failures are
     * logged by this listener.
     */
    @Override
    public final void onScanResults(ArrayList<TileScanResult> scanResults) {
    }

    /**
     * Writes the time under a literal timestamp key instead of calling setTimestamp. It uses its
     * own event type, BluetoothScanFailure, at priority C, and a null reason or scan type leaves
     * that key out.
     */
    public final void logBluetoothScanFailure(String scanType, String reason) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            long nowTs = tileClock.currentTimeMillis();
            JSONObject payload = payloadBuilder.json;
            payload.put("bluetooth_scan_failure_reason", reason);
            payload.put("bluetooth_scan_failure_scan_type", scanType);
            payload.put("timestamp", nowTs);
            submitEvent(payloadBuilder,
                    "BLUETOOTH_SCAN_FAILURE",
                    "1.0.0",
                    "BluetoothScanFailure",
                    "C");
        } catch (JSONException je) {
            Timber.e("bluetoothScanningFailed e=" + je);
        }
    }

    /**
     * Sends bluetooth_reset, the only lowercase name among the fixed event names in this class,
     * with type AccessPointSystem at priority B.
     */
    public final void trackSignIn() {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    "bluetooth_reset",
                    "1.0.0",
                    "AccessPointSystem",
                    "B");
        } catch (JSONException je) {
            Timber.e("didResetBluetooth e=" + je);
        }
    }

    /**
     * Sends DID_DISCONNECT_SOCIAL with a fixed provider value and the set_password flag stored as
     * a JSON boolean.
     */
    @Override
    public final void trackLogoutEvent(boolean setPassword) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            payload.put("provider", "facebook");
            payload.put("set_password", setPassword);
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    "DID_DISCONNECT_SOCIAL",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didDisconnectSocial e=" + je);
        }
    }

    /**
     * Sends DID_TAP_CONTINUE_WITH_FACEBOOK with only a timestamp. trackLoginEvent also ends up
     * here.
     */
    public final void trackAppOpened() {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            submitEvent(ab,
                    "DID_TAP_CONTINUE_WITH_FACEBOOK",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didTapContinueWithFacebook e=" + je);
        }
    }

    /**
     * Sends DID_CLICK_TILE_IN_REPLACE_LIST at priority B with the tile id and the current time.
     */
    public final void trackTileSelected(String tileUuid) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            ab.setTileUuid(tileUuid);

            submitEvent(ab,
                    "DID_CLICK_TILE_IN_REPLACE_LIST",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didClickReplaceTile e=" + je);
        }
    }

    /**
     * Plain form of logToaMepMessage, with no channel id and no session token. Both are null, so
     * only the code and payload keys are written next to the tile details.
     */
    @Override
    public final void logToaMessage(String tileUuid,
                                     String group,
                                     String modelNumber,
                                     ToaDirection direction,
                                     String code,
                                     String toaPayload) {
        logToaMepMessage(tileUuid,
                group,
                modelNumber,
                direction,
                code,
                toaPayload,
                null,
                null);
    }

    /**
     * The event name comes from the direction: ToaDirection.CMD gives TOA_CMD, and any other
     * value, null included, gives TOA_RSP. This is the only event in this class sent with version
     * 1.1.0.
     */
    @Override
    public final void logToaMepMessage(String tileUuid,
                                       String group,
                                       String modelNumber,
                                       ToaDirection direction,
                                       String code,
                                       String toaPayload,
                                       String channelId,
                                       String sessionToken) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = buildTilePayload(tileUuid,
                    group,
                    modelNumber);

            JSONObject payload = payloadBuilder.json;
            payload.put("toa_code", code);
            payload.put("toa_payload", toaPayload);

            // toa_channel_id is added only when the channel id is not empty. TextUtils.isEmpty
            // treats null and the empty string alike.
            if (!TextUtils.isEmpty(channelId)) {
                payload.put("toa_code", code);
                payload.put("toa_payload", toaPayload);
                payload.put("toa_channel_id", channelId);
            }

            // When a session token is present, toa_channel_id is put again from channelId. If
            // channelId is null, that put leaves no key; if it is an empty string, it stores an
            // empty value.
            if (!TextUtils.isEmpty(sessionToken)) {
                payload.put("toa_code", code);
                payload.put("toa_payload", toaPayload);
                payload.put("toa_channel_id", channelId);
                payload.put("toa_session_token", sessionToken);
            }

            String eventName = direction == ToaDirection.CMD ? "TOA_CMD" : "TOA_RSP";

            submitEvent(payloadBuilder,
                    eventName,
                    "1.1.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didMepToaCmdOrRsp e=" + je);
        }
    }

    /**
     * Sends DEVICE_NEEDS_TRIGGER. Product code, tile id and firmware version go in as plain keys,
     * and the device type and MAC address go in through setName and setId.
     */
    @Override
    public final void logPressButtonPromptShown(String productCode,
                                        String macAddress,
                                        String tileId,
                                        String deviceType,
                                        String firmwareVersion) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            JSONObject payload = payloadBuilder.json;

            payload.put("product_code", productCode);
            payloadBuilder.setName(deviceType);
            payloadBuilder.setId(macAddress);
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());
            payload.put("tile_id", tileId);
            payload.put("firmware_version", firmwareVersion);

            submitEvent(payloadBuilder,
                    "DEVICE_NEEDS_TRIGGER",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("deviceNeedsTrigger e=" + je);
        }
    }

    /**
     * The share method's label is snake-cased, so a label such as Text Message is stored as
     * text_message under sharing_method. A null sharingMethod throws a NullPointerException, which
     * the JSONException handler does not catch.
     */
    @Override
    public final void logSharingEvent(String tileUuid, SharingMethod sharingMethod) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());
            payloadBuilder.setTileUuid(tileUuid);
            payloadBuilder.json.put(toSnakeCase("Sharing Method"), toSnakeCase(sharingMethod.label));
            submitEvent(payloadBuilder,
                    toConstantCase("Did Complete Share"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didCompleteShare e=" + je);
        }
    }

    /**
     * Builds a promo payload with the caller's screen name and sends it as
     * DID_RECEIVE_INVALID_PROMO_CARD at priority C.
     */
    public final void trackDetailedEvent(String promoId,
                                         String analyticsToken,
                                         String promoType,
                                         String promoName,
                                         String screenName) {
        try {
            PayloadAnalyticsBuilder ab = createPromoBuilder(promoId,
                    analyticsToken,
                    promoType,
                    promoName,
                    screenName);
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    toConstantCase("DID_RECEIVE_INVALID_PROMO_CARD"),
                    "1.0.0",
                    "UserAction",
                    "C");
        } catch (JSONException je) {
            Timber.e("didReceiveInvalidPromoCard e=" + je);
        }
    }

    /**
     * Builds the same payload as logPressButtonPromptShown and sends it as USER_COMPLETED_TRIGGER
     * at priority B.
     */
    @Override
    public final void logPressButtonPromptCompleted(String productCode,
                                         String macAddress,
                                         String tileId,
                                         String deviceType,
                                         String firmwareVersion) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            payload.put("product_code", productCode);
            ab.setName(deviceType);
            ab.setId(macAddress);
            ab.setTimestamp(tileClock.currentTimeMillis());

            payload.put("tile_id", tileId);
            payload.put("firmware_version", firmwareVersion);

            submitEvent(ab,
                    "USER_COMPLETED_TRIGGER",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("userCompletedTrigger e=" + je);
        }
    }

    /**
     * Carries the same feature and branch_link_id keys as logBranchFeatureOpened, but is sent as
     * DID_DOWNLOAD_FROM_BRANCH_LINK at priority C instead of B.
     */
    @Override
    public final void logBranchLinkInstall(String feature, String branchLinkId) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            ab.setTimestamp(tileClock.currentTimeMillis());
            payload.put("feature", feature);
            payload.put("branch_link_id", branchLinkId);

            submitEvent(ab,
                    "DID_DOWNLOAD_FROM_BRANCH_LINK",
                    "1.0.0",
                    "UserAction",
                    "C");
        } catch (JSONException je) {
            Timber.e("didDownloadFromBranchLink e=" + je);
        }
    }

    /**
     * Sends DID_HANDLE_BRANCH_LINK with the feature and the link id. Either one left null is
     * dropped from the payload.
     */
    @Override
    public final void logBranchFeatureOpened(String feature, String branchLinkId) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            ab.setTimestamp(tileClock.currentTimeMillis());
            payload.put("feature", feature);
            payload.put("branch_link_id", branchLinkId);

            submitEvent(ab,
                    "DID_HANDLE_BRANCH_LINK",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didHandleBranchLink e=" + je);
        }
    }

    /**
     * Stores the card number under which_card, a key made by toSnakeCase from Which Card. No
     * timestamp is set. trackTileInfoWindowClicked writes the same key with a fixed 0.
     */
    @Override
    public final void logInfoWindowClick(int cardsNumber) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.json.put(toSnakeCase("Which Card"), cardsNumber);
            submitEvent(ab,
                    "MAP_CARD_CHANGED",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("mapCardChanged e=" + je);
        }
    }

    /**
     * Sends DID_CLICK_UNDO_IN_REPLACE_LIST with the tile id at priority C. The other replace list
     * events in this class use B.
     */
    public final void trackScreenName(String tileId) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());
            ab.setTileUuid(tileId);

            submitEvent(ab,
                    "DID_CLICK_UNDO_IN_REPLACE_LIST",
                    "1.0.0",
                    "UserAction",
                    "C");
        } catch (JSONException je) {
            Timber.e("didClickReplaceUndo e=" + je);
        }
    }

    @Override
    public final void trackConnectAttempt(String tileUuid,
                                         String group,
                                         String modelNumber,
                                         String localId) {
        // connect_ts is read before buildTilePayload reads the clock again, so it can be earlier
        // than the time stored with the tile details.
        long connectTimestamp = tileClock.currentTimeMillis();
        try {
            PayloadAnalyticsBuilder ab = buildTilePayload(tileUuid,
                    group,
                    modelNumber);
            JSONObject payload = ab.json;

            payload.put("local_id", localId);
            payload.put("connect_ts", connectTimestamp);

            submitEvent(ab,
                    "CONNECTED",
                    "1.0.0",
                    "BLE",
                    "C");

        } catch (JSONException je) {
            Timber.e("didConnectToTile e=" + je);
        }
    }

    /**
     * Sends RENEWALS_LIST_BANNER with the banner state and the screen as plain string keys, plus
     * the current time.
     */
    public final void trackEventPair(String bannerState, String renewalsScreen) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            payload.put("renewals_banner_state", bannerState);
            payload.put("renewals_screen", renewalsScreen);
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    "RENEWALS_LIST_BANNER",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("tappedRenewalsListBanner e=" + je);
        }
    }

    /**
     * Adds action_name with the action snake-cased, so Open Link becomes open_link. A null action
     * name throws from toSnakeCase before the event is sent, and that NullPointerException is not
     * caught here.
     */
    @Override
    public final void logPromoCardActionClicked(String promoId,
                                             String analyticsToken,
                                             String promoType,
                                             String promoName,
                                             String screenName,
                                             String actionName) {
        try {
            PayloadAnalyticsBuilder ab = createPromoBuilder(promoId,
                    analyticsToken,
                    promoType,
                    promoName,
                    screenName);
            ab.json.put(toSnakeCase("action_name"), toSnakeCase(actionName));
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    toConstantCase("DID_TAKE_PROMO_CARD_ACTION"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didTakePromoCardAction e=" + je);
        }
    }

    /**
     * Sends DID_RECEIVE_PROMO_CARD with the promo fields, the caller's screen name and the current
     * time.
     */
    @Override
    public final void logPromoCardImpression(String promoId,
                                     String analyticsToken,
                                     String promoType,
                                     String promoName,
                                     String screenName) {
        try {
            PayloadAnalyticsBuilder ab = createPromoBuilder(promoId,
                    analyticsToken,
                    promoType,
                    promoName,
                    screenName);
            ab.setTimestamp(tileClock.currentTimeMillis());
            submitEvent(ab,
                    toConstantCase("DID_RECEIVE_PROMO_CARD"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didReceivePromoCard e=" + je);
        }
    }

    /**
     * Uses the same payload as the impression event, named DID_SHOW_PROMO_CARD.
     */
    @Override
    public final void logPromoCardShown(String promoId,
                                         String analyticsToken,
                                         String promoType,
                                         String promoName,
                                         String screenName) {
        try {
            PayloadAnalyticsBuilder ab = createPromoBuilder(promoId,
                    analyticsToken, promoType,
                    promoName,
                    screenName);
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    toConstantCase("DID_SHOW_PROMO_CARD"),
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didShowPromoCard e=" + je);
        }
    }

    /**
     * from_logged_out_screen is always true in this event. The two permission sets are put
     * directly rather than through JSONObject.wrap, and a null set leaves its key out.
     */
    @Override
    public final void trackFacebookState(boolean toExistingAccount,
                                              boolean toUnverifiedEmail,
                                              Set grantedPermissions,
                                              Set deniedPermissions) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            payload.put("provider", "facebook");
            payload.put("to_existing_account", toExistingAccount);
            payload.put("to_unverified_email", toUnverifiedEmail);
            payload.put("from_logged_out_screen", true);
            payload.put("accepted_permissions", grantedPermissions);
            payload.put("declined_permissions", deniedPermissions);
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    "DID_CONNECT_SOCIAL",
                    "1.0.0",
                    "UserAction",
                    "B");

        } catch (JSONException je) {
            Timber.e("didConnectSocial e=" + je);
        }
    }

    /**
     * Uses the fixed screen name Tile List Screen and adds the snake-cased action name. It is sent
     * as DID_FAIL_TO_PERFORM_PROMO_CARD_ACTION at priority C, and a null action name throws before
     * sending.
     */
    @Override
    public final void logPromoCardDismissed(String promoId,
                                        String analyticsToken,
                                        String promoType,
                                        String promoName,
                                        String actionName) {
        try {
            PayloadAnalyticsBuilder ab = createPromoBuilder(promoId,
                    analyticsToken,
                    promoType,
                    promoName,
                    "Tile List Screen");

            ab.setTimestamp(tileClock.currentTimeMillis());
            ab.json.put(toSnakeCase("action_name"), toSnakeCase(actionName));

            submitEvent(ab,
                    toConstantCase("DID_FAIL_TO_PERFORM_PROMO_CARD_ACTION"),
                    "1.0.0",
                    "UserAction",
                    "C");
        } catch (JSONException je) {
            Timber.e("didFailToPerformPromoCardAction e=" + je);
        }
    }

    /**
     * Sends DID_SUBMIT_FEEDBACK with is_beta_user stored as a JSON boolean, plus the current time.
     */
    public final void trackPrivacyChoiceFeedback(boolean isBetaUser) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.setTimestamp(tileClock.currentTimeMillis());

            ab.json.put("is_beta_user", isBetaUser);
            submitEvent(ab,
                    "DID_SUBMIT_FEEDBACK",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didSubmitFeedback e=" + je);
        }
    }

    /**
     * Sends MAP_USER_TILE_DETAIL with which_card fixed at 0 and no timestamp.
     */
    @Override
    public final void trackTileInfoWindowClicked() {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            ab.json.put(toSnakeCase("Which Card"),
                    0);
            submitEvent(ab,
                    "MAP_USER_TILE_DETAIL",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("mapUserTileDetail e=" + je);
        }
    }

    /**
     * Adds the received and expected values side by side, plus both int values. They are sent as
     * MIC_FAILURE, a BLE event at priority C, together with the tile details.
     */
    @Override
    public final void logMicFailure(String tileUuid,
                                      String group,
                                      String modelNumber,
                                      String toaResponse,
                                      String receivedMic,
                                      String expectedMic,
                                      int nonceA,
                                      int nonceT) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = buildTilePayload(tileUuid,
                    group,
                    modelNumber);
            JSONObject payload = payloadBuilder.json;

            payload.put("toa_response", toaResponse);
            payload.put("received_mic", receivedMic);
            payload.put("expected_mic", expectedMic);
            payload.put("nonce_a", nonceA);
            payload.put("nonce_t", nonceT);

            submitEvent(payloadBuilder,
                    "MIC_FAILURE",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didHaveMicFailure e=" + je);
        }
    }

    /**
     * isCompatible is a boxed Boolean, so a null leaves is_compatible out of the payload.
     * logDeviceDiscovered forwards its arguments here.
     */
    @Override
    public final void logDeviceScanned(String macAddress, String deviceType, Boolean isCompatible) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setId(macAddress);
            payloadBuilder.setName(deviceType);
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());
            payloadBuilder.json.put("is_compatible", isCompatible);
            submitEvent(payloadBuilder,
                    "DID_DETECT_DEVICE_AFTER_SCAN",
                    "1.0.0",
                    "BLE",
                    "B");
        } catch (JSONException je) {
            Timber.e("didDetectDeviceAfterScanForActivation e=" + je);
        }
    }

    /**
     * Sends DID_SERVER_RETURN_DEVICE_INFO with the product, tile, firmware and error strings, and
     * a null error message leaves error_message out. logProductCodeError forwards here with its
     * clientUuid in the deviceType position, so that value becomes the builder's name.
     */
    @Override
    public final void logProductCheck(String productCode,
                                         String macAddress,
                                         String tileId,
                                         String deviceType,
                                         String firmwareVersion,
                                         String errorMessage) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            payload.put("product_code", productCode);
            ab.setName(deviceType);
            ab.setId(macAddress);
            ab.setTimestamp(tileClock.currentTimeMillis());

            payload.put("tile_id", tileId);
            payload.put("firmware_version", firmwareVersion);
            payload.put("error_message", errorMessage);

            submitEvent(ab,
                    "DID_SERVER_RETURN_DEVICE_INFO",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didServerReturnDeviceInfo e=" + je);
        }
    }

    /**
     * setTileDetails gets a null in its fifth slot, and the device name goes in as a plain key.
     * logDisassociationEvent forwards here with its firmwareVersion in the group position.
     */
    @Override
    public final void logDeviceResetResult(String deviceName,
                                           String group,
                                           String tileUuid,
                                           String productCode,
                                           String archetypeCode,
                                           String status,
                                           String failureReason) {
        TimeProvider timeProvider = tileClock;

        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            ab.setTileDetails(tileUuid,
                    group,
                    archetypeCode,
                    productCode,
                    null,
                    timeProvider.currentTimeMillis());

            payload.put("device_name", deviceName);
            ab.setTimestamp(timeProvider.currentTimeMillis());

            payload.put("status", status);
            payload.put("failure_reason", failureReason);

            submitEvent(ab,
                    "DID_REMOVE_DEVICE",
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("didRemoveDevice e=" + je);
        }
    }

    /**
     * Sends HIT_RESTART_BLE_STACK_THRESHOLD, a BLE event at priority C, with the restart reason
     * and whether the feature is enabled.
     */
    @Override
    public final void trackRestartAttempt(String restartReason, boolean featureEnabled) {
        try {
            PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
            JSONObject payload = ab.json;

            payload.put("auto_fix_ble_feature_enabled", featureEnabled);
            payload.put("auto_fix_ble_restart_reason", restartReason);
            ab.setTimestamp(tileClock.currentTimeMillis());

            submitEvent(ab,
                    "HIT_RESTART_BLE_STACK_THRESHOLD",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("hitThresholdToRestartBleStack e=" + je);
        }
    }

    /**
     * The name choice tests only for null. A null tile id gives DISCONNECTED_WITHOUT_TILE_ID,
     * while an empty string still gives DISCONNECTED, even though buildTilePayload skips the cache
     * lookup in both cases.
     */
    @Override
    public final void trackDisconnect(String tileUuid,
                                     String group,
                                     String modelNumber,
                                     String errorDescription,
                                     String localId) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = buildTilePayload(tileUuid,
                    group,
                    modelNumber);
            JSONObject payload = payloadBuilder.json;

            payload.put("local_id", localId);
            payload.put("error_description", errorDescription);
            submitEvent(payloadBuilder,
                    (tileUuid == null ?
                            "DISCONNECTED_WITHOUT_TILE_ID"
                            : "DISCONNECTED"),
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didDisconnectFromTile e=" + je);
        }
    }

    /**
     * Sends RX_TILEID with the id received from the device next to the id passed in for the
     * details, so both ids appear in one event along with local_id.
     */
    @Override
    public final void logFirmwareInfo(String tileUuid,
                                             String group,
                                             String modelNumber,
                                             String receivedTileId,
                                             String localId) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = buildTilePayload(tileUuid,
                    group,
                    modelNumber);
            JSONObject payload = payloadBuilder.json;

            payload.put("local_id", localId);
            payload.put("received_tile_id", receivedTileId);
            submitEvent(payloadBuilder,
                    "RX_TILEID",
                    "1.0.0",
                    "BLE",
                    "C");
        } catch (JSONException je) {
            Timber.e("didReadTileUuid e=" + je);
        }
    }

    /**
     * Stamps the bundle with the current clock time and hands off to trackEventAt. log uses it for
     * DcsEvents that carry no timestamp.
     */
    public final void trackTileBundle(String eventName,
                                      String eventType,
                                      String priority,
                                      TileBundle tileBundle) {
        trackEventAt(eventName,
                eventType,
                priority,
                tileBundle,
                tileClock.currentTimeMillis());

    }

    /**
     * The notification count does not enter any event. This only runs onAppForeground, which also
     * logs the UserLaunched start reason.
     */
    @Override
    public final void onAppOpened(int notificationCount) {
        onAppForeground();
    }

    /**
     * Delegates to onAppBackground, which clears the session start and sends APP_CLOSED.
     */
    @Override
    public final void onAppClosed() {
        onAppBackground();
    }

    /**
     * Rolls the current log of every priority over and uploads what is pending.
     */
    @Override
    public final void flushEvents() {
        // Passes true to rolloverAndUpload for every manager the provider returns. An empty list
        // does nothing, and no event is sent for the flush itself.
        for (DcsLogManagerImpl logManager : dcsLogManagerProvider.getAllLogManagers()) {
            logManager.rolloverAndUpload(true);
        }
    }

    @Override
    public final void trackRenewalsOpened() {
        onRenewalsLaunched();
    }

    /**
     * Same as logEvent with null properties, so the payload holds only the timestamp.
     */
    @Override
    public final void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    /**
     * Copies each bundle entry through JSONObject.wrap, which turns collections, arrays and maps
     * into JSON types and a null value into JSONObject.NULL. Values it cannot convert come back as
     * null, and put then leaves that key out. The caller's event name goes through without case
     * conversion.
     */
    @Override
    public final void logEvent(String eventName, Bundle properties) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());
            if (properties != null) {
                for (String key : properties.keySet()) {
                    payloadBuilder.json.put(key, JSONObject.wrap(properties.get(key)));
                }
            }
            submitEvent(payloadBuilder,
                    eventName,
                    "1.0.0",
                    "UserAction",
                    "B");
        } catch (JSONException je) {
            Timber.e("logEvent e=" + je);
        }
    }

    /**
     * Sends the caller's event name at priority B with a reason key, which sendEvent drops when
     * the reason is null.
     */
    @Override
    public final void trackEvent(String eventName, String reason) {
        sendEvent(eventName, "UserAction", "B",
                "reason", reason);
    }

    /**
     * Forwards to logProductCheck in argument order, so clientUuid fills that method's deviceType
     * parameter.
     */
    @Override
    public final void logProductCodeError(String productCode, String macAddress, String tileUuid, String clientUuid, String firmwareVersion, String errorMessage) {
        logProductCheck(productCode, macAddress, tileUuid, clientUuid, firmwareVersion, errorMessage);
    }

    /**
     * Forwards to logDeviceResetResult in argument order, so firmwareVersion fills the group
     * parameter and the outcome becomes status.
     */
    @Override
    public final void logDisassociationEvent(String name, String firmwareVersion, String tileUuid, String productCode, String archetypeCode, String outcome, String reason) {
        logDeviceResetResult(name, firmwareVersion, tileUuid, productCode, archetypeCode, outcome, reason);
    }

    @Override
    public final void logDeviceDiscovered(String macAddress, String deviceName, Boolean vendorIdMapSupported) {
        logDeviceScanned(macAddress, deviceName, vendorIdMapSupported);
    }

    @Override
    public final void logShareInitiated(String nodeId, SharingMethod sharingMethod) {
        logSharingEvent(nodeId, sharingMethod);
    }

    /**
     * Sends SIGN_UP_RESULT with a fixed provider value and the success flag, which the varargs
     * call boxes to a Boolean.
     */
    @Override
    public final void trackSignUpResult(boolean success) {
        sendEvent("SIGN_UP_RESULT", "UserAction", "B",
                "provider", "facebook",
                "success", success);
    }

    /**
     * The success flag does not reach the event. This runs trackAppOpened, so every login call
     * produces that same event.
     */
    @Override
    public final void trackLoginEvent(boolean success) {
        trackAppOpened();
    }

    /**
     * A null tile or firmware object becomes a null value here, and sendEvent skips it, so the
     * event still goes out with the remaining keys.
     */
    @Override
    public final void logTofuStarted(Tile tile, String firmwareVersion, TileFirmware tileFirmware, String modelId, int progress) {
        sendEvent("TOFU_STARTED", "BLE", "C",
                "tile_id", tile != null ? tile.getId() : null,
                "firmware_version", firmwareVersion,
                "expected_firmware_version", tileFirmware != null ? tileFirmware.getExpectedFirmwareVersion() : null,
                "model_id", modelId,
                "progress", progress);
    }

    /**
     * Reads both the id and the current firmware version from the tile, while the started event
     * takes the firmware version as an argument.
     */
    @Override
    public final void logTofuCompleted(Tile tile, TileFirmware tileFirmware, String modelId) {
        sendEvent("TOFU_COMPLETED", "BLE", "C",
                "tile_id", tile != null ? tile.getId() : null,
                "firmware_version", tile != null ? tile.getFirmwareVersion() : null,
                "expected_firmware_version", tileFirmware != null ? tileFirmware.getExpectedFirmwareVersion() : null,
                "model_id", modelId);
    }

    /**
     * sendEvent passes the Integer array through JSONObject.wrap, which turns it into a JSONArray.
     * A null array drops the rssi_samples key.
     */
    @Override
    public final void logRssiSamples(String tileUuid, String firmwareVersion, String archetypeCode, String productCode, String volume, Integer[] rssiSamples) {
        sendEvent("RSSI_SAMPLES", "BLE", "C",
                "tile_uuid", tileUuid,
                "firmware_version", firmwareVersion,
                "archetype_code", archetypeCode,
                "product_code", productCode,
                "volume", volume,
                "rssi_samples", rssiSamples);
    }

    /**
     * Sends one event stamped now, with the given key and value pairs as its payload. A null value
     * leaves its key out, as org.json's put does.
     */
    public final void sendEvent(String eventName, String type, String priority, Object... keyValues) {
        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setTimestamp(tileClock.currentTimeMillis());
            // Walks the arguments in pairs, with the key at the even index and its value at the
            // next. With 5 arguments the pairs start at 0 and 2; the key at 4 has no value, so i +
            // 1 < 5 fails and it is skipped. A key that is not a String throws ClassCastException,
            // which is not caught here.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                Object value = keyValues[i + 1];
                if (value != null) {
                    // JSONObject.wrap leaves strings and boxed numbers and booleans unchanged. put
                    // then rejects a NaN or infinite number with a JSONException, and that drops
                    // the whole event.
                    payloadBuilder.json.put((String) keyValues[i], JSONObject.wrap(value));
                }
            }
            submitEvent(payloadBuilder,
                    eventName,
                    "1.0.0",
                    type,
                    priority);
        } catch (JSONException je) {
            // This error line starts with the actual event name, so a failure can be traced to its
            // event.
            Timber.e(eventName + " e=" + je);
        }
    }

    /**
     * Passes no key pairs, so the payload holds only the timestamp.
     */
    @Override
    public final void trackReeducationCompleted() {
        sendEvent("REEDUCATION_COMPLETED", "UserAction", "B");
    }

    /**
     * The int fragment id is boxed to an Integer by the varargs call and stored as a JSON number.
     */
    @Override
    public final void trackTilesMapShown(int fragId) {
        sendEvent("TILES_MAP_SHOWN", "UserAction", "B",
                "frag_id", fragId);
    }

    /**
     * Sends SIGN_UP_CLICKED with only the timestamp.
     */
    @Override
    public final void logSignUpClicked() {
        sendEvent("SIGN_UP_CLICKED", "UserAction", "B");
    }

    /**
     * A null tile id leaves the payload with only its timestamp.
     */
    @Override
    public final void logGetDirections(String tileId) {
        sendEvent("GET_DIRECTIONS", "UserAction", "B",
                "tile_id", tileId);
    }

    /**
     * Only sends SET_LIST_ORDER with the client id. It changes no field of this class.
     */
    @Override
    public final void setListOrder(String clientId) {
        sendEvent("SET_LIST_ORDER", "UserAction", "B",
                "client_id", clientId);
    }

    /**
     * Both flags are sent as JSON booleans in a BLE event at priority C, so false values are
     * present and not dropped.
     */
    @Override
    public final void logScanConditions(boolean isBluetoothEnabled, boolean hasLocationPermission) {
        sendEvent("SCAN_CONDITIONS", "BLE", "C",
                "is_bluetooth_enabled", isBluetoothEnabled,
                "has_location_permission", hasLocationPermission);
    }

    /**
     * Sends BRAND_SELECTED with the step and brand code; either one left null is omitted.
     */
    @Override
    public final void logBrandSelected(String step, String brandCode) {
        sendEvent("BRAND_SELECTED", "UserAction", "B",
                "step", step,
                "brand_code", brandCode);
    }

    /**
     * Sends TILE_TYPE_SELECTED with the step and the product group code.
     */
    @Override
    public final void logTileTypeSelected(String step, String productGroupCode) {
        sendEvent("TILE_TYPE_SELECTED", "UserAction", "B",
                "step", step,
                "product_group_code", productGroupCode);
    }

    /**
     * Sends BUY_TILE_CLICKED with the source, which is omitted when null.
     */
    @Override
    public final void logBuyTileClicked(String source) {
        sendEvent("BUY_TILE_CLICKED", "UserAction", "B",
                "source", source);
    }

    /**
     * success is boxed and always present, while each of the three strings drops out when null.
     */
    @Override
    public final void logActivationRequested(boolean success, String tileId, String deviceId, String reason) {
        sendEvent("ACTIVATION_REQUESTED", "UserAction", "B",
                "success", success,
                "tile_id", tileId,
                "device_id", deviceId,
                "reason", reason);
    }

    /**
     * Sends TILE_ACTIVATED with the tile id, product type and product code as plain keys.
     */
    @Override
    public final void logTileActivated(String tileUuid, String productType, String productCode) {
        sendEvent("TILE_ACTIVATED", "UserAction", "B",
                "tile_uuid", tileUuid,
                "product_type", productType,
                "product_code", productCode);
    }

    /**
     * Carries the same identifiers as logProductCheck, but as plain keys through sendEvent, so the
     * MAC address sits under mac_address instead of going through setId.
     */
    @Override
    public final void logAuthPending(String productCode, String macAddress, String tileUuid, String clientUuid, String firmwareVersion) {
        sendEvent("AUTH_PENDING", "UserAction", "B",
                "product_code", productCode,
                "mac_address", macAddress,
                "tile_uuid", tileUuid,
                "client_uuid", clientUuid,
                "firmware_version", firmwareVersion);
    }

    /**
     * Sends SERVICE_CREATED, a BLE event at priority C, with only the timestamp.
     */
    @Override
    public final void logServiceCreated() {
        sendEvent("SERVICE_CREATED", "BLE", "C");
    }

    /**
     * Sends FIRST_LE_SCAN, a BLE event at priority C, with only the timestamp.
     */
    @Override
    public final void logFirstLeScan() {
        sendEvent("FIRST_LE_SCAN", "BLE", "C");
    }

    /**
     * last_seen_millis is a long boxed by varargs and stored as given; is_ringing is always
     * present.
     */
    @Override
    public final void logReverseRingEvent(long lastSeenMillis, String tileId, boolean isRinging) {
        sendEvent("REVERSE_RING_EVENT", "BLE", "C",
                "last_seen_millis", lastSeenMillis,
                "tile_id", tileId,
                "is_ringing", isRinging);
    }

    /**
     * This and the next three events share the tile id, firmware version and model id keys, and
     * differ only in name and in their last key.
     */
    @Override
    public final void trackExtraBytes(String tileId, String firmwareVersion, String modelId, String extraBytes) {
        sendEvent("EXTRA_BYTES", "BLE", "C",
                "tile_id", tileId,
                "firmware_version", firmwareVersion,
                "model_id", modelId,
                "extra_bytes", extraBytes);
    }

    /**
     * Sends RANDOM_A with the random_a string as its last key.
     */
    @Override
    public final void trackRandomA(String tileId, String firmwareVersion, String modelId, String randomA) {
        sendEvent("RANDOM_A", "BLE", "C",
                "tile_id", tileId,
                "firmware_version", firmwareVersion,
                "model_id", modelId,
                "random_a", randomA);
    }

    /**
     * Sends RANDOM_B with the random_b string as its last key.
     */
    @Override
    public final void trackRandomB(String tileId, String firmwareVersion, String modelId, String randomB) {
        sendEvent("RANDOM_B", "BLE", "C",
                "tile_id", tileId,
                "firmware_version", firmwareVersion,
                "model_id", modelId,
                "random_b", randomB);
    }

    /**
     * Sends RANDOM_C with the random_c string as its last key.
     */
    @Override
    public final void trackRandomC(String tileId, String firmwareVersion, String modelId, String randomC) {
        sendEvent("RANDOM_C", "BLE", "C",
                "tile_id", tileId,
                "firmware_version", firmwareVersion,
                "model_id", modelId,
                "random_c", randomC);
    }

    /**
     * The two int counts and the flag are boxed and always present, so only a null tile id can
     * drop a key.
     */
    @Override
    public final void logThrashingWindowStarted(String tileUuid, int secondsSinceLastWindow, int numberConnections, boolean featureEnabled) {
        sendEvent("THRASHING_WINDOW_STARTED", "BLE", "C",
                "tile_uuid", tileUuid,
                "seconds_since_last_window", secondsSinceLastWindow,
                "number_connections", numberConnections,
                "feature_enabled", featureEnabled);
    }

    /**
     * numConnections is already a boxed Integer, so a null drops num_connections. The primitive
     * longs and booleans are always present.
     */
    @Override
    public final void logThrashingWindowEnded(String tileUuid, long startTime, long blockedUntil, long totalTimeRestricted, boolean appInForeground, Integer numConnections, boolean featureEnabled) {
        sendEvent("THRASHING_WINDOW_ENDED", "BLE", "C",
                "tile_uuid", tileUuid,
                "start_time", startTime,
                "blocked_until", blockedUntil,
                "total_time_restricted", totalTimeRestricted,
                "app_in_foreground", appInForeground,
                "num_connections", numConnections,
                "feature_enabled", featureEnabled);
    }

    /**
     * Sends RESTART_COMPLETED, a BLE event at priority C, with only the timestamp.
     */
    @Override
    public final void trackRestartCompleted() {
        sendEvent("RESTART_COMPLETED", "BLE", "C");
    }

    /**
     * Sends RING_TILE at priority B with tile details and the source as plain keys.
     */
    @Override
    public final void logRingTile(String tileUuid, String firmwareVersion, String archetypeCode, String productCode, String source) {
        sendEvent("RING_TILE", "UserAction", "B",
                "tile_uuid", tileUuid,
                "firmware_version", firmwareVersion,
                "archetype_code", archetypeCode,
                "product_code", productCode,
                "source", source);
    }

    /**
     * Sends TILE_EVENT with the same tile keys as RING_TILE, plus volume and page_name.
     */
    @Override
    public final void logTileEvent(String tileUuid, String firmwareVersion, String archetypeCode, String productCode, String volume, String pageName) {
        sendEvent("TILE_EVENT", "UserAction", "B",
                "tile_uuid", tileUuid,
                "firmware_version", firmwareVersion,
                "archetype_code", archetypeCode,
                "product_code", productCode,
                "volume", volume,
                "page_name", pageName);
    }

    /**
     * Sends REMOTE_CONTROL_SESSION_STARTED at priority C with the tile id and session id.
     */
    @Override
    public final void logRemoteControlSessionStarted(String tileUuid, String sessionId) {
        sendEvent("REMOTE_CONTROL_SESSION_STARTED", "BLE", "C",
                "tile_uuid", tileUuid,
                "session_id", sessionId);
    }

    /**
     * Sends REMOTE_RING_REQUESTED with the same two keys as the session started event.
     */
    @Override
    public final void logRemoteRingRequested(String tileUuid, String sessionId) {
        sendEvent("REMOTE_RING_REQUESTED", "BLE", "C",
                "tile_uuid", tileUuid,
                "session_id", sessionId);
    }

    /**
     * Sends REMOTE_CONTROL_DISCOVERED with both the pending and the current session id, so the two
     * can differ in one event.
     */
    @Override
    public final void logRemoteControlDiscovered(String tileUuid, String pendingSessionId, String sessionId) {
        sendEvent("REMOTE_CONTROL_DISCOVERED", "BLE", "C",
                "tile_uuid", tileUuid,
                "pending_session_id", pendingSessionId,
                "session_id", sessionId);
    }

    /**
     * Sends REMOTE_PLAYBACK_STARTED with the same three keys as the discovered event.
     */
    @Override
    public final void logRemotePlaybackStarted(String tileUuid, String pendingSessionId, String sessionId) {
        sendEvent("REMOTE_PLAYBACK_STARTED", "BLE", "C",
                "tile_uuid", tileUuid,
                "pending_session_id", pendingSessionId,
                "session_id", sessionId);
    }

    /**
     * Sends PURCHASE_ERROR; the int response code is boxed and always present.
     */
    @Override
    public final void logPurchaseError(int responseCode) {
        sendEvent("PURCHASE_ERROR", "UserAction", "B",
                "response_code", responseCode);
    }

    /**
     * Sends BILLING_ERROR with the sku and the response code.
     */
    @Override
    public final void trackBillingError(String sku, int responseCode) {
        sendEvent("BILLING_ERROR", "UserAction", "B",
                "sku", sku,
                "response_code", responseCode);
    }

    /**
     * Writes the promo keys directly instead of using createPromoBuilder, so no fixed screen name
     * is filled in and no case conversion is applied.
     */
    @Override
    public final void logPromoCardClicked(String promoId, String analyticsToken, String promoType, String promoName, String screenName) {
        sendEvent("PROMO_CARD_CLICKED", "UserAction", "B",
                "promo_id", promoId,
                "analytics_token", analyticsToken,
                "promo_type", promoType,
                "promo_name", promoName,
                "screen_name", screenName);
    }

    /**
     * Sends PROMO_CARD_CLOSED with the same five keys as PROMO_CARD_CLICKED.
     */
    @Override
    public final void logPromoCardClosed(String promoId, String analyticsToken, String promoType, String promoName, String screenName) {
        sendEvent("PROMO_CARD_CLOSED", "UserAction", "B",
                "promo_id", promoId,
                "analytics_token", analyticsToken,
                "promo_type", promoType,
                "promo_name", promoName,
                "screen_name", screenName);
    }

    /**
     * Overloads are picked by parameter count. This six-argument form sends PROMO_CARD_DISMISSED
     * with card keys, the four-argument form sends the same name with promo keys, and the
     * five-argument form sends DID_FAIL_TO_PERFORM_PROMO_CARD_ACTION.
     */
    @Override
    public final void logPromoCardDismissed(String cardId, String deeplinkUrl, String promoType, String promoName, String title, String screenName) {
        sendEvent("PROMO_CARD_DISMISSED", "UserAction", "B",
                "card_id", cardId,
                "deeplink_url", deeplinkUrl,
                "promo_type", promoType,
                "promo_name", promoName,
                "title", title,
                "screen_name", screenName);
    }

    /**
     * This six-argument form sends PROMO_CARD_VIEWED with card_id, deeplink_url and title.
     */
    @Override
    public final void logPromoCardViewed(String cardId, String deeplinkUrl, String promoType, String promoName, String title, String screenName) {
        sendEvent("PROMO_CARD_VIEWED", "UserAction", "B",
                "card_id", cardId,
                "deeplink_url", deeplinkUrl,
                "promo_type", promoType,
                "promo_name", promoName,
                "title", title,
                "screen_name", screenName);
    }

    /**
     * This four-argument form sends PROMO_CARD_VIEWED with promo_id and source, so one event name
     * carries two payload shapes.
     */
    @Override
    public final void logPromoCardViewed(String promoId, String source, String promoType, String promoName) {
        sendEvent("PROMO_CARD_VIEWED", "UserAction", "B",
                "promo_id", promoId,
                "source", source,
                "promo_type", promoType,
                "promo_name", promoName);
    }

    /**
     * Sends PROMO_CARD_DISMISSED with promo_id and source, the promo-keyed shape of that event.
     */
    @Override
    public final void logPromoCardDismissed(String promoId, String source, String promoType, String promoName) {
        sendEvent("PROMO_CARD_DISMISSED", "UserAction", "B",
                "promo_id", promoId,
                "source", source,
                "promo_type", promoType,
                "promo_name", promoName);
    }

    /**
     * Sends PROMO_CARD_INELIGIBLE with the promo keys plus the action.
     */
    @Override
    public final void logPromoCardIneligible(String promoId, String source, String promoType, String promoName, String action) {
        sendEvent("PROMO_CARD_INELIGIBLE", "UserAction", "B",
                "promo_id", promoId,
                "source", source,
                "promo_type", promoType,
                "promo_name", promoName,
                "action", action);
    }

    /**
     * Sends PROMO_CARD_ACTION_DISMISSED, which keeps both action and action_name as separate keys.
     */
    @Override
    public final void logPromoCardActionDismissed(String promoId, String analyticsToken, String promoType, String promoName, String action, String actionName) {
        sendEvent("PROMO_CARD_ACTION_DISMISSED", "UserAction", "B",
                "promo_id", promoId,
                "analytics_token", analyticsToken,
                "promo_type", promoType,
                "promo_name", promoName,
                "action", action,
                "action_name", actionName);
    }

    /**
     * seen_time is stored as the given long and acted as a JSON boolean; only a null type can drop
     * a key.
     */
    @Override
    public final void logNotificationOpened(String type, boolean acted, long seenTime) {
        sendEvent("NOTIFICATION_OPENED", "UserAction", "B",
                "type", type,
                "acted", acted,
                "seen_time", seenTime);
    }

    /**
     * Sends NOTIFICATION_POSITIVE_RESPONSE with the screen name.
     */
    @Override
    public final void logNotificationPositiveResponse(String screenName) {
        sendEvent("NOTIFICATION_POSITIVE_RESPONSE", "UserAction", "B",
                "screen_name", screenName);
    }

    /**
     * Sends NOTIFICATION_NEGATIVE_RESPONSE with the screen name.
     */
    @Override
    public final void logNotificationNegativeResponse(String screenName) {
        sendEvent("NOTIFICATION_NEGATIVE_RESPONSE", "UserAction", "B",
                "screen_name", screenName);
    }

    /**
     * SHOWN, CLICKED and DISMISSED share the category, step, feature and screen keys; only
     * DISMISSED adds step_name.
     */
    @Override
    public final void logShown(String category, String step, String feature, String screenName) {
        sendEvent("SHOWN", "UserAction", "B",
                "category", category,
                "step", step,
                "feature", feature,
                "screen_name", screenName);
    }

    /**
     * Sends CLICKED with the same four keys as SHOWN.
     */
    @Override
    public final void logClicked(String category, String step, String feature, String screenName) {
        sendEvent("CLICKED", "UserAction", "B",
                "category", category,
                "step", step,
                "feature", feature,
                "screen_name", screenName);
    }

    /**
     * Sends DISMISSED with the four shared keys plus step_name.
     */
    @Override
    public final void logDismissed(String category, String step, String feature, String screenName, String stepName) {
        sendEvent("DISMISSED", "UserAction", "B",
                "category", category,
                "step", step,
                "feature", feature,
                "screen_name", screenName,
                "step_name", stepName);
    }

    /**
     * Sends SCREEN_SHOWN with the screen name.
     */
    @Override
    public final void trackScreenShown(String screenName) {
        sendEvent("SCREEN_SHOWN", "UserAction", "B",
                "screen_name", screenName);
    }

    /**
     * Sends BUTTON_CLICK with the button name.
     */
    @Override
    public final void trackButtonClick(String buttonName) {
        sendEvent("BUTTON_CLICK", "UserAction", "B",
                "button_name", buttonName);
    }

    /**
     * Sends DISMISSAL with the source.
     */
    @Override
    public final void trackDismissal(String source) {
        sendEvent("DISMISSAL", "UserAction", "B",
                "source", source);
    }

    /**
     * is_helpful is always present, while a null tile id is dropped.
     */
    @Override
    public final void trackFeedback(String tileUuid, boolean isHelpful) {
        sendEvent("FEEDBACK", "UserAction", "B",
                "tile_uuid", tileUuid,
                "is_helpful", isHelpful);
    }

    /**
     * Both overloads send SMART_ALERT_FEEDBACK. This one adds the tile and product keys and the
     * comment, so the event has two payload shapes depending on the overload called.
     */
    @Override
    public final void trackSmartAlertFeedback(String smartAlertId, boolean isHelpful, String tileUuid, String productCode, String archetypeCode, String comment) {
        sendEvent("SMART_ALERT_FEEDBACK", "UserAction", "B",
                "smart_alert_id", smartAlertId,
                "is_helpful", isHelpful,
                "tile_uuid", tileUuid,
                "product_code", productCode,
                "archetype_code", archetypeCode,
                "comment", comment);
    }

    /**
     * Sends SMART_ALERT_FEEDBACK carrying only the alert id and the category.
     */
    @Override
    public final void trackSmartAlertFeedback(String smartAlertId, String category) {
        sendEvent("SMART_ALERT_FEEDBACK", "UserAction", "B",
                "smart_alert_id", smartAlertId,
                "category", category);
    }

    /**
     * The floats are boxed and stored as numbers. A NaN or infinite value makes put throw a
     * JSONException, so no event is sent and only an error line is logged.
     */
    @Override
    public final void trackZoneFeedback(String zoneName, float latitude, float longitude, float radius) {
        sendEvent("ZONE_FEEDBACK", "UserAction", "B",
                "zone_name", zoneName,
                "latitude", latitude,
                "longitude", longitude,
                "radius", radius);
    }

    /**
     * Sends ACCURACY; the float accuracy is subject to the same NaN and infinity rejection as any
     * other number.
     */
    @Override
    public final void reportAccuracy(String uniqueId, float accuracy) {
        sendEvent("ACCURACY", "UserAction", "B",
                "unique_id", uniqueId,
                "accuracy", accuracy);
    }

    /**
     * Latitude and longitude are doubles here but floats in trackZoneFeedback, so the stored
     * precision differs between the two events.
     */
    @Override
    public final void reportGeofenceCreated(String tag, double latitude, double longitude, float radius, float threshold, String tileUuid, String firmwareVersion, String tileType) {
        sendEvent("GEOFENCE_CREATED", "UserAction", "B",
                "tag", tag,
                "latitude", latitude,
                "longitude", longitude,
                "radius", radius,
                "threshold", threshold,
                "tile_uuid", tileUuid,
                "firmware_version", firmwareVersion,
                "tile_type", tileType);
    }

    /**
     * Sends GEOFENCE_STATUS_EVENT; all five values are strings and each is dropped when null.
     */
    @Override
    public final void reportGeofenceStatusEvent(String geofenceId, String tileUuid, String firmwareVersion, String tileType, String geofenceStatus) {
        sendEvent("GEOFENCE_STATUS_EVENT", "UserAction", "B",
                "geofence_id", geofenceId,
                "tile_uuid", tileUuid,
                "firmware_version", firmwareVersion,
                "tile_type", tileType,
                "geofence_status", geofenceStatus);
    }

    /**
     * The delay and is_alarm_set are primitives and always present, while each string drops out
     * when null.
     */
    @Override
    public final void reportAlertScheduled(String uniqueId, String geofenceId, long alarmDelayMillis, String zoneType, String connectionState, String tileUuid, String firmwareVersion, String tileType, boolean isAlarmSet) {
        sendEvent("ALERT_SCHEDULED", "UserAction", "B",
                "unique_id", uniqueId,
                "geofence_id", geofenceId,
                "alarm_delay_millis", alarmDelayMillis,
                "zone_type", zoneType,
                "connection_state", connectionState,
                "tile_uuid", tileUuid,
                "firmware_version", firmwareVersion,
                "tile_type", tileType,
                "is_alarm_set", isAlarmSet);
    }

    /**
     * Sends CANCEL_EVENT with the geofence and unique ids, the tile keys and the reason.
     */
    @Override
    public final void reportCancelEvent(String geofenceId, String uniqueId, String tileUuid, String firmwareVersion, String tileType, String reason) {
        sendEvent("CANCEL_EVENT", "UserAction", "B",
                "geofence_id", geofenceId,
                "unique_id", uniqueId,
                "tile_uuid", tileUuid,
                "firmware_version", firmwareVersion,
                "tile_type", tileType,
                "reason", reason);
    }

    /**
     * Sends SMART_TRIGGER_TILE_EVENT, which is a separate name from TILE_EVENT.
     */
    @Override
    public final void reportTileEvent(String tileUuid, String smartTrigger, String when, String firmwareVersion, String tileType) {
        sendEvent("SMART_TRIGGER_TILE_EVENT", "UserAction", "B",
                "tile_uuid", tileUuid,
                "smart_trigger", smartTrigger,
                "when", when,
                "firmware_version", firmwareVersion,
                "tile_type", tileType);
    }

    /**
     * Sends TILE_STATE_CHANGED with both the tile id and the monitored tile id.
     */
    @Override
    public final void reportTileStateChanged(String uniqueId, String tileUuid, String version, String monitoredTileUuid, String firmwareVersion, String tileType) {
        sendEvent("TILE_STATE_CHANGED", "UserAction", "B",
                "unique_id", uniqueId,
                "tile_uuid", tileUuid,
                "version", version,
                "monitored_tile_uuid", monitoredTileUuid,
                "firmware_version", firmwareVersion,
                "tile_type", tileType);
    }

    /**
     * distance and time_elapsed are primitives and always present; the other eight strings drop
     * out when null.
     */
    @Override
    public final void reportTriggerEvent(String uniqueId, String tileUuid, String geofenceId, String triggerType, float distance, long timeElapsed, String version, String monitoredTileUuid, String firmwareVersion, String tileType) {
        sendEvent("TRIGGER_EVENT", "UserAction", "B",
                "unique_id", uniqueId,
                "tile_uuid", tileUuid,
                "geofence_id", geofenceId,
                "trigger_type", triggerType,
                "distance", distance,
                "time_elapsed", timeElapsed,
                "version", version,
                "monitored_tile_uuid", monitoredTileUuid,
                "firmware_version", firmwareVersion,
                "tile_type", tileType);
    }

    /**
     * The monitoring, high accuracy, geofence and activity events that follow all start with
     * wallet_name and wallet_address.
     */
    @Override
    public final void logMonitoringStarted(String walletName, String walletAddress) {
        sendEvent("MONITORING_STARTED", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress);
    }

    /**
     * Sends MONITORING_STOPPED with the two wallet keys.
     */
    @Override
    public final void logMonitoringStopped(String walletName, String walletAddress) {
        sendEvent("MONITORING_STOPPED", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress);
    }

    /**
     * Sends MONITORING_NOT_STARTED with the two wallet keys plus the reason.
     */
    @Override
    public final void logMonitoringNotStarted(String walletName, String walletAddress, String reason) {
        sendEvent("MONITORING_NOT_STARTED", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress,
                "reason", reason);
    }

    /**
     * Sends HIGH_ACCURACY_STARTED with the two wallet keys.
     */
    @Override
    public final void logHighAccuracyStarted(String walletName, String walletAddress) {
        sendEvent("HIGH_ACCURACY_STARTED", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress);
    }

    /**
     * Sends HIGH_ACCURACY_STOPPED with the two wallet keys.
     */
    @Override
    public final void logHighAccuracyStopped(String walletName, String walletAddress) {
        sendEvent("HIGH_ACCURACY_STOPPED", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress);
    }

    /**
     * The entered flag is sent as given, so a false still produces a GEOFENCE_ENTER event.
     */
    @Override
    public final void logGeofenceEnter(String walletName, String walletAddress, String tag, boolean entered) {
        sendEvent("GEOFENCE_ENTER", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress,
                "tag", tag,
                "entered", entered);
    }

    /**
     * Likewise, a false exited flag still produces a GEOFENCE_EXIT event.
     */
    @Override
    public final void logGeofenceExit(String walletName, String walletAddress, String tag, boolean exited) {
        sendEvent("GEOFENCE_EXIT", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress,
                "tag", tag,
                "exited", exited);
    }

    /**
     * activity_code and confidence are boxed ints and always present.
     */
    @Override
    public final void logActivityDetected(String walletName, String walletAddress, int activityCode, String activityType, int confidence) {
        sendEvent("ACTIVITY_DETECTED", "UserAction", "B",
                "wallet_name", walletName,
                "wallet_address", walletAddress,
                "activity_code", activityCode,
                "activity_type", activityType,
                "confidence", confidence);
    }

    /**
     * Uses the caller's time as the timestamp instead of the clock, so events logged late keep
     * their own time. Bundle values pass through JSONObject.wrap as in logEvent, and a null bundle
     * gives a payload with only the timestamp. The version is always 1.0.0; the type and priority
     * come from the caller.
     */
    public final void trackEventAt(String eventName,
                                   String eventType,
                                   String priority,
                                   TileBundle tileBundle,
                                   long occurredAtMillis) {

        try {
            PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
            payloadBuilder.setTimestamp(occurredAtMillis);

            if (tileBundle != null) {
                for (String key : tileBundle.keySet()) {
                    payloadBuilder.json.put(key, JSONObject.wrap(tileBundle.get(key)));
                }
            }

            submitEvent(payloadBuilder,
                    eventName,
                    "1.0.0",
                    eventType,
                    priority);

        } catch (JSONException je) {
            Timber.e("eventName e=" + je);
        }
    }

    /**
     * Looks up archetype and product codes in the node cache only for a non-empty id. A null or
     * empty id, or one the cache does not know, leaves both codes null. The current clock time
     * goes to setTileDetails. Every caller of this method catches and logs the JSONException it
     * declares.
     */
    public final PayloadAnalyticsBuilder buildTilePayload(String tuuid,
                                                          String group,
                                                          String modelNumber) throws JSONException {

        PayloadAnalyticsBuilder payloadBuilder = new PayloadAnalyticsBuilder();
        String archetypeCode = null;
        String productCode = null;

        if (!TextUtils.isEmpty(tuuid)) {
            // This is the only place the Lazy is resolved, so a call with an empty id never
            // creates the cache.
            Node tile = nodeCache.get().getTileById(tuuid);
            if (tile != null) {
                archetypeCode = tile.getArchetypeCode();
                productCode = tile.getProductCode();
            }
        }

        payloadBuilder.setTileDetails(tuuid,
                group,
                archetypeCode,
                productCode,
                modelNumber,
                tileClock.currentTimeMillis());

        return payloadBuilder;
    }

    /**
     * Assembles the final event: schema 1.1.0, the name, the version, a fixed sub_type of
     * AndroidTileApp and the type, then a context built from PayloadManager's delegates and
     * trackers, the payload when one is given, and the priority. The whole body runs under a
     * Throwable catch that rethrows through sneakyThrow, so a JSONException reaches the caller
     * unchanged although the method declares no checked exception.
     */
    public final SchemeAnalyticsBuilder buildSchemeEvent(PayloadAnalyticsBuilder payloadBuilder,
                                                         String eventName,
                                                         String eventVersion,
                                                         String eventType,
                                                         String priority) {
        try {
            SchemeAnalyticsBuilder schemeBuilder = new SchemeAnalyticsBuilder();

            schemeBuilder.json.put("schema", "1.1.0");

            JSONObject sbScheme = schemeBuilder.json;
            sbScheme.put("name", eventName);
            sbScheme.put("version", eventVersion);
            sbScheme.put("sub_type", "AndroidTileApp");
            sbScheme.put("type", eventType);

            PayloadManager manager = payloadManager;
            AuthenticationDelegate authenticationDelegate = manager.authenticationDelegate;
            TileAppDelegate appDelegate = manager.appDelegate;
            AnalyticsBuilder contextBuilder;
            try {
                contextBuilder = new ContextAnalyticsBuilder();
                JSONObject context = contextBuilder.json;
                context.put("app_id", appDelegate.getAppId());
                context.put("app_build", String.valueOf(appDelegate.getVersionCode()));
                // app_version is written only when the app delegate also implements
                // AppVersionDelegate. Otherwise put receives null and leaves the key out.
                context.put("app_version", appDelegate instanceof AppVersionDelegate ? ((AppVersionDelegate) appDelegate).getAppVersion() : null);
                context.put("client_model", Build.MODEL);
                context.put("application_state", manager.appStateTracker.isAppOpen() ? "foreground" : "background");
                context.put("locale", LocalizationUtils.Companion.getCurrentLanguageTag());
                context.put("os_release", Build.VERSION.RELEASE);
                // TimeZone.getOffset at the current time gives the offset in millis, daylight
                // saving included; a zone at UTC+2 at that moment gives 7200000.
                context.put("tzoffset", (long) TimeZone.getDefault().getOffset(manager.timeProvider.currentTimeMillis()));
                context.put("client_uuid", authenticationDelegate.getClientUuid());
                context.put("user_uuid", authenticationDelegate.getUserUuid());
                UsageStatsManager usageStatsManager = manager.usageStatsManager;
                // tags is always added to the context, and it stays empty when reading the standby
                // bucket throws SecurityException.
                JSONObject tags = new JSONObject();
                try {
                    tags.put("app_standby_bucket", usageStatsManager.getAppStandbyBucket());
                } catch (SecurityException ignored) {
                    // the standby bucket is left out when it can't be read
                }
                context.put("tags", tags);
                int batteryLevel = manager.batteryLevelProvider.getBatteryLevel();
                // Only levels from 0 to 100 are written, so a provider result of -1 or 101 leaves
                // battery_level out.
                if (batteryLevel >= 0 && batteryLevel <= 100) {
                    context.put("battery_level", batteryLevel);
                }
            } catch (JSONException je) {
                Timber.e("buildBaseTileContext e=" + je);
                contextBuilder = null;
            }

            schemeBuilder.json.put("context", contextBuilder.json);

            // A null payload builder gives an envelope with no payload key.
            if (payloadBuilder != null) {
                schemeBuilder.json.put("payload", payloadBuilder.json);
            }

            // A and B pass through unchanged; anything else, C and null included, becomes an empty
            // string. An event submitted with priority C therefore carries an empty priority in
            // the envelope.
            if (!"A".equals(priority) &&
                    !"B".equals(priority)) {
                priority = "";
            }
            schemeBuilder.json.put("priority", priority);

            return schemeBuilder;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), although the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * Static and clock-free, so each caller sets its own timestamp. promo_id and analytics_token
     * are skipped when null; the other three are always put, and a null there likewise leaves the
     * key out. toSnakeCase leaves these already snake-cased keys unchanged.
     */
    public static PayloadAnalyticsBuilder createPromoBuilder(String promoId,
                                                             String analyticsToken,
                                                             String promoType,
                                                             String promoName,
                                                             String screenName) throws JSONException {

        PayloadAnalyticsBuilder ab = new PayloadAnalyticsBuilder();
        JSONObject payload = ab.json;

        if (promoId != null) {
            payload.put(toSnakeCase("promo_id"), promoId);
        }
        if (analyticsToken != null) {
            payload.put(toSnakeCase("analytics_token"), analyticsToken);
        }
        payload.put(toSnakeCase("promo_type"), promoType);
        payload.put(toSnakeCase("promo_name"), promoName);
        payload.put(toSnakeCase("screen_name"), screenName);
        return ab;
    }

    /**
     * Upper-cases with the default locale and turns each space into an underscore, leaving other
     * characters alone: Did Click Share becomes DID_CLICK_SHARE, and an already constant name
     * passes through unchanged. Because the default locale is used, a Turkish locale turns i into
     * a dotted capital. A null text throws NullPointerException.
     */
    public static String toConstantCase(String text) {
        return text.toUpperCase().replace(" ", "_");
    }

    /**
     * Lower-cases with the default locale and replaces only spaces, so Tile Activation Start
     * Method becomes tile_activation_start_method while hyphens and other separators are kept. A
     * null text throws NullPointerException.
     */
    public static String toSnakeCase(String text) {
        return text.toLowerCase().replace(" ", "_");
    }

}
