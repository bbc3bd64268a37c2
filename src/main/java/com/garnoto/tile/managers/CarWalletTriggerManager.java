/*
 * Watches two tiles, resolved from the ids in getCarWalletName and getCarWalletAddress, and shows
 * a left-behind notification for the second when the first is near but the second is not. A
 * disconnect of the second tile in stopTrigger opens a monitoring session, which asks for a single
 * location fix; onLocationChanged then places one geofence around that fix or around a matching
 * smart zone. Each geofence exit runs evaluateTrigger, which notifies, moves the fence, waits, or
 * ends the session, using two per-session move budgets. onStatusCheck and startTrigger finish the
 * deferred outcomes later. Activity updates switch high-accuracy location on for in-vehicle and
 * off for on-foot, and each session end turns it off.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.location.DetectedActivity;
import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.listeners.ZoneListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.CarWalletDelegate;
import com.garnoto.tile.responsibilities.CarWalletTriggerDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.HighAccuracyUpdateLocationDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.tables.Zone;
import com.garnoto.tile.utils.LocationUtils;

/**
 * Registers itself in the constructor with the tiles delegate, LocationUtils and the zone
 * delegate, so callbacks can arrive as soon as construction finishes.
 */
public class CarWalletTriggerManager implements GeofenceTriggeredListener, ZoneListener, CarWalletTriggerDelegate {

    public static final String TAG = CarWalletTriggerManager.class.getName();
    private Context context;
    private CarWalletDelegate carWalletDelegate;
    private TilesDelegate tilesDelegate;
    private NotificationsDelegate notificationsDelegate;
    private DateProvider dateProvider;
    /**
     * Latest fix from onLocationChanged, null until the first one; used as the fence centre and in
     * trigger analytics.
     */
    private Location lastLocation;
    /**
     * Set by setupWalletGeofence and consumed by the next location fix. stopMonitoring clears it,
     * so a fix arriving after the session ends places no fence.
     */
    private boolean needsGeofenceSetup;
    private Handler handler;
    /**
     * Set when both tiles stay near after the near-car move budget runs out; onStatusCheck then
     * re-evaluates once the wallet tile stops being nearby.
     */
    private boolean waitingForWalletConnection;
    /**
     * Guards high-accuracy start and stop so the delegate and analytics see each transition only
     * once.
     */
    private boolean highAccuracyActive;
    private final GeofenceControllerDelegate geofenceDelegate;
    private final TileEventAnalyticsDelegate analyticsDelegate;
    private final HighAccuracyUpdateLocationDelegate highAccuracyDelegate;
    private final ConnectionChangedManager<LocationConnectionChangedListener> locationConnectionManager;
    private final LocationConnectionChangedListener locationListener;
    /**
     * Set when a car-tile connection cannot start the location service yet; the location
     * connection listener starts it once location is enabled.
     */
    private boolean pendingCarServiceStart;

    //Remaining fence moves before giving up
    private int carNearbyMovesLeft;
    /**
     * Both budgets are reset to 3 in startMonitoring and count down separately, so a session can
     * move the fence up to three times in each case.
     */
    private int carNotNearMovesLeft;
    /**
     * True between an enter and an exit of the wallet fence; while true, a car-tile connection
     * does not fire a delayed notification.
     */
    private boolean walletGeofenceEntered;

    //When we are in delayed notification
    private boolean delayedNotification;

    //State of waiting for location
    private boolean waitingForLocation;

    //If we are currently monitoring
    private boolean monitoring;

    /**
     * Start of the open monitoring session in ms, or 0 when none is open.
     */
    private long notifyStartTime;

    private final ZoneDelegate zoneDelegate;
    /**
     * The same group name is used to register for zone changes and to look up the zone holding a
     * fix.
     */
    private static final String SMART_ZONE_GROUP = "smart_zones";
    /**
     * Tag used to add and remove the wallet fence and to recognise it in geofence events.
     */
    private static final String WALLET_GEO_FENCE_TAG = "WALLET_GEO_FENCE_TAG";

