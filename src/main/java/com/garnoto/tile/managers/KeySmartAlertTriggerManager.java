/*
 * Drives the smart alert for one tile: changes in its connection state restart alerting, and a
 * location alert that falls inside the home area but outside every safe zone and trusted place
 * creates a geofence plus, outside smart zones, a backup AlarmManager alarm. A fired alarm comes
 * back through onTileEvent to handleAlarmTriggered, which reschedules while the tile is connecting
 * or has the strongest signal and otherwise shows the notification. The flags isGeofenceActive and
 * isAlarmPending are shared by all these paths and cleared together by resetState, and a thrashing
 * helper caps reschedules and connecting bursts. Service, app, login and scan-error events cancel
 * an active alarm through cancelAlarmWithReason.
 */
package com.garnoto.tile.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.receivers.AlarmReceiver;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.KeySmartAlertTriggerDelegate;
import com.garnoto.tile.responsibilities.KeySmartAlertTriggerLogicDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.tables.Zone;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

public class KeySmartAlertTriggerManager extends BaseSmartAlertTriggerManager implements TilesListener, KeySmartAlertTriggerDelegate {

    public static final String TAG = KeySmartAlertTriggerManager.class.getName();

    /**
     * Matched against the when value of incoming tile events and embedded in every geofence id and
     * alarm intent, so only events carrying this id reach handleAlarmTriggered.
     */
    private final String uniqueId;
    /**
     * Identifies the smart-alert notification to show and cancel; notificationId + 3 is also the
     * request code of the alarm PendingIntent.
     */
    private final int notificationId;

    private final KeySmartAlertTriggerLogicDelegate logicDelegate;
    private final NotificationsDelegate notificationsDelegate;
    private final TrustedPlaceManager trustedPlaceManager;
    /**
     * Tracks reschedule attempts and connecting windows; its attempt count is part of
     * buildGeofenceId, so it decides the name under which geofences are created and destroyed.
     */
    private final KeySmartAlertThrashingHelper thrashingHelper;

    private String tileUuid;

    /**
     * Set only by setAlarmScheduled just before restartAlerting runs: true when the restart comes
     * from reschedule, false when it comes from a state change. reportAlertScheduled reports it as
     * isAlarmSet.
     */
    private boolean isAlarmScheduled;
    /**
     * Connection state seen at the end of the previous evaluateTileState; a true value followed by
     * a disconnected tile is the connected-to-disconnected edge that restarts alerting.
     */
    private boolean wasTileConnected = false;
    /**
     * True from scheduleGeofence until cancelAlarmWithReason or resetState; most cancel paths
     * check it first, so they do nothing when no alert is in progress.
     */
    private boolean isGeofenceActive;
    /**
     * True once the alert notification has been shown; while it is set, a connecting tile cancels
     * the whole alert instead of counting toward thrashing.
     */
    private boolean isAlarmPending;

    /**
     * Counts BLE scan errors only while a geofence is active; only resetState clears it.
     */
    private int bleErrorCount;
    /**
     * Wall-clock start of the current geofence; together with geofenceLocation it gives the
     * elapsed time and distance reported when the alert fires.
     */
    private long geofenceStartTime;

    private Location geofenceLocation;
    private GeocoderDelegate geocoderDelegate;

    /**
     * Fields must be assigned before resetState and register run, because resetState calls
     * thrashingHelper.reset() and the later paths read tileUuid and uniqueId.
     */
    KeySmartAlertTriggerManager(Context context, ConnectionChangedListener<BleConnectionChangedListener> bleConnectionChangedManager, ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionChangedManager, ZoneDelegate zoneDelegate, TilesDelegate tilesDelegate, NotificationsDelegate notificationsDelegate, DateProvider dateProvider, GeofenceControllerDelegate geofenceControllerDelegate, KeySmartAlertTriggerLogicDelegate logicDelegate, String tileUuid, String uniqueId, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, AnalyticsDelegate analyticsDelegate, int notificationId, TrustedPlaceManager trustedPlaceManager, TileLocationClient tileLocationClient, GeocoderDelegate geocoderDelegate) {
        super(context, locationConnectionChangedManager, bleConnectionChangedManager, tilesDelegate, zoneDelegate, geofenceControllerDelegate, dateProvider, tileEventAnalyticsDelegate, analyticsDelegate, logicDelegate.getThresholdInt(), tileLocationClient);
        this.logicDelegate = logicDelegate;
        this.notificationsDelegate = notificationsDelegate;
        this.trustedPlaceManager = trustedPlaceManager;
        this.geocoderDelegate = geocoderDelegate;

        MasterLog.log(TAG, "setting to monitor key: " + tileUuid + " with unique id: " + uniqueId);

        // Initialize Values
        this.tileUuid = tileUuid;
        this.uniqueId = uniqueId;
        this.notificationId = notificationId;
        isAlarmScheduled = false;

        bleErrorCount = 0;
        // Created before resetState because resetState resets it; its limits and window length are
        // read from logicDelegate once, at construction.
        thrashingHelper = new KeySmartAlertThrashingHelper(dateProvider, logicDelegate.getThrashingRescheduleLimit(), logicDelegate.getThrashingWindowMillis(), logicDelegate.getThrashingConnectingLimit());
        // The initialize reason makes resetState clear the fields without cancelling alarms or
        // notifications and without sending analytics.
        resetState("initialize");


        // Only a tile that is enabled for alerts, has a uuid and is known to tilesDelegate gets
        // its starting connection state recorded and register() called; otherwise the manager
        // stays passive.
        if(canMonitorTile() ) {
            wasTileConnected = tilesDelegate.getTileById(tileUuid).isConnected();
            register();
        }
    }

