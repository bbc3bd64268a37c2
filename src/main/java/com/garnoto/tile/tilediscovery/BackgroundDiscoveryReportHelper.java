/*
 * Reports discovered tiles together with the phone's location by two routes. reportTile sends one
 * tile straight to the server through DiscoveredTilesApi, while reportTiles saves a
 * DiscoveryReport row on the database executor and schedules BackgroundDiscoveryJob to deliver it.
 * Both routes record location history when that feature is on, build the same JSON array through
 * buildTilesJson and buildTileJson, and log the report on an executor. Building the JSON also adds
 * to ReportHealthTracker totals, so each call raises those counts.
 */
package com.garnoto.tile.tilediscovery;

import android.database.sqlite.SQLiteFullException;
import android.location.Location;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.analytics.health.trackers.ReportHealthTracker;
import com.garnoto.tile.discoveredtile.DiscoveredTile;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tilediscovery.api.DiscoveredTilesApi;
import com.garnoto.tile.tilediscovery.api.PostClientsDiscoveredTilesEndpoint;
import com.garnoto.tile.tilediscovery.job.BackgroundDiscoveryJob;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.LocationUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BackgroundDiscoveryReportHelper implements BackgroundDiscoveryReporter {

    private static final String TAG = BackgroundDiscoveryReportHelper.class.getName();

    /**
     * The DAO insert runs on dbExecutor, and single-tile logging runs on bgExecutor.
     */
    private final Executor dbExecutor;
    private final Executor bgExecutor;
    private final RuntimeExceptionDao<DiscoveryReport, Integer> discoveryReportDao;
    private final LocationHistoryDelegate locationHistoryDelegate;
    /**
     * Lazy: the TilesDelegate is first obtained inside buildTilesJson rather than when this helper
     * is built, and it is reused after that.
     */
    private final Lazy<TilesDelegate> tilesDelegateLazy;
    private final DiscoveredTilesApi discoveredTilesApi;
    private final AuthenticationDelegate authenticationDelegate;
    private final DateProvider dateProvider;
    private final LocationHistoryFeatureManager locationHistoryFeatureManager;
    private final BackgroundDiscoveryJob.Scheduler scheduler;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final ReportLogger reportLogger;
    private final ReportHealthTracker reportHealthTracker;

    BackgroundDiscoveryReportHelper(Executor dbExecutor,
                                    Executor bgExecutor,
                                    RuntimeExceptionDao<DiscoveryReport, Integer> discoveryReportDao,
                                    LocationHistoryDelegate locationHistoryDelegate,
                                    Lazy<TilesDelegate> tilesDelegateLazy,
                                    DiscoveredTilesApi discoveredTilesApi,
                                    AuthenticationDelegate authenticationDelegate,
                                    DateProvider dateProvider,
                                    LocationHistoryFeatureManager locationHistoryFeatureManager,
                                    BackgroundDiscoveryJob.Scheduler scheduler,
                                    TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                    ReportLogger reportLogger,
                                    ReportHealthTracker reportHealthTracker) {
        this.dbExecutor = dbExecutor;
        this.bgExecutor = bgExecutor;
        this.discoveryReportDao = discoveryReportDao;
        this.locationHistoryDelegate = locationHistoryDelegate;
        this.tilesDelegateLazy = tilesDelegateLazy;
        this.discoveredTilesApi = discoveredTilesApi;
        this.authenticationDelegate = authenticationDelegate;
        this.dateProvider = dateProvider;
        this.locationHistoryFeatureManager = locationHistoryFeatureManager;
        this.scheduler = scheduler;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.reportLogger = reportLogger;
        this.reportHealthTracker = reportHealthTracker;
    }

    @Override
    public void reportTile(DiscoveredTile discoveredTile, Location location, String clientId) {
        // A null tile returns at once, so nothing is recorded, sent or logged.
        if (discoveredTile == null) {
            return;
        }

        // Unverified users skip the whole report, location history included.
        if (!authenticationDelegate.isUserVerified()) {
            return;
        }

        // Location history is written before the request is made and does not depend on its
        // outcome.
        recordLocationHistory(Collections.singletonList(discoveredTile.tileUuid), location);

        List<DiscoveredTile> discoveredTiles = new ArrayList<>();
        discoveredTiles.add(discoveredTile);
        String discoveredTilesToSendJson = buildTilesJson(discoveredTiles);

        tileEventAnalyticsDelegate.setListOrder(clientId);

        // This route stores nothing in the database; the request carries time first, then the
        // coordinates, altitude, accuracy and provider, then the one-element JSON array.
        discoveredTilesApi.updateSingleTile(
                location.getTime(),
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.getAccuracy(),
                LocationUtils.getProvider(location),
                discoveredTilesToSendJson, new Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult>() {
                    @Override
                    public void success(PostClientsDiscoveredTilesEndpoint.PostClientsResult result, Response response) {
                        onPostResult(result, response);
                    }

                    public void onPostResult(PostClientsDiscoveredTilesEndpoint.PostClientsResult result, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });

        // Logging is queued on bgExecutor independently of the request's callback, so the two may
        // finish in either order.
        bgExecutor.execute(() -> {
            List<String> tileUuids = new ArrayList<>();
            tileUuids.add(discoveredTile.tileUuid);
            reportLogger.logReport(tileUuids, location, clientId);
        });
    }

    @Override
    public void reportTiles(List<DiscoveredTile> discoveredTiles, Location location, String clientId) {
        // Null or empty UUIDs are kept out of location history and logging, but every tile, those
        // included, still goes into buildTilesJson.
        List<String> tileUuids = new ArrayList<>();
        for (DiscoveredTile discoveredTile : discoveredTiles) {
            if (!TextUtils.isEmpty(discoveredTile.tileUuid)) {
                tileUuids.add(discoveredTile.tileUuid);
            }
        }
        recordLocationHistory(tileUuids, location);

        String discoveredTilesToSendJson = buildTilesJson(discoveredTiles);

        // The argument order here is latitude, longitude, altitude, accuracy, provider, time,
        // JSON, which differs from updateSingleTile, where time comes first.
        DiscoveryReport discoveryReport = new DiscoveryReport(
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.getAccuracy(),
                LocationUtils.getProvider(location),
                location.getTime(),
                discoveredTilesToSendJson
        );

        // scheduleJob and logReport run only after create returns. If create throws
        // SQLiteFullException, the report is lost, nothing is scheduled or logged, and the message
        // goes to MasterLog and Crashlytics; other exceptions are not caught here.
        dbExecutor.execute(() -> {
            try {
                discoveryReportDao.create(discoveryReport);
                scheduler.scheduleJob();
                reportLogger.logReport(tileUuids, location, clientId);
            } catch (SQLiteFullException exception) {
                MasterLog.e(TAG, "SQLiteFullException: " + exception.getLocalizedMessage());
                Crashlytics.log(TAG + " SQLiteFullException: " + exception.getLocalizedMessage());
            }
        });
    }

    /**
     * Builds one JSON object per tile and updates the health counts. userTiles counts every
     * unowned tile plus every owned tile that is not a phone device. For example, with one unowned
     * tile, one owned tile and one owned phone, userTiles is 2 and the total reported is 3.
     */
    private String buildTilesJson(List<DiscoveredTile> discoveredTiles) {
        MasterLog.v(TAG, "num of discovered tiles to send=" + discoveredTiles.size());

        JSONArray discoveredTilesArray = new JSONArray();

        TilesDelegate tilesDelegate = tilesDelegateLazy.get();
        try {
            int userTiles = 0;
            for (DiscoveredTile discoveredTile : discoveredTiles) {
                boolean isTileOwned = tilesDelegate.isTileOwned(discoveredTile.tileUuid);
                boolean isTileConnected = tilesDelegate.isTileConnected(discoveredTile.tileUuid);
                String tileRingState = null;

                if (isTileOwned) {
                    Tile tile = tilesDelegate.getTileById(discoveredTile.tileUuid);
                    // Only RINGING maps to "RINGING"; every other ring state is sent as "STOPPED".
                    tileRingState = tile.getRingState() == Tile.TileRingState.RINGING ? "RINGING" : "STOPPED";
                    if (!tile.isPhoneDevice()) {
                        userTiles++;
                    }
                } else {
                    userTiles++;
                }

                JSONObject discoveredTileObject = buildTileJson(discoveredTile, isTileOwned, isTileConnected, tileRingState, null);

                discoveredTilesArray.put(discoveredTileObject);
            }

            // Reached only if no tile threw JSONException. On an exception the loop stops, the
            // objects built so far remain in the array, and neither count is added.
            reportHealthTracker.addUserTileLocationsReported(userTiles);
            reportHealthTracker.addTileLocationsReported(discoveredTiles.size());

        } catch (JSONException ex) {
            MasterLog.e(TAG, ex + "");
        }
        // An empty tile list yields "[]".
        String discoveredTilesToSendJson = discoveredTilesArray.toString();
        MasterLog.v(TAG, "discoveredTilesArray=" + discoveredTilesToSendJson);
        return discoveredTilesToSendJson;
    }

    /**
     * Owned tiles get diagnostic data when hasAuthentication is set, or battery_level otherwise,
     * plus a connectivity object and tile_type. Unowned tiles get has_authentication and, when it
     * is true, an authentication object with rand_a, rand_t, sres_t and auth_timestamp.
     */
    private JSONObject buildTileJson(DiscoveredTile discoveredTile, boolean isTileOwned, boolean isTileConnected, String tileRingState, String tileTypeProductCode) throws JSONException {
        JSONObject discoveredTileObject = new JSONObject();
        discoveredTileObject.put("tile_uuid", discoveredTile.tileUuid);
        discoveredTileObject.put("owned", isTileOwned);

        if (isTileOwned) {
            if (discoveredTile.hasAuthentication) {
                JSONObject diagnostic = new JSONObject();
                diagnostic.put("data", discoveredTile.diagData);
                diagnostic.put("last_modified_timestamp", discoveredTile.diagLastModifiedTimestamp);
                diagnostic.put("uuid", discoveredTile.diagUuid);
                discoveredTileObject.put("diagnostic", diagnostic);
            } else {
                discoveredTileObject.put("battery_level", discoveredTile.batteryLevel);
            }

            JSONObject connectivity = new JSONObject();
            // A disconnected tile is always sent as STOPPED whatever tileRingState holds;
            // event_timestamp is the time this JSON is built, not the time of discovery.
            if (isTileConnected) {
                connectivity.put("connection_state", "READY");
                connectivity.put("ring_state", tileRingState);
            } else {
                connectivity.put("connection_state", "DISCONNECTED");
                connectivity.put("ring_state", "STOPPED");
            }

            connectivity.put("event_timestamp", dateProvider.getCurrentTimeMillis());
            discoveredTileObject.put("connectivity", connectivity);

            // buildTilesJson passes null here, and org.json's put removes the key for a null
            // value, so tile_type is absent from the output.
            discoveredTileObject.put("tile_type", tileTypeProductCode);

        } else {
            if (discoveredTile.hasAuthentication) {
                discoveredTileObject.put("has_authentication", true);
                JSONObject authentication = new JSONObject();
                authentication.put("rand_a", discoveredTile.randA);
                authentication.put("rand_t", discoveredTile.randT);
                authentication.put("sres_t", discoveredTile.sresT);
                authentication.put("auth_timestamp", discoveredTile.authTimestamp);
                discoveredTileObject.put("authentication", authentication);
            } else {
                discoveredTileObject.put("has_authentication", false);
            }
        }

        return discoveredTileObject;
    }

    /**
     * Feature-flag gate: when it is off, neither reporting route writes any history.
     */
    private void recordLocationHistory(List<String> tileUuids, Location location) {
        if (!locationHistoryFeatureManager.isFeatureEnabled()) {
            return;
        }
        locationHistoryDelegate.recordTileLocations(tileUuids, location);
    }

}