    /**
     * Id of the smart zone whose centre and radius the current fence uses, or -1 when there is no
     * fence or it is a plain circle around the fix.
     */
    private int smartZoneId;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the five-minute
     * timeout posted in setTriggerRange runs on that thread.
     */
    public CarWalletTriggerManager(final Context context,
                                   CarWalletDelegate carWalletDelegate,
                                   TilesDelegate tilesDelegate,
                                   NotificationsDelegate notificationsDelegate,
                                   DateProvider dateProvider,
                                   ConnectionChangedManager<LocationConnectionChangedListener>
                                               locationConnectionManager,
                                   final GeofenceControllerDelegate geofenceDelegate,
                                   TileEventAnalyticsDelegate analyticsDelegate,
                                   ZoneDelegate zoneDelegate,
                                   HighAccuracyUpdateLocationDelegate highAccuracyDelegate) {

        this.context = context;
        this.carWalletDelegate = carWalletDelegate;
        this.tilesDelegate = tilesDelegate;
        this.notificationsDelegate = notificationsDelegate;
        this.dateProvider = dateProvider;
        handler = new Handler();
        this.locationConnectionManager = locationConnectionManager;
        this.waitingForWalletConnection = false;
        this.highAccuracyActive = false;
        this.geofenceDelegate = geofenceDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.highAccuracyDelegate = highAccuracyDelegate;

        // Resumes two deferred actions independently when location turns on: the location-updates
        // service start from startTrigger and the monitoring start from startMonitoring.
        this.locationListener = new LocationConnectionChangedListener() {
            @Override
            public void onLocationConnectionChanged(boolean isEnabled) {
                if (pendingCarServiceStart && isEnabled) {
                    pendingCarServiceStart = false;
                    context.startService(LocationUtils.getStartUpdatesIntent(context));
                }
                if (waitingForLocation && isEnabled) {
                    // startMonitoring checks both tiles and location again and clears
                    // waitingForLocation itself.
                    startMonitoring();
                }
            }
        };
        this.locationConnectionManager.addListener(locationListener);
        notifyStartTime = 0;
        this.tilesDelegate.addTileListener(this);
        LocationUtils.addLocationListener(this);
        this.zoneDelegate = zoneDelegate;
        initState();
        zoneDelegate.registerZoneListener(SMART_ZONE_GROUP, this);

        pendingCarServiceStart = false;

        // -1 marks that no smart zone backs a fence yet.
        smartZoneId = -1;
    }

    private void initState() {
    }

    /**
     * Passes true and the name of the tile from getWalletTile to the left-behind notification.
     */
    private void notifyWalletMissing() {
        notificationsDelegate.showLeftBehindNotification(true, getWalletTile().getName());

    }

    /**
     * Looks the tile up on every call, so a changed setting takes effect at once; an empty or null
     * id gives null without a lookup.
     */
    private Tile getCarTile() {
        String carTileUuid = carWalletDelegate.getCarWalletName();
        return TextUtils.isEmpty(carTileUuid) ? null : tilesDelegate.getTileById(carTileUuid);
    }

    private Tile getWalletTile() {
        String walletTileUuid = carWalletDelegate.getCarWalletAddress();
        return TextUtils.isEmpty(walletTileUuid) ? null : tilesDelegate.getTileById(walletTileUuid);
    }

    /**
     * Near means connected, or seen within a 30000 ms window ending at the current time; a null
     * tile is never near.
     */
    private boolean isTileNearby(Tile tile) {
        return tile != null && (tile.isConnected() ||
                tile.wasSeenWithin(dateProvider.currentTimeMillis(), 30000L));
    }

