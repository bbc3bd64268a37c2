/*
 * Reports discovered tiles on older platforms by posting the bundled report straight to the tiles
 * API with a Retrofit callback, with no service involved. On success the parsed result goes to
 * onReportResult with status 0. On failure it goes with status 1 and no result. Either way the
 * original bundle is passed along. Values are read back out of the bundle by key, so its keys must
 * match what buildReportBundle writes.
 */
package com.garnoto.tile.tilediscovery;

import android.location.Location;
import android.os.Bundle;

import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.endpoints.PostClientsDiscoveredTilesEndpoint;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.tables.DiscoveredTile;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BackgroundDiscoveryReportHelperPreLollipop extends BackgroundDiscoveryReportHelper {

    public BackgroundDiscoveryReportHelperPreLollipop(LocationHistoryDelegate locationHistoryDelegate,
                                                      TilesDelegate tilesDelegate, TilesApi tilesApi,
                                                      AuthenticationDelegate authenticationDelegate,
                                                      DateProvider dateProvider,
                                                      LocationHistoryFeatureManager locationHistoryFeatureManager) {
        super(locationHistoryDelegate, tilesDelegate, tilesApi, authenticationDelegate, dateProvider,
                locationHistoryFeatureManager);
    }

    @Override
    public void reportDiscoveredTiles(List<DiscoveredTile> discoveredTiles, Location location) {
        // The base class does its own reporting before the network call starts.
        super.reportDiscoveredTiles(discoveredTiles, location);
        // Final so the anonymous callback can capture it and hand it back with the result.
        final Bundle bundle = buildReportBundle(discoveredTiles, location);
        // The accuracy string fills two consecutive parameters, as the same value does in the V2
        // report.
        tilesApi.updateDiscoveredTiles(bundle.getString("LATITUDE"),
                bundle.getString("LONGITUDE"),
                bundle.getString("ALTITUDE"),
                bundle.getString("ACCURACY"),
                bundle.getString("ACCURACY"),
                bundle.getString("DISCOVERED_TILE_STATES"),
                bundle.getString("TIMESTAMP"),
                new Callback() {
                    @Override
                    public void success(Object o, Response response) {
                        // The raw result is cast to PostClientsResult; any other response type
                        // throws ClassCastException here.
                        handleResult((PostClientsDiscoveredTilesEndpoint.PostClientsResult) o, response);
                    }

                    public void handleResult(PostClientsDiscoveredTilesEndpoint.PostClientsResult result, Response response) {
                        onReportResult(0, result, bundle);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A null result with status 1 marks a failed request.
                        onReportResult(1, null, bundle);
                    }
                });
    }
}