    @Override
    protected String getZoneType() {
        return "safe_zones";
    }

    /**
     * Entering only logs. EXIT falls through into EXIT_TILE_COMPUTED with the flag set, so EXIT
     * schedules the exit alarm with exitTileReason and EXIT_TILE_COMPUTED with exitLocationReason.
     * With no active geofence neither one schedules anything, but the exit is still logged.
     */
    @Override
    public void handleGeofenceEvent(GeofenceControllerManager.TileGeofence tileGeofence, GeofenceTriggeredListener.GeofenceEvent geofenceEvent) {
        boolean isNotGeofenceEvent = false;


        switch (geofenceEvent) {
            case ENTER:
            case ENTER_TILE_COMPUTED:
                MasterLog.log(TAG, "TILE LOCATION GEOFENCE ENTERED TRIGGER geofence tag: " + tileGeofence.tag +
                        " id: " + uniqueId);
                break;
            case EXIT:
                isNotGeofenceEvent = true;
            case EXIT_TILE_COMPUTED:
                if(isGeofenceActive) {
                    scheduleGeofenceExit(isNotGeofenceEvent ? exitTileReason : exitLocationReason);
                }
                MasterLog.log(TAG, "EXITED GEOFENCE AROUND CURRENT LOCATION geofence tag: " + tileGeofence.tag +
                        " id: " + uniqueId + " location : " + lastLocation );
                break;
            default:
                break;
        }
    }

    /**
     * Reports the exit, then replaces any pending alarm with one that fires after
     * getGeofenceExitDelayMillis on the elapsed-realtime clock and carries smartTrigger as its
     * trigger. For example, elapsed realtime 5,000,000 and a 60,000 ms delay set the alarm at
     * 5,060,000. The logged time adds the same delay to the wall clock, for display only.
     */
    private void scheduleGeofenceExit(String smartTrigger) {
        MasterLog.log(TAG, "Starting Geofence exit timer and destroying: " + buildGeofenceId() + " id: " + uniqueId);
        reportGeofenceStatus("exit_geofence");

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Cancel any old alarms
        alarmManager.cancel(createAlarmIntent("time"));

        long timeInFuture = dateProvider.getElapsedRealtime()
                + logicDelegate.getGeofenceExitDelayMillis();

        MasterLog.log(TAG, "Scheduling geofence alarm to go off at: " +
                GeneralUtils.formatTime(dateProvider.getCurrentTimeMillis() + logicDelegate.getGeofenceExitDelayMillis()) +
                " id: " + uniqueId);

        // Every alarm intent built here shares its action, component and request code, and
        // PendingIntent matching ignores extras. The cancel above therefore also removes an alarm
        // set with another trigger, and FLAG_UPDATE_CURRENT rewrites the trigger extra on the
        // existing intent.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeInFuture, createAlarmIntent(smartTrigger));
    }