    /**
     * Has three outcomes: no session when either tile is missing, a wait for location when
     * location is off, or a fresh session with new fence and budgets.
     */
    private void startMonitoring() {

        if (getWalletTile() == null || getCarTile() == null) {
            stopMonitoring();
        } else {
            if (!LocationUtils.isLocationEnabled(context)) {
                MasterLog.debug(TAG, "Waiting for location to be enabled again, listener is already registered");
                // This flag lets the location connection listener retry startMonitoring when
                // location comes back.
                waitingForLocation = true;
                analyticsDelegate.logMonitoringNotStarted(carWalletDelegate.getCarWalletName(),
                        carWalletDelegate.getCarWalletAddress(),
                        "No Location Services");

            } else {
                waitingForLocation = false;

                MasterLog.debug(TAG,"carwallet: startMonitoringLogic");
                monitoring = true;
                delayedNotification = false;

                // The old fence is removed here, but the new one is only placed when the requested
                // fix reaches onLocationChanged.
                setWalletGeofence();

                carNotNearMovesLeft = 3;
                carNearbyMovesLeft = 3;
                // Marks an open session; stopMonitoring logs the elapsed seconds from it and
                // resets it to 0.
                notifyStartTime = dateProvider.currentTimeMillis();

                analyticsDelegate.logMonitoringStarted(carWalletDelegate.getCarWalletName(),
                        carWalletDelegate.getCarWalletAddress());
            }
        }
    }

    /**
     * Clears every waiting flag but leaves delayedNotification alone, so a delayed notification
     * set just before this call survives the session end.
     */
    private void stopMonitoring() {
        MasterLog.debug(TAG, "carwallet: stopMonitoringLogic");
        analyticsDelegate.logMonitoringStopped(carWalletDelegate.getCarWalletName(),
                carWalletDelegate.getCarWalletAddress());
        monitoring = false;
        waitingForLocation = false;
        waitingForWalletConnection = false;
        pendingCarServiceStart = false;
        needsGeofenceSetup = false;

        MasterLog.debug(TAG, "Waiting for geofence: " + false);

        // A notifyStartTime of 0 means no monitoring session is open. For example, a start at 1000000
        // ms and a stop at 1045500 ms logs 45 secs, because the integer division truncates.
        if (notifyStartTime != 0) {
            long timeItTookToNotify = dateProvider.currentTimeMillis();
            long secondsItTookToNotify = (timeItTookToNotify - notifyStartTime) / 1000;
            MasterLog.debug(TAG, "carwallet: secsItTookToNotify= " + secondsItTookToNotify + "secs");
            notifyStartTime = 0;
        }
        // Ends the session's location work: high accuracy off, wallet fence removed, and location
        // updates back to the default through the reset intent.
        stopHighAccuracy();
        geofenceDelegate.removeGeofence(WALLET_GEO_FENCE_TAG);
        context.startService(LocationUtils.getResetUpdatesIntent(context));
        smartZoneId = -1;
    }

