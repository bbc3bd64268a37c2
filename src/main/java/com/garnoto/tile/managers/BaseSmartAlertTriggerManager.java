/*
 * Shared base for smart-alert triggers: it caches the zones of the subclass's zone type and, once
 * register is called, listens for location, BLE, tile and zone changes. It also runs a bounded
 * series of location requests, passing a fix to onLocationAlert only when the subclass accepts its
 * accuracy. Geofences are built through a CurrentLocationZoneBuilderHelper, which calls back into
 * resolveLocation to snap a point to an overlapping smart zone and into onGeofenceCreated, which
 * hands the stored geofence to onGeofenceReady. Geofence events reach handleGeofenceEvent after
 * the tag is looked up in the geofence delegate. The locationRequested flag and the
 * remainingAttempts counter are shared by onLocationChanged, the location-connection listener and
 * restartAlerting, and tie them together.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.location.Location;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.listeners.ZoneListener;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.tables.Zone;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.List;

public abstract class BaseSmartAlertTriggerManager implements GeofenceTriggeredListener,
        TileLocationListener, TilesListener, ZoneListener, CurrentLocationZoneBuilderHelper.GeofenceCreatedListener,
        CurrentLocationZoneBuilderHelper.ZoneAvailabilityDelegate {

    public static final String TAG = BaseSmartAlertTriggerManager.class.getName();
    protected final Context context;
    protected final TilesDelegate tilesDelegate;
    protected DateProvider dateProvider;
    protected TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    protected AnalyticsDelegate analyticsDelegate;
    protected TileLocationClient tileLocationClient;

    /**
     * Built in the constructor with this manager as both the geofence listener and the
     * zone-availability delegate, so geofences it adds report their events to onGeofenceEvent.
     */
    private final CurrentLocationZoneBuilderHelper zoneBuilderHelper;
    private final ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionNotifier;
    private final ConnectionChangedListener<BleConnectionChangedListener> bleConnectionNotifier;
    // Recheck if we need to protect this shared variable.
    private boolean registered;
    protected Zone currentZone;
    private final ZoneDelegate zoneDelegate;
    private final GeofenceControllerDelegate geofenceDelegate;
    /**
     * The value restartAlerting resets remainingAttempts to; requestLocationUpdate decrements
     * remainingAttempts and stops issuing requests once it drops below zero.
     */
    private final int maxAttempts;
    protected List<Zone> zones;
    protected Location lastLocation;
    /**
     * True while a location request is outstanding. requestLocationUpdate does nothing while it is
     * set, and onLocationChanged only reacts to a fix when it is set.
     */
    private boolean locationRequested;
    private int remainingAttempts;
    protected final LocationConnectionChangedListener locationConnectionListener;
    protected final BleConnectionChangedListener bleConnectionListener;

    BaseSmartAlertTriggerManager(Context context,
                                 ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionManager,
                                 ConnectionChangedListener<BleConnectionChangedListener> bleConnectionManager,
                                 TilesDelegate tilesDelegate,
                                 ZoneDelegate zoneDelegate,
                                 GeofenceControllerDelegate geofenceDelegate,
                                 DateProvider dateProvider,
                                 TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                 AnalyticsDelegate analyticsDelegate,
                                 int maxAttempts,
                                 TileLocationClient tileLocationClient) {
        // The application context is kept so that a short-lived component passed in is not held by
        // this manager.
        this.context = context.getApplicationContext();
        this.locationConnectionNotifier = locationConnectionManager;
        this.bleConnectionNotifier = bleConnectionManager;
        this.zoneDelegate = zoneDelegate;
        this.geofenceDelegate = geofenceDelegate;
        this.dateProvider = dateProvider;
        this.tilesDelegate = tilesDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.zoneBuilderHelper = new CurrentLocationZoneBuilderHelper(geofenceDelegate, this, this);
        this.tileLocationClient = tileLocationClient;
        this.locationRequested = false;
        this.maxAttempts = maxAttempts;
        this.remainingAttempts = maxAttempts;
        locationConnectionListener = createLocationConnectionListener();
        bleConnectionListener = createBleConnectionListener();
        // loadZones calls the abstract getZoneType here, before any subclass constructor body has
        // run, so that method must not rely on fields the subclass sets in its constructor.
        loadZones();
    }

    @Override
    public Location resolveLocation(Location location) {
        // Overlap is looked up against the fixed "smart_zones" type rather than getZoneType(). The
        // match is stored in currentZone as a side effect, which is left null when no zone
        // overlaps.
        currentZone = findZoneOverlap("smart_zones", location);
        if (currentZone == null) {
            return getDefaultLocation(location);
        } else {
            // The zone's radius is carried in the accuracy field, which
            // CurrentLocationZoneBuilderHelper reads back as the geofence radius. For example, a
            // zone of radius 80 ends up as a geofence of radius 150 once TileGeofence applies its
            // minimum.
            Location zoneLocation = new Location("");
            zoneLocation.setLatitude(currentZone.latitude);
            zoneLocation.setLongitude(currentZone.longitude);
            zoneLocation.setAccuracy(currentZone.radius);
            return zoneLocation;
        }
    }

    protected abstract Location getDefaultLocation(Location location);

    @Override
    public void onLocationChanged(Location location) {
        MasterLog.debug(TAG, "alerting location for location " + location);
        // The fix is stored even when no request is pending.
        lastLocation = location;
        if (locationRequested) {
            // The flag is cleared before deciding, so that requestLocationUpdate, which skips
            // while a request is pending, can issue a retry when accuracy is too poor.
            locationRequested = false;
            final float accuracy = lastLocation.getAccuracy();
            if (isAccuracyAcceptable(accuracy)) {
                onLocationAlert(location);
            } else {
                // Retries use up remainingAttempts, so a run of poor fixes ends once the counter
                // is exhausted, and no alert is raised in that case.
                requestLocationUpdate();
            }
        }
    }

    /**
     * Hook for subclasses, called with a fix of acceptable accuracy that answers a requested
     * update; the default does nothing.
     */
    protected void onLocationAlert(Location location) {
    }

    protected abstract boolean isAccuracyAcceptable(final float accuracy);

    /**
     * The tile-list callbacks below are accepted but ignored here; subclasses can override them.
     */
    @Override
    public void onSyncStarted() {
    }

    @Override
    public void onSyncFinished() {
    }

    @Override
    public void onTileAdded(String s) {
    }

    @Override
    public void onTileUpdated(String s) {
    }

    @Override
    public void onTileRemoved(String s) {
    }

    @Override
    public void onTilesRefreshed() {
    }

    @Override
    public void onTileFlagged(String s) {
    }

    private LocationConnectionChangedListener createLocationConnectionListener() {
        return new LocationConnectionChangedListener() {
            @Override
            public void onLocationConnectionChanged(boolean newState) {
                BaseSmartAlertTriggerManager.this.onLocationConnectionChanged(newState);
                // When location comes back while a request was outstanding, the flag is reset so
                // that restartAlerting can issue a fresh request with a full attempt budget.
                if (newState && locationRequested) {
                    locationRequested = false;
                    restartAlerting();
                }
            }
        };
    }

    protected abstract void onLocationConnectionChanged(boolean newState);

    /**
     * Resets the attempt budget and issues a request. If a request is already outstanding, the
     * request step is skipped and only the budget is reset.
     */
    protected void restartAlerting() {
        remainingAttempts = maxAttempts;
        requestLocationUpdate();
    }

    private void requestLocationUpdate() {
        if (!this.locationRequested) {
            // The check is >= 0 and the decrement follows. With maxAttempts of 3 the counter goes
            // 3, 2, 1, 0, so four requests are allowed before it reaches -1.
            if (remainingAttempts >= 0) {
                this.locationRequested = true;
                // If location is unavailable, the flag is still set and an attempt is still spent.
                // The location-connection listener later clears the flag and restarts when
                // location returns.
                if (LocationUtils.isLocationAvailable(context)) {
                    tileLocationClient.startLocationPollingForGeofence(context);
                }
                remainingAttempts--;
            }
        }
    }

    /**
     * Lets subclasses drop an outstanding request so that the next requestLocationUpdate or
     * restartAlerting is not skipped.
     */
    protected void clearLocationRequest() {
        this.locationRequested = false;
    }

    private BleConnectionChangedListener createBleConnectionListener() {
        return new BleConnectionChangedListener() {
            @Override
            public void onBleConnectionChanged(boolean newState) {
                BaseSmartAlertTriggerManager.this.onBleConnectionChanged(newState);
            }
        };
    }

    protected abstract void onBleConnectionChanged(boolean newState);

    protected abstract String getZoneType();

    /**
     * The registered flag makes repeated calls harmless, and synchronized keeps register and
     * unregister from interleaving across threads.
     */
    protected synchronized void register() {
        if (!registered) {
            registered = true;
            locationConnectionNotifier.registerListener(locationConnectionListener);
            bleConnectionNotifier.registerListener(bleConnectionListener);
            tileLocationClient.registerLocationListener(this);
            zoneDelegate.addZoneListener(getZoneType(), this);
            tilesDelegate.addTilesListener(this);
        }
    }

    protected synchronized void unregister() {
        // Removes exactly the listeners register added, and only if they were added.
        if (registered) {
            registered = false;
            locationConnectionNotifier.unregisterListener(locationConnectionListener);
            bleConnectionNotifier.unregisterListener(bleConnectionListener);
            tileLocationClient.unregisterLocationListener(this);
            zoneDelegate.removeZoneListener(getZoneType(), this);
            tilesDelegate.removeTilesListener(this);
        }
    }

    /**
     * Any active geofence with the same tag is removed first, which also drops its listeners in
     * the geofence delegate. The helper then adds the new geofence and calls back
     * onGeofenceCreated.
     */
    protected void createZoneGeofence(String tag, Location location) {
        //Then will notify the creation of a zone
        destroyGeofenceIfPresent(tag);
        zoneBuilderHelper.createGeofence(tag, this, location);
    }

    /**
     * Returns whether a geofence with the tag was active. Geofences still waiting in the
     * delegate's pending list are not found by hasGeofence, so they are not removed here.
     */
    protected boolean destroyGeofenceViaHelper(String tag) {
        boolean hasGeofence = hasGeofence(tag);
        if (hasGeofence) {
            zoneBuilderHelper.destroyGeofence(tag);
        }
        return hasGeofence;
    }

    protected Zone findZoneOverlap(final String zoneType, Location location) {
        MasterLog.debug(TAG, "Looking for " + zoneType + " zone overlap");
        return zoneDelegate.findOverlappingZone(zoneType, location);
    }

    /**
     * Reloads the cached list so that zones matches the delegate after each change.
     */
    @Override
    public void onZoneListChanged() {
        loadZones();
    }

    @Override
    public void onGeofenceEvent(String tag, GeofenceTriggeredListener.GeofenceEvent event) {
        // getTileGeofence returns null for any tag not in the delegate's active set, so
        // handleGeofenceEvent must accept a null geofence.
        handleGeofenceEvent(geofenceDelegate.getTileGeofence(tag), event);
    }

    public abstract void handleGeofenceEvent(GeofenceControllerManager.TileGeofence geofence, GeofenceTriggeredListener.GeofenceEvent event);

    @Override
    public void onGeofenceCreated(String tag) {
        // If location was unavailable when the geofence was added, it is still pending,
        // getTileGeofence finds nothing, and onGeofenceReady receives null.
        onGeofenceReady(geofenceDelegate.getTileGeofence(tag));
    }

    protected abstract void onGeofenceReady(GeofenceControllerManager.TileGeofence geofence);

    private void loadZones() {
        zones = zoneDelegate.getZones(getZoneType());
    }

    /**
     * A tile counts as active when it is connected now, or was connected within the subclass's
     * timeout measured from dateProvider's current time; a null tile is inactive.
     */
    protected boolean isTileActive(Tile tile) {
        return tile != null && (tile.isConnected() || tile.isConnectedWithin(dateProvider.getCurrentTimeMillis(), getActiveTimeoutMillis()));
    }

    protected abstract long getActiveTimeoutMillis();

    /**
     * Unlike destroyGeofenceViaHelper, this calls the delegate directly. Both act only on
     * geofences in the active set and report whether one was found.
     */
    protected boolean destroyGeofenceIfPresent(String tag) {
        final boolean hasGeofence = hasGeofence(tag);
        if (hasGeofence) {
            geofenceDelegate.removeGeofence(tag);
        }
        return hasGeofence;
    }

    private boolean hasGeofence(String tag) {
        return this.geofenceDelegate.getTileGeofence(tag) != null;
    }

    /**
     * Scans all tiles, counting the connected ones and keeping the highest list order among them.
     * The given tile wins only if at least BleUtils.getMinConnectedTileCount tiles are connected
     * and its own list order is above every connected tile's, so a connected tile can never beat
     * itself. For example, with connected tiles of order 2 and 5 and a minimum of 2, a tile of
     * order 6 returns true and one of order 5 returns false.
     */
    protected boolean hasStrongestSignal(String tileId) {
        int myListOrder = Integer.MIN_VALUE;
        int numOfConnected = 0;
        for (Tile tile : tilesDelegate.getTiles()) {
            if (tile.isConnected()) {
                myListOrder = Math.max(myListOrder, tile.getListOrder());
                numOfConnected++;
            }
        }
        return numOfConnected >= BleUtils.getMinConnectedTileCount() && tilesDelegate.getTileListOrder(tileId) > myListOrder;
    }
}