    /**
     * Runs when this manager's alarm fires and does nothing for a tile that can no longer be
     * monitored. If BLE or location is off, the alert is cancelled with a reason naming what is
     * off. If the tile is connected or connecting, or has the strongest signal, the alarm is
     * rescheduled; once the thrashing attempt limit is reached the alert is cancelled instead.
     * Only a tile that is neither gets the notification, the pending flag, geofence teardown and
     * trigger analytics.
     */
    private void handleAlarmTriggered(String smartTrigger) {

        if (canMonitorTile()) {
            Tile tileToMonitor = tilesDelegate.getTileById(tileUuid);

            if (tileToMonitor != null) {
                boolean tileConnecting = isTileActive(tileToMonitor);

                // BLE on means location is the service that is off, giving location_off; BLE off
                // with location on gives bluetooth_off; both off gives location_ble_off. Each of
                // the first two also shows its own notification in sendCancelAnalytics.
                if (!areServicesEnabled()) {
                    // cancel geofence if one of the services has shut off
                    String reason = BleUtils.isBleEnabled(context) ? "location_off" :
                            LocationUtils.isLocationEnabled(context) ? "bluetooth_off" : "location_ble_off";

                    cancelAlarmWithReason(reason);
                } else {
                    boolean strongestSignal = hasStrongestSignal(tileUuid);

                    // check if key is connected/connecting OR
                    // we are connected to max number of tiles and this one has better signal
                    if (tileConnecting || strongestSignal) {

                        // The limit is checked before rescheduling, so once it is hit a tile that
                        // is still connecting ends the alert rather than looping.
                        if (thrashingHelper.isAttemptLimitReached()) {
                            MasterLog.log(TAG, "Cancelling alert because they are thrashing constantly id: " + uniqueId);
                            cancelAlarmWithReason("thrashing");
                        }
                        else {
                            if(strongestSignal)     {
                                MasterLog.log(TAG, "We are connected to the max number of tiles and the current tile's priority " +
                                        "is: " + tileToMonitor.getListOrder() +
                                        " id: " + uniqueId +
                                        "number of times rescheduled: " + thrashingHelper.getAttemptCount());
                            }
                            else {
                                MasterLog.log(TAG, "Connecting or is Connected when alarm triggered, rescheduling to see if still in Thrashing state" +
                                        " later connected: " + tileToMonitor.isConnected() +
                                        " id: " + uniqueId +
                                        "number of times rescheduled: " + thrashingHelper.getAttemptCount());
                            }
                            // reschedule destroys the geofence under the current id before
                            // incrementAttemptCount runs, so the increment only affects ids built
                            // afterwards.
                            reschedule();
                            thrashingHelper.incrementAttemptCount();
                        }
                    } else {
                        // send off the alert since the tile is neither connected nor connecting
                        MasterLog.log(TAG, "Not Connected and not connecting. Alerting Now id: " + uniqueId);
                        MasterLog.log(TAG, "Triggered the alert: " + smartTrigger);
                        notificationsDelegate.showSmartAlertNotification(tileToMonitor.getName(), notificationId, uniqueId, tileToMonitor.getTileUuid());
                        // isGeofenceActive is left true after the geofence is destroyed, so a
                        // later reconnect or connecting state still passes the isGeofenceActive
                        // checks in cancelAlarm and evaluateTileState and clears the notification.
                        isAlarmPending = true;

                        destroyGeofence(buildGeofenceId(), "alarm_triggered");

                        // report analytics
                        reportTriggerAnalytics(tileToMonitor, smartTrigger);
                    }
                }
            }
        }
    }

    /**
     * Joins the fixed prefix, uniqueId with no separator, and the attempt count; for uniqueId abc
     * after two reschedules it gives KEY_SMART_ALERT_CURRENT_LOCATIONabc_2. A caller must build it
     * before the count changes to address the same geofence.
     */
    private String buildGeofenceId() {
        return "KEY_SMART_ALERT_CURRENT_LOCATION" + uniqueId + "_" + thrashingHelper.getAttemptCount();
    }

    /**
     * Clears the location request first, then reports the status only when the helper reports that
     * the geofence under the current id was removed.
     */
    private void destroyGeofence(String name, String reason) {
        clearLocationRequest();
        if (destroyGeofenceViaHelper(buildGeofenceId())) {
            reportGeofenceStatus(reason);
        }
    }

    /**
     * Requires the alert to be enabled, a non-empty uuid (TextUtils.isEmpty also treats null as
     * empty) and a tile known to tilesDelegate; the checks short-circuit in that order.
     */
    private boolean canMonitorTile() {
        return logicDelegate.isAlertEnabled() && !TextUtils.isEmpty(tileUuid) && tilesDelegate.getTileById(tileUuid) != null;
    }

    /**
     * Cancels with location_off only while a geofence is active and the incoming flag is false; a
     * true flag changes nothing.
     */
    @Override
    protected void onLocationConnectionChanged(boolean isLocationDisconnected) {
        if (isGeofenceActive && !isLocationDisconnected) {
            cancelAlarmWithReason("location_off");
        }
    }

    /**
     * A false flag cancels with bluetooth_off when a geofence is active, and otherwise calls
     * onTriggerFired for the tile. A true flag is ignored.
     */
    @Override
    protected void onBleConnectionChanged(boolean isBleDisconnected) {
        if (isGeofenceActive && !isBleDisconnected) {
            cancelAlarmWithReason("bluetooth_off");
        }
        else if(!isBleDisconnected) {
            logicDelegate.onTriggerFired(tileUuid);
        }
    }