    /**
     * Sorts the two tiles' nearness into four cases. Worked example: after startMonitoring both
     * budgets are 3; if both tiles stay near over four exits, the first three move the fence (3,
     * 2, 1, 0) and the fourth switches to waiting for a wallet connection.
     */
    private void evaluateTrigger(TriggerReason triggerReason, GeofenceControllerManager.TileGeofence tileGeofence) {
        Tile carTile = getCarTile();
        Tile walletTile = getWalletTile();
        // Exits that arrive after a session has ended land here and only repeat the stop.
        if (carTile == null || walletTile == null || !monitoring) {
            MasterLog.debug(TAG, "WANTED TO NOTIFY, hasCarTile= "+ (carTile!=null)+ " hasWalletTile="+ (walletTile!=null)+ " isMonitoring="+monitoring);
            stopMonitoring();
            return;
        }

        MasterLog.debug(TAG, "carwallet: trigger reason: " + triggerReason);
        boolean isWalletNearby = isTileNearby(walletTile);
        boolean isCarNearby = isTileNearby(carTile);

        TileEventAnalyticsDelegate.AnalyticTriggerEvent triggerEvent = new TileEventAnalyticsDelegate.AnalyticTriggerEvent();
        triggerEvent.walletStatus = getConnectionStatus(walletTile);
        triggerEvent.carStatus = getConnectionStatus(carTile);
        triggerEvent.location = lastLocation;
        triggerEvent.triggerReason = triggerReason;
        // Distance is filled only when both the fence and a fix are known; otherwise the event
        // carries no distance.
        if (tileGeofence != null && lastLocation != null) {
            triggerEvent.distanceFromFence = LocationUtils.distanceBetween(tileGeofence.latitude, tileGeofence.longitude,
                    lastLocation.getLatitude(), lastLocation.getLongitude());
        }

        MasterLog.debug(TAG, "carwallet: getConnectionStatus: " + isWalletNearby + " isCarNearby: " + isCarNearby);
        //Case 1 we lost the wallet and need to notify! Stop Monitoring at this point
        if (!isWalletNearby && isCarNearby) {
            MasterLog.debug(TAG, "carwallet: LOST THE WALLET");
            triggerEvent.result = TileEventAnalyticsDelegate.AnalyticsTriggerResult.NOTIFIED;
            // Notifying closes the session, so later exits fall into the guard above.
            stopMonitoring();
            notifyWalletMissing();
        }
        //Case 2 we are not sure if we have the wallet, we check when we get connected (or lost visibility on wallet)
        else if (isWalletNearby && isCarNearby) {
            if (carNearbyMovesLeft > 0) {
                MasterLog.debug(TAG, "carwallet: MOVE THE FENCE, CAR NEAR and Wallet Near");
                MasterLog.debug(TAG, "carwallet: MOVE THE FENCE");
                setWalletGeofence();
                triggerEvent.result = TileEventAnalyticsDelegate.AnalyticsTriggerResult.MOVED_FENCE;
                carNearbyMovesLeft--;
            } else {
                MasterLog.debug(TAG, "NOW IN STATE WE WAITING FOR CONNECTION OR LOSE SIGHT OF WALLET");
                waitingForWalletConnection = true;
            }
        }
        //Case 3 the wallet is nearby but the car is not, so move the fence
        else if (isWalletNearby) {
            if (carNotNearMovesLeft > 0) {
                MasterLog.debug(TAG, "carwallet: MOVE THE FENCE, CAR NOT NEAR");
                setWalletGeofence();
                triggerEvent.result = TileEventAnalyticsDelegate.AnalyticsTriggerResult.MOVED_FENCE;
                carNotNearMovesLeft--;
            } else {
                MasterLog.debug(TAG, "carwallet: NOTHING TO SEE HERE");
                triggerEvent.result = TileEventAnalyticsDelegate.AnalyticsTriggerResult.NO_ACTION;
                stopMonitoring();
            }

        } else {
            //Case 4 if we lost connection of both at the same time, wait for one more to check
            MasterLog.debug(TAG, "carwallet: ALMOST A LEASH");
            // Set before stopMonitoring, which keeps it; the next car-tile connection outside the
            // fence, or a status check that sees the car tile, then shows the notification.
            delayedNotification = true;
            stopMonitoring();
            triggerEvent.result = TileEventAnalyticsDelegate.AnalyticsTriggerResult.DELAYED_NOTIF;
        }
        // Logged after any decrement above, so the event shows the budgets left after this
        // decision.
        triggerEvent.carNearbyMovesLeft = carNearbyMovesLeft;
        triggerEvent.carNotNearMovesLeft = carNotNearMovesLeft;
        analyticsDelegate.logTriggerEvent(carWalletDelegate.getCarWalletName(),
                            carWalletDelegate.getCarWalletAddress(),
                            triggerEvent);

    }

    /**
     * CONNECTED when connected, NEARBY when only seen within 30 s, DISCONNECTED otherwise; a null
     * tile gives DISCONNECTED, because isTileNearby fails before isConnected is called.
     */
    private TileEventAnalyticsDelegate.AnalyticsConnectionStatus getConnectionStatus(Tile tile) {
        return isTileNearby(tile) ? (tile.isConnected() ? TileEventAnalyticsDelegate.AnalyticsConnectionStatus
                                     .CONNECTED : TileEventAnalyticsDelegate.AnalyticsConnectionStatus.NEARBY)
                                  : TileEventAnalyticsDelegate.AnalyticsConnectionStatus.DISCONNECTED;
    }

