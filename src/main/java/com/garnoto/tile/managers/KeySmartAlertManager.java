/*
 * Decides which key-type tiles get a smart-alert trigger, and keeps one
 * KeySmartAlertTriggerManager per tile uuid in a map. Preference changes, sync, zone, geofence and
 * alert-state callbacks all lead into refreshMonitoredTiles, updateMonitoringState or
 * onTriggerFired, which tear down and rebuild triggers based on isTileEligible. Eligibility
 * combines the persisted enable switch, the feature flag, the build type, tile state, a per-tile
 * snooze timestamp and a persisted disabled-tile set mirrored in disabledTileIds. Feedback paths
 * add tiles to that set or remove them, record snooze times and open the feedback screen. A
 * one-hour alarm and onAlertExpired drive a trusted places setup notification whose persisted flag
 * is cleared once it is shown.
 */
package com.garnoto.tile.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.comparators.TileListComparator;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.listeners.TileAlertStateListener;
import com.garnoto.tile.listeners.TileUpdateOnlyListener;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.receivers.AlarmReceiver;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.KeySmartAlertDelegate;
import com.garnoto.tile.responsibilities.KeySmartAlertTriggerDelegate;
import com.garnoto.tile.responsibilities.KeySmartAlertTriggerLogicDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.smartalerts.SmartAlertFeatureManager;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Also serves as the logic delegate for every trigger it creates, since it passes itself into each
 * KeySmartAlertTriggerManager; the constructor registers it with app policies and the tiles
 * delegate as well.
 */