    @Override
    protected Location getDefaultLocation(Location location) {
        Location request = new Location("");
        request.setLatitude(location.getLatitude());
        request.setLongitude(location.getLongitude());

        Pair<Float, Float> accuracyPair = logicDelegate.getLocationPair();

        // Accuracy is the fix's accuracy plus the float threshold, clamped into the range [first,
        // second] from getLocationPair. With a pair of (50, 200) and a threshold of 25, an
        // accuracy of 10 gives 35 and is raised to 50, while 300 gives 325 and is lowered to 200.
        // Only latitude and longitude are copied from the input.
        request.setAccuracy(Math.min(accuracyPair.second, Math.max(accuracyPair.first, location.getAccuracy() + logicDelegate.getThresholdFloat())));
        return request;
    }

    @Override
    protected long getActiveTimeoutMillis(){
        return 20000L;
    }

    /**
     * Every sample is reported to both analytics delegates before the check. Accuracy equal to
     * getSpeedThreshold is still accepted: 50 against 50 passes, 50.1 fails.
     */
    @Override
    protected boolean isAccuracyAcceptable(float accuracy) {
        tileEventAnalyticsDelegate.reportAccuracy(uniqueId, accuracy);
        analyticsDelegate.reportAccuracy(uniqueId, accuracy);

        return accuracy <= logicDelegate.getSpeedThreshold();
    }

    /**
     * The tile-level report needs the tile's uuid, firmware and type, so it is skipped when the
     * tile is gone; the general report and the log always run.
     */
    @Override
    protected void onGeofenceCreated(GeofenceControllerManager.TileGeofence tileGeofence) {

        Tile tileToMonitor = tilesDelegate.getTileById(tileUuid);

        if (tileToMonitor != null) {
            tileEventAnalyticsDelegate.reportGeofenceCreated(tileGeofence.tag, tileGeofence.latitude, tileGeofence.longitude, tileGeofence.radius,
                    logicDelegate.getThresholdFloat(), tileToMonitor.getTileUuid(), tileToMonitor.getFirmwareVersion(), tileToMonitor.getTileType());
        }
        analyticsDelegate.reportGeofenceCreated(tileGeofence.tag, tileGeofence.latitude, tileGeofence.longitude, tileGeofence.radius,
                logicDelegate.getThresholdFloat());

        MasterLog.log(TAG, "Created a geofence : " + tileGeofence + " id: " + uniqueId);
    }

    /**
     * Each sync start re-evaluates the tile's connection state.
     */
    @Override
    public void onSyncStarted() {
        evaluateTileState();
    }

    /**
     * Checks the fix against the home area, safe zones, smart zones and trusted places. Outside
     * the home area nothing is scheduled. With no safe zone and no trusted place, a geofence is
     * created and scheduled. When both a safe zone and a trusted place match, the safe-zone
     * message is the one logged.
     */
    @Override
    protected void onLocationAlert(Location tileLocation) {
        MasterLog.log(TAG, "Request Location received for Smart Alerts: " + tileLocation);

        Zone safeZone = findZoneOverlap("safe_zones", tileLocation);
        Zone smartAlertZone = findZoneOverlap("smart_zones", tileLocation);
        Zone homeArea = findZoneOverlap("home_area", tileLocation);
        TrustedPlace trustedPlace = trustedPlaceManager.findTrustedPlace(tileLocation);

        boolean noTrustedZone = trustedPlace == null;
        boolean noSafeZone =  safeZone == null;
        boolean noSmartZone =  smartAlertZone == null;
        boolean noHomeArea =  homeArea == null;

        if (noHomeArea) {
            // don't schedule alarms if user is not in home area
            MasterLog.log(TAG, "Not scheduling alarm because we are outside of our home area. " +
                    describeLocation(lastLocation, null));
        } else if (noSafeZone && noTrustedZone) {
            createZoneGeofence(buildGeofenceId(), tileLocation);
            // noSmartZone doubles as shouldScheduleAlarm. Inside a smart zone the geofence is
            // started but no time alarm is set, and the analytics give smart_zones as the zone
            // type; outside one, the zone type is null.
            scheduleGeofence(noSmartZone);
            reportAlertScheduled(noSmartZone ? null : "smart_zones", isAlarmScheduled);
        } else if (!noSafeZone) {
            MasterLog.log(TAG, "Not scheduling alarm because we inside our safe zone. " +
                    describeLocation(lastLocation, safeZone));
        } else {
            MasterLog.log(TAG, "Not scheduling alarm because we inside our trusted place zone. " );
            MasterLog.log(TAG, "Tile Location: " + lastLocation
                    + " User Location: " + tileLocationClient.getLastLocation()
                    + " zone is:" + trustedPlace
                    + " tile: " + tilesDelegate.getTileById(tileUuid)
                    + " id: " + uniqueId);
        }
    }