    /**
     * Handles a connection by tile id. Car-tile and wallet-tile ids are checked separately, so
     * both branches run if the two ids match.
     */
    @Override
    public void startTrigger(String tileId) {
        if (!carWalletDelegate.isCarWalletEnabled() || TextUtils.isEmpty(tileId)) {
            return;
        }

        if (getCarTile() != null && tileId.equals(getCarTile().getTileUuid())) {
            // A car connection while the wallet tile is disconnected starts location updates, or
            // defers them until the location service can start.
            if (getWalletTile() != null && !getWalletTile().isConnected()) {

                if (!LocationUtils.canStartLocationService(context)) {
                    pendingCarServiceStart = true;
                } else {
                    pendingCarServiceStart = false;
                    context.startService(LocationUtils.getStartUpdatesIntent(context));
                }
            }

            // A pending delayed notification fires only outside the wallet fence and with no
            // session open.
            if (!walletGeofenceEntered) {
                MasterLog.debug(TAG, "carwallet: connected to Car Tile");
                if (delayedNotification && !monitoring) {
                    delayedNotification = false;
                    MasterLog.debug(TAG, "carwallet: DELAYED NOTIFICATION");
                    notifyWalletMissing();
                }
            }

            analyticsDelegate.logConnectionChange(carWalletDelegate.getCarWalletName(),
                                carWalletDelegate.getCarWalletAddress(),
                                getCarTile().getConnectionState(),
                                getConnectionStatus(getCarTile()));
        }

        // Any wallet connection ends the session and drops a pending delayed notification.
        if (getWalletTile() != null && tileId.equals(getWalletTile().getTileUuid())) {
            MasterLog.debug(TAG, "carwallet: connected to Wallet Tile");
            MasterLog.debug(TAG, "carwallet: FOUND THE WALLET");
            analyticsDelegate.logConnectionChange(carWalletDelegate.getCarWalletName(),
                    carWalletDelegate.getCarWalletAddress(),
                    getWalletTile().getConnectionState(),
                    getConnectionStatus(getWalletTile()));
            delayedNotification = false;
            stopMonitoring();
        }
    }

    /**
     * A wallet-tile disconnect opens a session; a car-tile disconnect is only logged.
     */
    @Override
    public void stopTrigger(String deviceId) {
        if (!carWalletDelegate.isCarWalletEnabled() || getCarTile() == null ||
                TextUtils.isEmpty(deviceId) || getWalletTile() == null) {
            return;
        }
        Tile carTile = getCarTile();
        if (deviceId.equals(getWalletTile().getTileUuid())) {
            MasterLog.debug(TAG, "carwallet: disconnected to Wallet Tile");
            analyticsDelegate.logConnectionChange(carWalletDelegate.getCarWalletName(),
                    carWalletDelegate.getCarWalletAddress(),
                    getWalletTile().getConnectionState(),
                    getConnectionStatus(getWalletTile()));
            startMonitoring();
        } else if (deviceId.equals(carTile.getTileUuid())) {
            analyticsDelegate.logConnectionChange(carWalletDelegate.getCarWalletName(),
                    carWalletDelegate.getCarWalletAddress(),
                    getCarTile().getConnectionState(),
                    getConnectionStatus(getCarTile()));
            MasterLog.debug(TAG, "carwallet: disconnected to Car Tile");
        }
    }

    /**
     * Every fix is stored, but only the first one after setupWalletGeofence places a fence. A zone
     * holding the fix supplies centre, radius and id; otherwise the fence is centred on the fix
     * with radius 150.0 and smartZoneId stays -1.
     */
    @Override
    public void onLocationChanged(Location location) {
        MasterLog.debug(TAG,"alerting location for location "+location);
        lastLocation = location;
        if(needsGeofenceSetup){
            Zone zone = zoneDelegate.getZoneForLocation(SMART_ZONE_GROUP, lastLocation);
            GeofenceControllerManager.TileGeofence geofence = new GeofenceControllerManager.TileGeofence(
                    zone == null ? lastLocation.getLatitude() : zone.latitude,
                    zone == null ? lastLocation.getLongitude() : zone.longitude,
                    zone == null ? 150.0F : zone.radius,
                    WALLET_GEO_FENCE_TAG);
            geofenceDelegate.addGeofence(geofence, this);
            smartZoneId = zone == null ? -1 : zone.id;
            needsGeofenceSetup = false;
        }
    }

