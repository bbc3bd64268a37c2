/*
 * Keeps in-memory zone lists for three types (smart_zones, safe_zones, home_area). At construction
 * they are filled from the local database in the background, and later server fetches replace
 * them. setZoneIds calls fetchZones per type, which asks the server only when that type's strategy
 * reports expiry or safe zones are requested before any home area exists. A fetched response swaps
 * the memory list at once. Then, on the executor, it rewrites the stored rows in one batch,
 * notifies that type's listeners and records times on the strategy. A safe-zone response also
 * yields the home_area zones. User verification gates the database load, adding zones and
 * persisting.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.async.Async;
import com.garnoto.tile.database.ZoneData;
import com.garnoto.tile.endpoints.GetZonesEndpoint;
import com.garnoto.tile.listeners.ZoneListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.smartalerts.SmartAlertFeatureManager;
import com.garnoto.tile.strategy.HomeStrategy;
import com.garnoto.tile.strategy.SafeStrategy;
import com.garnoto.tile.strategy.SmartStrategy;
import com.garnoto.tile.strategy.ZoneStrategy;
import com.garnoto.tile.tables.Zone;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ZoneManager implements ZoneDelegate {
    public static final String TAG = ZoneManager.class.getName();

    /**
     * Listener sets per zone type, stored as raw Sets and cast to ZoneListener when notified. A
     * type with no entry is skipped.
     */
    private final Map<String, Set> zoneListenersByType = Collections.synchronizedMap(new HashMap<String, Set>());
    /**
     * Holds one list for each name from getZoneNames, created in the constructor. addZone,
     * removeZone and getZonesOfType look lists up by type with no null check, so only these three
     * names have entries.
     */
    private final Map<String, List<Zone>> zonesByType = new HashMap<>();
    /**
     * Types already replaced from the server. The database load checks it so rows it read earlier
     * are not added back on top of fetched data.
     */
    private final Set<String> replacedTypes = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Maps each zone type to the strategy that decides expiry and records fetch times.
     */
    private final Map<String, ZoneStrategy> zoneStrategies;
    private final ZoneData zoneData;
    private final DateProvider dateProvider;
    private final Executor executor;
    private final TilesApi tilesApi;
    private final AuthenticationDelegate authenticationDelegate;
    private final SmartAlertFeatureManager smartAlertFeatureManager;

    public ZoneManager(ZoneData zoneData, DateProvider dateProvider, Executor executor,
                       PersistenceDelegate persistenceDelegate, TilesApi tilesApi, AuthenticationDelegate authenticationDelegate,
                       SmartAlertFeatureManager smartAlertFeatureManager) {
        // Lists are created before loadZonesFromDatabase so addZone finds a list for every stored
        // type.
        for (String zoneName : getZoneNames()) {
            zonesByType.put(zoneName, new ArrayList<Zone>());
        }

        zoneStrategies = new HashMap<>();
        zoneStrategies.put("safe_zones", new SafeStrategy(persistenceDelegate));
        zoneStrategies.put("smart_zones", new SmartStrategy(persistenceDelegate));
        zoneStrategies.put("home_area", new HomeStrategy());

        this.zoneData = zoneData;
        this.dateProvider = dateProvider;
        this.executor = executor;
        this.tilesApi = tilesApi;
        this.authenticationDelegate = authenticationDelegate;
        this.smartAlertFeatureManager = smartAlertFeatureManager;

        loadZonesFromDatabase();
    }

    /**
     * Starts only for a verified user. It reads all rows off the UI thread, copies them into a new
     * list and adds them on the UI thread. Verification is checked again in the callback because
     * it can change while the read runs.
     */
    private void loadZonesFromDatabase() {
        Async.DoInBg loadZones = new Async.DoInBg() {
            @Override
            public Object doInBackground() {
                List<Zone> zones = zoneData.getAll();
                MasterLog.v(TAG, "num zones=" + zones.size());
                return new ArrayList<>(zones);
            }
        };

        Async.AfterInUi afterLoadingZones = new Async.AfterInUi() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(Object object) {
                if (!authenticationDelegate.isUserVerified()) {
                    return;
                }
                List<Zone> zones = (List<Zone>) object;
                for (Zone zone : zones) {
                    // For example, if safe_zones were fetched while the read ran, the stored safe
                    // zones are dropped but smart_zones and home_area rows still load.
                    if (!replacedTypes.contains(zone.zone_type)) {
                        addZone(zone);
                    }
                }
            }
        };

        if (authenticationDelegate.isUserVerified()) {
            Async.inBackground(loadZones)
                    .thenInUi(afterLoadingZones)
                    .start();
        }
    }

    /**
     * The type is marked as replaced first so a pending database load cannot add stale rows. Old
     * zones are copied into a set before removal because removeZone edits the live list. Memory
     * changes happen on the calling thread. For a verified user the executor then deletes the old
     * rows, writes the new ones, notifies listeners and passes the server timestamp and local time
     * to the strategy. For an unverified user the old zones are still removed, but addZone adds
     * nothing and nothing is persisted, notified or timed.
     */
    private void replaceZones(final String zoneType, GetZonesEndpoint.Zone[] zones, final long timestamp) {
        replacedTypes.add(zoneType);
        final Set<Zone> newZones = new HashSet<>();
        final Set<Zone> oldZones = new HashSet<>();
        oldZones.addAll(zonesByType.get(zoneType));

        for (Zone oldZone : oldZones) {
            removeZone(oldZone);
        }

        for (GetZonesEndpoint.Zone zone : zones) {
            Zone newZone = convertZone(zone, zoneType);
            newZones.add(newZone);
            addZone(newZone);
        }

        if (authenticationDelegate.isUserVerified()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    zoneData.callBatchTasks(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            for (Zone zone : oldZones) {
                                MasterLog.v(TAG, "delete " + zoneType + " zone=" + zone.toString());
                                zoneData.delete(zone);
                            }
                            for (Zone zone : newZones) {
                                MasterLog.v(TAG, "add " + zoneType + " zone=" + zone.toString());
                                zoneData.createOrUpdate(zone);
                            }
                            return null;
                        }
                    });
                    // notify listeners, then update the strategy's zone times
                    notifyZoneListeners(zoneType);
                    zoneStrategies.get(zoneType).setZoneTimes(timestamp, dateProvider.getCurrentTimeMillis());
                }
            });
        }
    }

    private void addZone(Zone zone) {
        if (!authenticationDelegate.isUserVerified()) return;
        zonesByType.get(zone.zone_type).add(zone);
    }

    private void removeZone(Zone zone) {
        zonesByType.get(zone.zone_type).remove(zone);
    }

    private Zone convertZone(GetZonesEndpoint.Zone zone, String zoneType) {
        return new Zone(zone.entity_type,
                zone.entity_uuid,
                zone.latitude,
                zone.longitude,
                zone.radius,
                zone.high_precision,
                zoneType);
    }

    /**
     * Turns a safe-zone response into home_area zones by overwriting each server zone's radius
     * with the configured home-area radius. This edits the response's own zone objects, so it runs
     * after replaceZones has converted the safe zones with their server radii.
     */
    private void handleHomeAreaResponse(GetZonesEndpoint.getZoneResourceResponse response) {

        float homeAreaRadius = smartAlertFeatureManager.getHomeAreaRadius();

        GetZonesEndpoint.Zone[] zones = new GetZonesEndpoint.Zone[response.result.length];
        for (int i = 0; i < response.result.length; i++) {
            zones[i] = response.result[i];
            zones[i].radius = homeAreaRadius;
        }
        replaceZones("home_area", zones, response.timestamp_ms);
    }

    /**
     * Requires a set password. Requesting safe_zones while no home_area is loaded forces a fetch
     * with since-time 0, even before the strategy expires. Otherwise a fetch happens only on
     * expiry and passes getZoneTime as the since-time. A not-modified status, whether it reaches
     * success or failure, only records the current time on the strategy. Other failures change
     * nothing.
     */
    private void fetchZones(final String zoneType) {
        if (!authenticationDelegate.isPasswordSet()) {
            return;
        }

        final ZoneStrategy zoneStrategy = zoneStrategies.get(zoneType);

        boolean fetchZones = false;

        // handle force fetching home area by safe zone type if home area is not already loaded
        if ("safe_zones".equals(zoneType)
                && getZonesOfType("home_area").isEmpty()) {
            fetchZones = true;
        }


        if (fetchZones || zoneStrategy.isZoneExpired(dateProvider.getCurrentTimeMillis())) {
            tilesApi.getZones(zoneType, fetchZones ? 0L : zoneStrategy.getZoneTime(), new Callback<GetZonesEndpoint.getZoneResourceResponse>() {
                @Override
                public void success(GetZonesEndpoint.getZoneResourceResponse response, Response response2) {
                    if (!NetworkUtils.isNotModified(response2.getStatus())) {
                        replaceZones(zoneType, response.result, response.timestamp_ms);
                        // A single safe_zones response also fills home_area, so home zones refresh
                        // whenever safe zones do.
                        if ("safe_zones".equals(zoneType)) {
                            handleHomeAreaResponse(response);
                        }
                    } else {
                        zoneStrategy.setCurrentTime(dateProvider.getCurrentTimeMillis());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (error != null
                            && error.getResponse() != null
                            && NetworkUtils.isNotModified(error.getResponse().getStatus())) {
                        zoneStrategy.setCurrentTime(dateProvider.getCurrentTimeMillis());
                    }
                }
            });
        }
    }

    @Override
    public void setZoneIds(String... zoneTypes) {
        for (String zoneType : zoneTypes) {
            fetchZones(zoneType);
        }
    }

    private void notifyZoneListeners(String zoneType) {
        Set listeners = zoneListenersByType.get(zoneType);
        if (listeners == null) return;
        for (Object listener : listeners) {
            ((ZoneListener) listener).onZoneChanged();
        }
    }

    /**
     * Returns a read-only view of the live list, so callers see later adds and removes but cannot
     * change it.
     */
    public List<Zone> getZonesOfType(String type) {
        return Collections.unmodifiableList(zonesByType.get(type));
    }

    @Override
    public String[] getZoneNames() {
        return new String[]{
                "smart_zones",
                "safe_zones",
                "home_area"
        };
    }


}