    /**
     * Reacts to the tile's current state when a sync starts. An ineligible tile ends here. A
     * connected-to-disconnected edge restarts alerting. A connected tile either fires the trigger,
     * when thrashing with no active geofence, or cancels any active alarm as reconnected. A
     * connecting tile with an active geofence counts a window and cancels on a pending alert or on
     * the window limit. With no geofence and an active trigger, a connecting tile restarts
     * alerting unless it is thrashing.
     */
    private void evaluateTileState() {
        if (canMonitorTile()) {
            Tile tileToMonitor = tilesDelegate.getTileById(tileUuid);

            if (tileToMonitor != null) {
                if(isTileIneligible(tileToMonitor)) return;

                boolean isConnecting = isTileActive(tileToMonitor);

                // A reset clears wasTileConnected, so a later disconnect counts as this edge only
                // after some call has seen the tile connected.
                if (wasTileConnected && !tileToMonitor.isConnected()) {
                        // tile was connected but is not now
                        MasterLog.log(TAG, "Connected->Disconnected : About to schedule an alarm. " + uniqueId);
                        setAlarmScheduled(false);
                } else if(tileToMonitor.isConnected()) {
                    if (thrashingHelper.isThrashing() && !isGeofenceActive){
                        logicDelegate.onTriggerFired(tileUuid);
                    }
                    else {
                        // tile is connected so cancel
                        cancelAlarm(lastLocation, null, "reconnected");
                    }
                }
                else if (isConnecting) {
                    if (isGeofenceActive) {

                        // The helper is given its chance to count a window before the
                        // pending-alert check, so every connecting evaluation with an active
                        // geofence reaches it.
                        thrashingHelper.countWindowIfElapsed();
                        MasterLog.log(TAG, "In connecting state for " + tileToMonitor.getTileUuid()  +
                                " and number of fresh packets: " + thrashingHelper.getWindowCount());

                        // We are connecting and have an outstanding alarm, so cancel it
                        if(isAlarmPending){
                            MasterLog.log(TAG, "We have a pending alarm outstanding so cancel it before scheduling new alarm " +
                                    describeLocation(lastLocation, null));
                            reportTileStateChanged(tileToMonitor);
                            cancelAlarm(lastLocation, null, "connecting");
                            // Returns before wasTileConnected is refreshed; cancelAlarm has
                            // already reset it to false through resetState, since the geofence is
                            // active in this branch.
                            return;
                        }

                        if(thrashingHelper.isWindowLimitReached()){
                            MasterLog.log(TAG, "Cancelling alert because they are thrashing with" +
                                    " connecting id: " + uniqueId + "thrashing values connecting: " + thrashingHelper.getWindowCount()
                                    + " reschedules: " + thrashingHelper.getAttemptCount());
                            cancelAlarmWithReason("thrashing");
                        }

                    }
                    else if(logicDelegate.isTriggerActive()) {
                        // While the helper reports thrashing, a connecting tile does not restart
                        // alerting.
                        if (thrashingHelper.isThrashing()) {
                            MasterLog.log(TAG, "Not scheduling because hit max number of times to thrash before reconnecting "
                                    + describeLocation(lastLocation, null));
                        } else {
                            MasterLog.log(TAG, "Connecting: About to schedule an alarm. " + describeLocation(lastLocation, null));
                            setAlarmScheduled(false);
                        }
                    }
                }
                // Saved on every path except the two early returns, so the next call can detect a
                // connected-to-disconnected edge.
                wasTileConnected = tileToMonitor.isConnected();
            }
        } else {
            MasterLog.log(TAG, "No update needed because tile to monitor was null id: " + uniqueId);
        }
    }

    private void reportTileStateChanged(Tile tileToMonitor ) {
        if (tileToMonitor != null) {
            tileEventAnalyticsDelegate.reportTileStateChanged(uniqueId, tileUuid, "v1", tileToMonitor.getTileUuid(),
                    tileToMonitor.getFirmwareVersion(), tileToMonitor.getTileType());
        }
        analyticsDelegate.reportTileStateChanged(uniqueId, tileUuid, "V1");
    }