    /**
     * Logs every detected activity but acts only at confidence 80 or more: IN_VEHICLE at 79 is
     * only logged, at 80 it starts high accuracy. Codes other than IN_VEHICLE and ON_FOOT change
     * nothing.
     */
    @Override
    public void setTriggerRange(int code, int confidence) {
        MasterLog.debug(TAG, "Alert Activity Detected activity code: " + code + " confidence: " + confidence);
        analyticsDelegate.logActivityDetected(carWalletDelegate.getCarWalletName(),
                carWalletDelegate.getCarWalletAddress(),
                code,
                getType(code),
                confidence);

        if (confidence < 80) {
            return;
        }
        switch (code) {
            case DetectedActivity.IN_VEHICLE:
                // The delegate is started only on the off-to-on change; repeat in-vehicle
                // detections only refresh the timeout.
                if (!highAccuracyActive) {
                    highAccuracyDelegate.startHighAccuracyUpdates();
                }
                highAccuracyActive = true;
                highAccuracyDelegate.isHighAccuracyActive();

                analyticsDelegate.logHighAccuracyStarted(carWalletDelegate.getCarWalletName(),
                        carWalletDelegate.getCarWalletAddress());

                //After 5 minutes go back to the default location updates
                handler.removeCallbacksAndMessages(null);
                // Because earlier callbacks were cancelled first, each in-vehicle detection
                // restarts the full 300000 ms window instead of stacking timers.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.startService(LocationUtils.getResetUpdatesIntent(context));
                        stopHighAccuracy();
                    }
                },300000L);
                break;
            case DetectedActivity.ON_FOOT:
                //Move back to the default location updates
                context.startService(LocationUtils.getResetUpdatesIntent(context));
                stopHighAccuracy();
                break;
        }
    }

    /**
     * Returns -1 both when the smart-zone map flag is off and when no zone backs the fence.
     */
    @Override
    public int getTriggerCount() {
        if (!TileFeatureFlagManager.isFeatureEnabled("FEATURE_FLAG_SMART_ZONE_MAP_SHOW")) {
            return -1;
        }
        return smartZoneId;
    }

    /**
     * Does nothing when high accuracy is already off, so stopMonitoring, the timeout and on-foot
     * detection can each call it.
     */
    private void stopHighAccuracy() {
        if(highAccuracyActive) {
            highAccuracyActive = false;
            highAccuracyDelegate.stopHighAccuracyUpdates();
            analyticsDelegate.logHighAccuracyStopped(carWalletDelegate.getCarWalletName(),
                    carWalletDelegate.getCarWalletAddress());
        }
    }

    /**
     * Runs three checks in order: a pending delayed notification (which returns early), the wait
     * for the wallet tile to drop out of range, and a wallet connection that ends any active or
     * waiting state.
     */
    @Override
    public void onStatusCheck() {
        if (!carWalletDelegate.isCarWalletEnabled() ||
                getCarTile() == null || getWalletTile() == null) {
            return;
        }

        Tile carTile = getCarTile();
        Tile walletTile = getWalletTile();
        //If we are waiting to notify as a result of delayed notification,
        //check and see if we should notify that the tile is missing
        if (delayedNotification && !monitoring && carTile.wasSeenWithin(dateProvider.currentTimeMillis(),
                30000L)) {
            delayedNotification = false;
            MasterLog.debug(TAG, "carwallet: DELAYED NOTIFICATION");
            notifyWalletMissing();
            return;
        }

        if (waitingForWalletConnection) {
            if (!isTileNearby(walletTile)) {
                MasterLog.debug(TAG, "Stop seeing the wallet when we were in wallet connection failure");
                // The wallet tile is no longer near here, so evaluateTrigger takes the notify case
                // if the car tile is near, otherwise the delayed case; no fence is passed, so no
                // distance is logged.
                evaluateTrigger(TriggerReason.WALLET_TRASHING, null);
                waitingForWalletConnection = false;
            }
        }

        if (walletTile != null && walletTile.isConnected() &&
                (monitoring || waitingForLocation || waitingForWalletConnection)) {
            MasterLog.debug(TAG, "We connected to wallet not going to notify missing tile");
            stopMonitoring();
        }
    }


    //Events that are not processed for this trigger
    @Override
    public void onEventOk() {
    }

    @Override
    public void onTileEventDl(String s) {
    }

    @Override
    public void onTileEventDm(String s) {
    }

    @Override
    public void onTileEventDn(String s) {
    }

    @Override
    public void onTileEventDo(String s) {
    }

    @Override
    public void onEventOl() {
    }

    @Override
    public void onTileEventDp(String s) {
    }

    /**
     * smartZoneId stays -1 until onLocationChanged places the new fence.
     */
    private void setWalletGeofence() {
        MasterLog.debug(TAG,"Carwallet Setting Wallet Geofence");
        //Remove old geofence and recalculate it from the next location update
        geofenceDelegate.removeGeofence(WALLET_GEO_FENCE_TAG);
        smartZoneId = -1;
        setupWalletGeofence();
    }

    /**
     * Gives a label for the analytics log; codes not listed map to "NONE".
     */
    private String getType(int code) {
        String type;
        switch (code) {
            case DetectedActivity.IN_VEHICLE:
                type = "IN_VEHICLE";
                break;
            case DetectedActivity.ON_BICYCLE:
                type = "ON_BICYCLE";
                break;
            case DetectedActivity.ON_FOOT:
                type = "ON_FOOT";
                break;
            case DetectedActivity.STILL:
                type = "STILL";
                break;
            case DetectedActivity.UNKNOWN:
                type = "UNKNOWN";
                break;
            case DetectedActivity.TILTING:
                type = "TILTING";
                break;
            case DetectedActivity.WALKING:
                type = "WALKING";
                break;
            case DetectedActivity.RUNNING:
                type = "RUNNING";
                break;
            default:
                type = "NONE";
                break;
        }
        return type;
    }

    /**
     * Enter and exit each come in a plain and a tile-computed form; the logged flag is true only
     * for the plain form. Only exits run evaluateTrigger, and they do so for any tag, not just the
     * wallet fence.
     */
    @Override
    public void onGeofenceEvent(String tag, GeofenceEvent event) {
        switch (event) {
            case ENTER:
            case ENTER_TILE_COMPUTED:
                if (tag.equals(WALLET_GEO_FENCE_TAG)) {
                    walletGeofenceEntered = true;
                }
                analyticsDelegate.logGeofenceEnter(carWalletDelegate.getCarWalletName(),
                        carWalletDelegate.getCarWalletAddress(),
                        tag,
                        event.equals(GeofenceEvent.ENTER));
                MasterLog.debug(TAG, "TILE LOCATION GEOFENCE ENTERED TRIGGER");
                break;
            case EXIT:
            case EXIT_TILE_COMPUTED:
                // True for a plain EXIT, which maps to GEO_FENCE; EXIT_TILE_COMPUTED maps to
                // TILE_TRIGGERED_GEO_FENCE.
                boolean snapshot = event.equals(GeofenceEvent.EXIT);
                if (tag.equals(WALLET_GEO_FENCE_TAG)) {
                    walletGeofenceEntered = false;
                }
                if (carWalletDelegate.isCarWalletEnabled()) {
                    evaluateTrigger(snapshot ? TriggerReason.GEO_FENCE :
                                               TriggerReason.TILE_TRIGGERED_GEO_FENCE,
                                    geofenceDelegate.getGeofence(tag));
                }
                analyticsDelegate.logGeofenceExit(carWalletDelegate.getCarWalletName(),
                        carWalletDelegate.getCarWalletAddress(),
                        tag,
                        snapshot);
                break;
        }
    }

    /**
     * The current fence stays in place; zones are read again only when onLocationChanged places
     * the next fence.
     */
    @Override
    public void onZonesChanged() {
        initState();
    }

    /**
     * If the location service cannot start, the flag stays set and the fence is placed on whatever
     * fix next reaches onLocationChanged.
     */
    private void setupWalletGeofence() {
        //Cases: Location enabled/disabled
        needsGeofenceSetup = true;

        if (LocationUtils.canStartLocationService(context)) {
            context.startService(LocationUtils.getSingleUpdateIntent(context));
        }
    }

}