public class KeySmartAlertManager extends TileUpdateOnlyListener
        implements AppPoliciesDelegate.AppPoliciesListener, TileAlertStateListener, KeySmartAlertDelegate, KeySmartAlertTriggerLogicDelegate {

    public static final String TAG = KeySmartAlertManager.class.getName();

    private final Context context;
    private final ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionChangedListener;
    private final ConnectionChangedListener<BleConnectionChangedListener> bleConnectionChangedListener;
    private final ZoneDelegate zoneDelegate;
    private final TilesDelegate tilesDelegate;
    private final NotificationsDelegate notificationsDelegate;
    private final DateProvider dateProvider;
    private final GeofenceControllerDelegate geofenceControllerDelegate;
    private final PersistenceDelegate persistenceDelegate;
    private final TrustedPlaceManager trustedPlaceManager;

    private TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private AnalyticsDelegate analyticsDelegate;
    private SmartAlertFeatureManager smartAlertFeatureManager;
    private NotificationCenterDelegate notificationCenterDelegate;
    private TileLocationClient tileLocationClient;
    private GeocoderDelegate geocoderDelegate;

    /**
     * Held in a field so the anonymous listener stays reachable for as long as the manager is; it
     * maps the two preference keys to updateMonitoringState and refreshDisabledTileIds.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    /**
     * Set true by refreshMonitoredTiles only once at least one tile was eligible, and set false by
     * stopMonitoringAll; onSyncStarted and updateMonitoringState use it to decide whether a full
     * refresh is still needed.
     */
    private boolean monitoringStarted = false;

    /**
     * Each tile uuid maps to at most one trigger: startMonitoringTile is the only place that adds
     * entries, and it keeps an existing entry rather than replacing it.
     */
    private Map<String, KeySmartAlertTriggerDelegate> triggerDelegatesByTileId = new HashMap<>();
    /**
     * Set once the trusted places alarm is scheduled and never cleared in this class, so each
     * manager instance schedules that alarm at most once.
     */
    private boolean alarmScheduled = false;

    /**
     * Mirror of the persisted disabled-tile list. Tiles in it are never eligible and never hidden.
     * It is replaced as a whole by refreshDisabledTileIds and edited in place by the two feedback
     * methods, which then write it back.
     */
    private Set<String> disabledTileIds = new HashSet<>();

    /**
     * Package-private; KeySmartAlertManager_Factory in this package is what constructs it.
     */
    KeySmartAlertManager(Context context, AppPoliciesDelegate appPoliciesDelegate,
            ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionChangedListener,
            ConnectionChangedListener<BleConnectionChangedListener> bleConnectionChangedListener,
            ZoneDelegate zoneDelegate,
            TilesDelegate tilesDelegate,
            NotificationsDelegate notificationsDelegate,
            DateProvider dateProvider,
            GeofenceControllerDelegate geofenceControllerDelegate,
            PersistenceDelegate persistenceDelegate,
            TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
            AnalyticsDelegate analyticsDelegate,
            SmartAlertFeatureManager smartAlertFeatureManager,
            NotificationCenterDelegate notificationCenterDelegate,
            TrustedPlaceManager trustedPlaceManager,
            TileLocationClient tileLocationClient,
            GeocoderDelegate geocoderDelegate) {
        // Keeps the application context because it is used later for starting activities, sending
        // broadcasts and looking up AlarmManager, all long after construction.
        this.context = context.getApplicationContext();
        this.locationConnectionChangedListener = locationConnectionChangedListener;
        this.bleConnectionChangedListener = bleConnectionChangedListener;
        this.zoneDelegate = zoneDelegate;
        this.notificationsDelegate = notificationsDelegate;
        this.dateProvider = dateProvider;
        this.geofenceControllerDelegate = geofenceControllerDelegate;
        this.tilesDelegate = tilesDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.smartAlertFeatureManager = smartAlertFeatureManager;
        this.trustedPlaceManager = trustedPlaceManager;
        this.notificationCenterDelegate = notificationCenterDelegate;
        this.tileLocationClient = tileLocationClient;
        this.geocoderDelegate = geocoderDelegate;
        // Must come after every field assignment: registering runs refreshDisabledTileIds at once,
        // which can call onTriggerFired and reach tilesDelegate, persistenceDelegate,
        // smartAlertFeatureManager and the dependencies of the trigger constructor.
        registerPreferenceListener(persistenceDelegate);
        appPoliciesDelegate.registerAppPoliciesListener(this);
        tilesDelegate.registerTileAlertStateListener(this);
    }

    private void registerPreferenceListener(PersistenceDelegate persistenceDelegate) {
        preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
                // Keys are compared as literals and any other key is ignored. A change to the
                // enable switch re-evaluates monitoring as a whole, while a change to the disabled
                // list only restarts tiles whose membership changed.
                if ("KEY_SMART_ALERTS_ENABLED".equals(s)) {
                    updateMonitoringState();
                } else if ("KEY_SMART_ALERT_DISABLED_LIST".equals(s)) {
                    refreshDisabledTileIds();
                }
            }
        };
        persistenceDelegate.registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        // Runs once at registration while disabledTileIds is still empty, so every stored id
        // counts as newly added and gets onTriggerFired.
        refreshDisabledTileIds();
    }

    // Refreshes every tile whose entry in the disabled list was added or removed.
    private void refreshDisabledTileIds() {
        // Collects ids that were in the previous set but are absent from the stored list, meaning
        // tiles taken off the disabled list since the last refresh.
        ArrayList<String> newDisabledTileId = new ArrayList<>();
        Set<String> disabledList = persistenceDelegate.getSmartAlertDisabledList();
        // Starts as a copy of the stored list, and the loop strikes out every id already known,
        // leaving only ids newly added. Example: old {A, B} and stored {B, C} give [A] above and
        // {C} here, so onTriggerFired runs for A and C but not for B. Working on a copy leaves
        // disabledList itself untouched.
        Set<String> removedTileIdsClone = new HashSet<>(disabledList);

        for (String id : disabledTileIds) {
            if (!removedTileIdsClone.contains(id)) {
                newDisabledTileId.add(id);
            } else {
                removedTileIdsClone.remove(id);
            }
        }
        for (String id : newDisabledTileId) {
            onTriggerFired(id);
        }

        for (String id : removedTileIdsClone) {
            onTriggerFired(id);
        }

        // The stored set becomes the baseline for the next diff and for the eligibility checks.
        disabledTileIds = disabledList;
    }

    @Override
    public boolean isAlertEnabled() {
        // All three must hold: the persisted switch, the feature manager's flag, and a build type
        // other than "release". In a release build this returns false, which also makes
        // isTileShared, isTileHidden and refreshMonitoredTiles treat the feature as off.
        return persistenceDelegate.areSmartAlertsEnabled() && smartAlertFeatureManager.isFeatureEnabled() && !TileApplication.isBuildType("release");
    }

    /**
     * A tile is cooling down while less than the snooze duration has passed since its stored
     * stamp. Example: stamp 1000, now 4000 and duration 5000 give 3000 < 5000, so it returns true.
     * A stamp of -1 makes the gap now + 1, which is not below any shorter duration.
     */
    private boolean isTileInCooldown(String tileUuid) {
        long lastFiredTimestamp = persistenceDelegate.getSmartAlertSnoozeTimestamp(tileUuid);
        long timeSinceLastFired = dateProvider.getCurrentTimeMillis() - lastFiredTimestamp;
        long tileInCooldownDuration = smartAlertFeatureManager.getSnoozeDurationMillis();
        return timeSinceLastFired < tileInCooldownDuration;
    }

    @Override
    public boolean isTileEligible(Tile tile) {
        boolean alarmInCooldownState = isTileInCooldown(tile.getTileUuid());
        boolean tileDisabled = disabledTileIds.contains(tile.getTileUuid());
        // Side effect: once a tile is out of cooldown its stored stamp is reset to -1, so later
        // checks compare against -1 rather than the old feedback time.
        if (!alarmInCooldownState) {
            persistenceDelegate.setSmartAlertSnoozeTimestamp(tile.getTileUuid(), -1L);
        }
        // isTileShared also requires isAlertEnabled, so while the feature is off every tile is
        // ineligible.
        return !tileDisabled && !alarmInCooldownState && isTileShared(tile);
    }

    @Override
    public boolean isTriggerActive() {
        return smartAlertFeatureManager.isTriggerActive();
    }

    @Override
    public long getLongValueA() {
        // The feature manager supplies seconds, which are multiplied by 1000L as a long; for
        // example, 90 becomes 90000 ms.
        return smartAlertFeatureManager.getLongValueASeconds() * 1000L;
    }

    @Override
    public long getLongValueB() {
        // Same seconds-to-milliseconds conversion as getLongValueA.
        return smartAlertFeatureManager.getLongValueBSeconds() * 1000L;
    }

    @Override
    public long getLongValueC() {
        // Unlike A and B, this value is passed through without unit conversion, as are the three
        // int values below.
        return smartAlertFeatureManager.getLongValueC();
    }

    @Override
    public int getIntValueA() {
        return smartAlertFeatureManager.getIntValueA();
    }

    @Override
    public int getIntValueB() {
        return smartAlertFeatureManager.getIntValueB();
    }

    @Override
    public int getIntValueC() {
        return smartAlertFeatureManager.getIntValueC();
    }


    @Override
    public boolean isTileHidden(Tile tile) {
        // True only for tiles the feature currently covers that the user has not disabled; the
        // isAlertEnabled call repeats the one inside isTileShared.
        return isAlertEnabled() && isTileShared(tile) && !disabledTileIds.contains(tile.getTileUuid());
    }

    public boolean hasActiveTriggers() {
        // True while any tile has a live trigger. This gates both the trusted places alarm and the
        // notification.
        return !triggerDelegatesByTileId.isEmpty();
    }

    @Override
    public boolean isGeofenceTriggered(String tileUuid) {
        // Re-enables a tile: if it was disabled, it is dropped from the set, the set is persisted
        // and positive feedback is tracked on both analytics delegates. Returns whether the tile
        // was disabled. This method does not restart the tile's trigger itself.
        boolean isTileInTheDisabledList = disabledTileIds.contains(tileUuid);
        if (isTileInTheDisabledList) {
            disabledTileIds.remove(tileUuid);
            persistenceDelegate.setSmartAlertDisabledList(disabledTileIds);
            analyticsDelegate.trackFeedback(tileUuid, true);
            tileEventAnalyticsDelegate.trackFeedback(tileUuid, true);
        }
        return isTileInTheDisabledList;
    }

    @Override
    public boolean isTileSharedWith(String tileUuid) {
        // Disables a tile and returns true only if it was not already disabled. The id is added
        // before onTriggerFired, so that call removes the tile's trigger and, finding the tile
        // disabled, does not start a new one.
        boolean isTileInTheDisabledList = false;
        if (!disabledTileIds.contains(tileUuid)) {
            disabledTileIds.add(tileUuid);
            persistenceDelegate.setSmartAlertDisabledList(disabledTileIds);
            onTriggerFired(tileUuid);
            isTileInTheDisabledList = true;
            analyticsDelegate.trackFeedback(tileUuid, false);
            tileEventAnalyticsDelegate.trackFeedback(tileUuid, false);
        }
        return isTileInTheDisabledList;
    }

    @Override
    public float getThresholdFloat() {
        return smartAlertFeatureManager.getThresholdFloat();
    }

    @Override
    public int getThresholdInt() {
        return smartAlertFeatureManager.getThresholdInt();
    }

    @Override
    public float getSpeedThreshold() {
        return smartAlertFeatureManager.getSpeedThreshold();
    }

    @Override public void sendAlertNotification(String alarmId, String connectionId, String eventType) {
        // Looks up the map using alarmId as the key; when there is no entry, nothing is forwarded
        // and a debug line lists the keys present.
        KeySmartAlertTriggerDelegate keySmartAlertTriggerManager = triggerDelegatesByTileId.get(alarmId);
        if (keySmartAlertTriggerManager != null) {
            keySmartAlertTriggerManager.onDisconnectAlarmTriggered(alarmId, connectionId, eventType);
        } else {
            MasterLog.logDebug(TAG, KeySmartAlertTriggerManager.TAG + " triggerred disconnect for alarm but nothing in map: " + alarmId + " map has: " + triggerDelegatesByTileId.keySet());
        }
    }

    @Override
    public void onTriggerFired(String tileUuid) {
        // Null or empty uuids are ignored before the map is touched.
        if (TextUtils.isEmpty(tileUuid)) return;

        // Removing first means a still-eligible tile gets a fresh trigger with a new alarm id,
        // because startMonitoringTile would otherwise keep the existing entry.
        KeySmartAlertTriggerDelegate triggerManager = triggerDelegatesByTileId.remove(tileUuid);
        if (triggerManager != null) {
            triggerManager.onAppResumed();
        }
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // A uuid for which tilesDelegate returns no tile only loses its trigger. isTileEligible
        // may also reset the tile's snooze stamp here.
        if (tile != null && isTileEligible(tile)) {
            startMonitoringTile(tileUuid);
        }
    }

    @Override
    public Pair<Float, Float> getLocationPair() {
        // Built fresh on each call from the feature manager's two float values.
        return new Pair<>(smartAlertFeatureManager.getLocationPairFirst(), smartAlertFeatureManager.getLocationPairSecond());
    }

    @Override
    public void onAlertStarted() {
        refreshMonitoredTiles();
    }

    @Override
    public void onAlertCancelled() {
        // Passes false, which makes setTriggersPaused call onAppKilled on each live trigger.
        setTriggersPaused(false);
    }

    @Override
    public void onAlertDismissed() {
        // Passes true, so each live trigger gets onLoggedOut.
        setTriggersPaused(true);
    }

    @Override
    public void trackAlertEvent(String alertId, String tileUuid, String feedback, String origin) {
        // Must run before onTriggerFired below: the fresh stamp puts the tile in cooldown, so
        // onTriggerFired removes its trigger and isTileEligible rejects it until the snooze
        // duration has passed. Any other feedback value leaves the stamp alone, and the tile is
        // restarted if eligible.
        if ("smart_alert_feedback_did_not_help".equals(feedback)) {
            recordFeedbackTime(tileUuid);
        }

        // The existing trigger is told about the dismissal before onTriggerFired removes it from
        // the map.
        if (triggerDelegatesByTileId.containsKey(tileUuid)) {
            triggerDelegatesByTileId.get(tileUuid).onNotificationDismissed();
        }
        onTriggerFired(tileUuid);

        // FLAG_ACTIVITY_NEW_TASK is required because context is the application context, not an
        // Activity. CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking
        // another one.
        Intent feedbackIntent = new Intent(context, MainActivity.class)
                .putExtra("EXTRA_LAUNCH_SMART_ALERT_FEEDBACK", true)
                .putExtra("EXTRA_SMART_ALERT_ID", alertId)
                .putExtra("EXTRA_DID_SMART_ALERT_HELP", feedback)
                .putExtra("EXTRA_TILE_UUID", tileUuid)
                .putExtra("EXTRA_SMART_ALERT_FEEDBACK_ORIGIN", origin)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(feedbackIntent);
        // Asks the system to close open system dialogs, such as the notification shade, so they do
        // not cover the opened screen.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public boolean isTileShared(Tile tile) {
        // Covers only visible, not-lost, not-dead tiles of type "KEYS", and only while
        // isAlertEnabled holds; the disabled list is not consulted here.
        return isAlertEnabled() && tile.isVisible() && !tile.isLost() && !tile.isDead() && isTileHiddenFrom(tile.getTileType());
    }

    @Override
    public boolean isTileHiddenFrom(String tileType) {
        // Calling equals on the constant makes a null tile type return false instead of throwing.
        return "KEYS".equals(tileType);
    }

    @Override public void setAlertLevel(int alertLevel) {
        // Forwards the level to every live trigger through onBleScanError.
        for (KeySmartAlertTriggerDelegate triggerMonitor : triggerDelegatesByTileId.values()) {
            triggerMonitor.onBleScanError(alertLevel);
        }
    }

    @Override
    public void onAlertExpired() {
        // Uses the same four conditions that scheduleTrustedPlacesSetupAlarm checks. Clearing the
        // persisted flag means later expiries find shouldShowTrustedPlacesSetup false and skip
        // this block.
        if (persistenceDelegate.shouldShowTrustedPlacesSetup() && tilesDelegate.hasTiles() && hasActiveTriggers() && zoneDelegate.isZoneFeatureEnabled("safe_zones")) {
            persistenceDelegate.setShouldShowTrustedPlacesSetup(false);
            notificationsDelegate.showSafeZonesNotification();
            analyticsDelegate.trackDismissal("Notification");
            tileEventAnalyticsDelegate.trackDismissal("Notification");
        }
    }

    private void recordFeedbackTime(String tileUuid) {
        // Stores the current time as the snooze stamp that isTileInCooldown measures from.
        persistenceDelegate.setSmartAlertSnoozeTimestamp(tileUuid, dateProvider.getCurrentTimeMillis());
    }

    /**
     * true calls onLoggedOut and false calls onAppKilled, on each trigger in the map.
     */
    private void setTriggersPaused(boolean isPaused) {
        for (KeySmartAlertTriggerDelegate triggerMonitor : triggerDelegatesByTileId.values()) {
            if (isPaused) {
                triggerMonitor.onLoggedOut();
            } else {
                triggerMonitor.onAppKilled();
            }
        }
    }

    @Override
    public void onSyncStarted() {
        // Refreshes only while no tile is monitored; after that, syncs only try to schedule the
        // alarm. The refresh runs first so that hasActiveTriggers can already be true when the
        // alarm check runs.
        if (!monitoringStarted) {
            refreshMonitoredTiles();
        }
        scheduleTrustedPlacesSetupAlarm();
    }

    private void scheduleTrustedPlacesSetupAlarm() {
        // Any failed condition returns without setting alarmScheduled, so a later sync can try
        // again.
        if (alarmScheduled || !persistenceDelegate.shouldShowTrustedPlacesSetup() || !tilesDelegate.hasTiles() || !hasActiveTriggers() || !zoneDelegate.isZoneFeatureEnabled("safe_zones")) {
            return;
        }
        alarmScheduled = true;
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long elapsedRealTimeMillis = dateProvider.getElapsedRealtimeMillis();
        // 60 minutes is 3,600,000 ms added to the elapsed-realtime reading, the clock that
        // ELAPSED_REALTIME_WAKEUP uses; the alarm wakes the device if it is asleep.
        long millisInFuture = 60 * DateUtils.MINUTE_IN_MILLIS;
        long elapsedRealTimeMillisInFuture = elapsedRealTimeMillis + millisInFuture;
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.garnoto.tile.ACTION_TRUSTED_PLACES_SET_UP_EVENT_TRIGGER");
        // Request code 21 with the same action and target lets the system match an existing
        // PendingIntent. FLAG_UPDATE_CURRENT reuses it, and set() with a matching PendingIntent
        // replaces any earlier alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 21, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealTimeMillisInFuture, alarmIntent);
    }

    private void refreshMonitoredTiles() {
        if (isAlertEnabled()) {
            // Copied so that sorting does not reorder the collection tilesDelegate returned;
            // TileListComparator fixes the order in which triggers start.
            ArrayList<Tile> sortedTiles = new ArrayList<>(tilesDelegate.getTiles());
            Collections.sort(sortedTiles, new TileListComparator());

            for (Tile tile : sortedTiles) {
                MasterLog.logDebug(TAG, KeySmartAlertTriggerManager.TAG + " " + tile.getTileType());
                // monitoringStarted becomes true only when some tile is eligible; ineligible tiles
                // go through onTriggerFired, which drops any trigger they still have.
                if (isTileEligible(tile)) {
                    monitoringStarted = true;
                    startMonitoringTile(tile.getTileUuid());
                } else {
                    onTriggerFired(tile.getTileUuid());
                }
            }
        }
    }

    private void startMonitoringTile(String tileUuid) {
        // An existing trigger is kept as it is, so repeated refreshes do not restart monitoring;
        // callers that want a restart remove the entry first, as onTriggerFired does.
        KeySmartAlertTriggerDelegate keySmartAlertTriggerManager = triggerDelegatesByTileId.get(tileUuid);
        if (keySmartAlertTriggerManager != null) {
            MasterLog.logWarning(TAG, "We called set tile key to monitor when already monitoring....leaving it as is, not resetting. Just leave as is : " + tileUuid);
        } else {
            // The alarm id is the uuid plus the current time; for example, "abc" at 5000 ms gives
            // "abc_5000", so each new trigger gets a new id whenever the clock has moved.
            String alarmId = tileUuid + "_" + dateProvider.getCurrentTimeMillis();
            MasterLog.logDebug(TAG, "tileuuid with id: " + alarmId + " monitoring now");

            // The trigger receives this manager as its logic delegate, which is how it reads
            // thresholds, eligibility and feedback handling back from here.
            KeySmartAlertTriggerManager triggerMonitor = new KeySmartAlertTriggerManager(
                    context,
                    bleConnectionChangedListener,
                    locationConnectionChangedListener,
                    zoneDelegate,
                    tilesDelegate,
                    notificationsDelegate,
                    dateProvider,
                    geofenceControllerDelegate,
                    this, tileUuid,
                    alarmId,
                    tileEventAnalyticsDelegate, analyticsDelegate,
                    GeneralUtils.getDefaultSettings(),
                    trustedPlaceManager,
                    tileLocationClient,
                    geocoderDelegate);
            triggerDelegatesByTileId.put(tileUuid, triggerMonitor);
        }
    }

    private void stopMonitoringAll() {
        monitoringStarted = false;
        // Each trigger gets onAppResumed before the map is cleared, so the next refresh starts
        // from an empty map.
        for (KeySmartAlertTriggerDelegate triggerMonitor : triggerDelegatesByTileId.values()) {
            triggerMonitor.onAppResumed();
        }
        triggerDelegatesByTileId.clear();
    }

    @Override
    public void onTrustedPlacesChanged() {
        updateMonitoringState();
    }

    private void updateMonitoringState() {
        boolean persistenceEnabled = persistenceDelegate.areSmartAlertsEnabled();
        boolean featureManagerEnabled = smartAlertFeatureManager.isFeatureEnabled();

        // Only the persisted switch and the feature flag are checked here, not the build type.
        // While monitoring, either one being off stops all triggers. When not monitoring,
        // refreshMonitoredTiles applies the full isAlertEnabled check. A started, still-enabled
        // state is left unchanged.
        if (monitoringStarted && (!featureManagerEnabled || !persistenceEnabled)) {
            stopMonitoringAll();
        } else if (!monitoringStarted) {
            refreshMonitoredTiles();
        }
    }

    @Override
    public void onZoneUpdated() {
        // Zone and geofence updates both rerun the full refresh through onAlertStarted; tiles
        // already monitored keep their triggers and ineligible ones lose theirs.
        onAlertStarted();
    }

    @Override
    public void onGeofenceUpdated() {
        onAlertStarted();
    }
}