    /**
     * Stores the flag before calling restartAlerting, so the value is already in place when the
     * restart runs and when reportAlertScheduled later reads it.
     */
    private void setAlarmScheduled(boolean isAlarmOutstanding) {
        this.isAlarmScheduled = isAlarmOutstanding;
        restartAlerting();
    }

    /**
     * Returns true whenever logicDelegate rejects the tile. Before that it either cancels an
     * active alert, with a reason chosen by the tile's visibility, or, when no geofence is active,
     * calls onTriggerFired. evaluateTileState stops on true.
     */
    private boolean isTileIneligible(Tile tileToMonitor) {
        if (!logicDelegate.isTileEligible(tileToMonitor)) {
            if (isGeofenceActive) {
                // tile no longer eligible, but we already scheduled an alarm before it became ineligible, so cancel it
                MasterLog.log(TAG, "Canceling because no longer eligible and we had a scheduled alarm id: " + uniqueId);
                String reason = tileToMonitor.isVisible() ? eligibilityLostVisibleReason : eligibilityLostHiddenReason;
                cancelAlarm(null, null, reason);
            } else {
                // If tile is no longer eligible and no scheduled alarm is outstanding, we destroy this trigger
                MasterLog.log(TAG, "Destroying this listener because tile no longer eligible, no scheduled alarm id: " + uniqueId);
                logicDelegate.onTriggerFired(tileUuid);
            }
            return true;
        }

        return false;
    }

    /**
     * Only logs unless a geofence is active. Otherwise it resets all state, which cancels the
     * alarm, notification and geofence under the given reason, and then calls onTriggerFired. The
     * location and zone only feed the log text.
     */
    private void cancelAlarm(Location location, Zone zone, String reason) {
        if (isGeofenceActive) {
            MasterLog.log(TAG, "Cancelling alarm because we " + reason + " " + describeLocation(location, zone));
            resetState(reason);
            logicDelegate.onTriggerFired(tileUuid);
        } else {
            MasterLog.log(TAG, "Did not cancel or reset because Connected and does not have active alarm; " +
                    "doing nothing " + describeLocation(location, zone));
        }
    }

    /**
     * Clears every alert flag and counter. Any reason other than initialize also cancels through
     * cancelAlarmWithReason, which runs before thrashingHelper.reset so the geofence id it builds
     * still carries the current attempt count.
     */
    private void resetState(String reason) {
        wasTileConnected = false;
        isGeofenceActive = false;
        isAlarmPending = false;
        bleErrorCount = 0;
        geofenceStartTime = 0;
        geofenceLocation = null;
        if (!"initialize".equals(reason)) {
            cancelAlarmWithReason(reason);
        }
        thrashingHelper.reset();
    }

    /**
     * Clears the current alarm, notification and geofence without cancel analytics, then restarts
     * alerting with isAlarmScheduled set to true.
     */
    private void reschedule() {
        cancelAlarmWithReason("reschedule");
        setAlarmScheduled(true);
    }


    /**
     * Does nothing when BLE or location is off. Otherwise it marks the geofence active and records
     * its start time, location and the helper's window start, all from one time reading. When
     * asked, it also sets the backup alarm with the time trigger at getAlarmDelayMillis on the
     * elapsed-realtime clock.
     */
    private void scheduleGeofence(boolean shouldScheduleAlarm) {
        if (areServicesEnabled()) {
            isGeofenceActive = true;
            geofenceStartTime = dateProvider.getCurrentTimeMillis();
            geofenceLocation = lastLocation;
            thrashingHelper.initWindowStart(geofenceStartTime);

            MasterLog.log(TAG, "Creating geofence: " + buildGeofenceId() + " id: " + uniqueId);

            if(shouldScheduleAlarm) {
                MasterLog.log(TAG, "Waiting for location: " + buildGeofenceId() + " id: " + uniqueId);

                // schedule an alarm as a backup
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                long timeInFuture = dateProvider.getElapsedRealtime() + logicDelegate.getAlarmDelayMillis();

                MasterLog.log(TAG, "Scheduling alarm to go off at: " +
                        GeneralUtils.formatTime(dateProvider.getCurrentTimeMillis() + logicDelegate.getAlarmDelayMillis()) +
                " id: " + uniqueId);

                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeInFuture, createAlarmIntent("time"));
            }
        }
    }

    /**
     * Tears the alert down in a fixed order: alarm, notification and pending flag, then the
     * geofence under the id built from the current attempt count, then the active flag. The
     * reschedule and initialize reasons skip analytics; every other reason goes to
     * sendCancelAnalytics.
     */
    private void cancelAlarmWithReason(String reason) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        MasterLog.log(TAG, "Canceling Alarm reason: " + reason + " id: " + uniqueId);
        alarmManager.cancel(createAlarmIntent("time"));
        notificationsDelegate.cancelNotification(notificationId);
        isAlarmPending = false;

        MasterLog.log(TAG, "Destroying geofence: " + buildGeofenceId() + " id: " + uniqueId);
        destroyGeofence(buildGeofenceId(), reason);
        isGeofenceActive = false;

        switch (reason){
            case "reschedule":
            case "initialize":
                MasterLog.log(TAG, "Not sending cancel analytics");
                break;
            default:
                MasterLog.log(TAG, "Sending cancel analytics");
                sendCancelAnalytics(reason);
                break;
        }

    }

    private void reportAlertScheduled(String zoneType, boolean isAlarmSet) {
        if (areServicesEnabled()) {
            Tile tileToMonitor = tilesDelegate.getTileById(tileUuid);

            if (tileToMonitor != null) {
                tileEventAnalyticsDelegate.reportAlertScheduled(uniqueId, buildGeofenceId(), logicDelegate.getAlarmDelayMillis(),
                        zoneType, "disconnected", tileToMonitor.getTileUuid(), tileToMonitor.getFirmwareVersion(), tileToMonitor.getTileType(),
                        isAlarmSet);
            }
            analyticsDelegate.reportAlertScheduled(uniqueId , isAlarmSet, logicDelegate.getAlarmDelayMillis(), zoneType,
                    "Disconnected");
        }
    }


    private void reportGeofenceStatus(String geofenceStatus) {
        Tile tileToMonitor = tilesDelegate.getTileById(tileUuid);

        if (tileToMonitor != null) {
            tileEventAnalyticsDelegate.reportGeofenceStatusEvent(buildGeofenceId(), tileToMonitor.getTileUuid(),
                    tileToMonitor.getFirmwareVersion(), tileToMonitor.getTileType(), geofenceStatus);
        }
        analyticsDelegate.reportGeofenceStatus(buildGeofenceId(), geofenceStatus);
    }

    /**
     * Maps a cancel reason to a display label and an event label. bluetooth_off and location_off
     * also show their service notification, location_ble_off shows none, and any other reason,
     * such as thrashing, app_killed or logged_out, is reported as Reconnected. The tile-level
     * event needs the tile; the general event is always sent.
     */
    private void sendCancelAnalytics(String reason) {

        Pair<String, String> geofenceReason;

        switch (reason) {
            case "bluetooth_off":
                geofenceReason = new Pair<>("Bluetooth Off", "bluetooth_off");
                notificationsDelegate.showBluetoothOffNotification();
                break;
            case "location_off":
                geofenceReason = new Pair<>("Location Off", "location_off");
                notificationsDelegate.showLocationOffNotification();
                break;
            case "location_ble_off":
                geofenceReason = new Pair<>("Location and Bluetooth Off", "bluetooth_and_location_off");
                break;
            case "reconnected":
            default:
                geofenceReason = new Pair<>("Reconnected", "re-connected");
                break;
        }

        Tile tileToMonitor = tilesDelegate.getTileById(tileUuid);

        if (tileToMonitor != null) {
            tileEventAnalyticsDelegate.reportCancelEvent(buildGeofenceId(), uniqueId, tileToMonitor.getTileUuid(),
                    tileToMonitor.getFirmwareVersion(), tileToMonitor.getTileType(), geofenceReason.second);
        }
        analyticsDelegate.reportCancelEvent(uniqueId, geofenceReason.first);
    }

    /**
     * Reports how the alert fired: the time elapsed since the geofence started and the distance
     * from the geofence location to lastLocation, or zero when no geofence location was stored. A
     * geofence started at 1,000,000 ms and fired at 1,300,000 ms reports 300,000 ms.
     */
    private void reportTriggerAnalytics(Tile tileToMonitor, String smartTrigger) {
        long timeElapsed = dateProvider.getCurrentTimeMillis() - geofenceStartTime;

        float distance = 0;
        if (geofenceLocation != null) {
            distance = geofenceLocation.distanceTo(lastLocation);
        }

        Pair<String, String> geofenceAnalyticsValue;

        // Only the two geofence trigger names are reported as Distance; time and every other
        // trigger, including unknown ones, are reported as Time.
        switch (smartTrigger) {
            case "tile_triggered_geo_fence":
            case "geo_fence":
                geofenceAnalyticsValue = new Pair<>("Distance", "distance");
                break;
            case "time":
            default:
                geofenceAnalyticsValue = new Pair<>("Time", "time");
                break;
        }

        if (tileToMonitor != null) {
            tileEventAnalyticsDelegate.reportTriggerEvent(uniqueId, tileUuid, buildGeofenceId(), geofenceAnalyticsValue.second, distance,
                    timeElapsed, "v1", tileToMonitor.getTileUuid(), tileToMonitor.getFirmwareVersion(), tileToMonitor.getTileType());
        }
        analyticsDelegate.reportTriggerEvent(uniqueId, tileUuid, buildGeofenceId(), geofenceAnalyticsValue.first, distance, timeElapsed, "V1");

    }

    /**
     * The when extra carries uniqueId so onTileEvent can recognize the alarm. With notificationId
     * 10 the request code is 13. Because extras take no part in PendingIntent matching, every call
     * here addresses the same pending alarm and updates its extras.
     */
    private PendingIntent createAlarmIntent(String smartTrigger) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.garnoto.tile.ACTION_KEY_SMART_ALERT_EVENT_TRIGGER");
        intent.putExtra("EXTRA_TILE_UUID", tileUuid);
        intent.putExtra("EXTRA_SMART_TRIGGER", smartTrigger);
        intent.putExtra("EXTRA_SMART_ALERT_NOTIFICATION_WHEN_SCHEDULED", uniqueId);

        return PendingIntent.getBroadcast(context, notificationId + 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Requires both BLE and location, and logs whenever either one is off.
     */
    private boolean areServicesEnabled() {
        boolean enabled = BleUtils.isBleEnabled(context) && LocationUtils.isLocationEnabled(context);
        if (!enabled) {
            MasterLog.log(TAG, "Services are not enabled; not scheduling alarm");
        }
        return enabled;
    }


    /**
     * Returns the log text at once; the reverse-geocode callback only logs the address if one
     * arrives and ignores start and failure. A null location returns Null Location and skips
     * geocoding.
     */
    private String describeLocation(Location tileLocation, Zone zone) {
        if (tileLocation == null) {
            return "Null Location";
        }

        final Location location = tileLocation;

        geocoderDelegate.reverseGeocode(tileLocation.getLatitude(), tileLocation.getLongitude(), new GeoTarget() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onAddressReceived(Address address) {
                MasterLog.log(TAG, "location: " + location + " address recieved: " + address);
            }
        });

        return "Tile Location: " + tileLocation
                + " User Location: " + tileLocationClient.getLastLocation()
                + " zone is:" + zone
                + " tile: " + tilesDelegate.getTileById(tileUuid)
                + " id: " + uniqueId;
    }


    /**
     * An event whose when matches uniqueId is this manager's alarm and is handled. Any other event
     * is only reported to analytics, using the event's own tileUuid, which shadows the field.
     */
    @Override
    public void onTileEvent(String tileUuid, String smartTrigger, String when) {
        if (uniqueId.equals(when)) {
            handleAlarmTriggered(smartTrigger);
        }
        else {
            Tile tileToMonitor = tilesDelegate.getTileById(tileUuid);

            if (tileToMonitor != null) {
                tileEventAnalyticsDelegate.reportTileEvent(tileUuid, smartTrigger, when, tileToMonitor.getFirmwareVersion(), tileToMonitor.getTileType());
            }
            analyticsDelegate.reportTileEvent(tileUuid, smartTrigger, when);
        }
    }

    /**
     * Resuming the app unregisters this manager.
     */
    @Override
    public void onAppResumed() {
        unregister();
    }

    @Override
    public void onAppKilled() {
        // if the app is killed, then cancel any outstanding alarms
        if (isGeofenceActive) {
            cancelAlarmWithReason("app_killed");
        }
    }

    /**
     * Only removes the notification; isAlarmPending and the active geofence are left as they are.
     */
    @Override
    public void onNotificationDismissed() {
        notificationsDelegate.cancelNotification(notificationId);
    }

    /**
     * Cancels only an active alert; sendCancelAnalytics reports logged_out under its default
     * label.
     */
    @Override
    public void onLoggedOut() {
        if (isGeofenceActive) {
            cancelAlarmWithReason("logged_out");
        }
    }

    /**
     * Each scan error during an active geofence raises the count. Reaching getMaxBleScanErrors,
     * for example the third error with a limit of 3, cancels the alert as ble_scan_failed. That
     * clears isGeofenceActive, so later errors are not counted until a geofence is active again.
     */
    @Override
    public void onBleScanError(int errorCode) {
        if(isGeofenceActive) {
            bleErrorCount = bleErrorCount + 1;
            MasterLog.log(TAG, "BLE Scan error occured, error code: " + errorCode + " number of errors: " + bleErrorCount);
            if (bleErrorCount >= logicDelegate.getMaxBleScanErrors()) {
                cancelAlarmWithReason("ble_scan_failed");
            }
        }
    }
}
