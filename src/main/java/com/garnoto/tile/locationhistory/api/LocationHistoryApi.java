/*
 * Fetches one tile's location history from the server in a blocking call. getCall picks the S3
 * service endpoint and signs the request with headers built from ENDPOINT_PATTERN and the user's
 * UUID, and getLocationHistorySynchronous executes it, turning I/O failures into null.
 */
package com.garnoto.tile.locationhistory.api;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LocationHistoryApi extends ApiBase {

    public LocationHistoryApi(AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, TileClock tileClock) {
        super(authenticationDelegate, networkDelegate, tileClock);
    }

    private Call<LocationHistoryEndpoint.LocationHistoryResponse> getCall(String tileId, long start_ts, long end_ts) {
        LocationHistoryEndpoint locationHistoryEndpoint = getNetworkDelegate().getS3Service(LocationHistoryEndpoint.class);
        NetworkDelegate.RequiredHeaderFields requiredHeaderFields = getHeaderFields(LocationHistoryEndpoint.ENDPOINT_PATTERN, getAuthenticationDelegate().getUserUuid());
        // The shift makes the start bound exclusive: start_ts 1000 requests from 1001, so a
        // location stamped exactly 1000 is left out. Aggregation is always sent as false.
        return locationHistoryEndpoint.getLocationHistory(
                tileId,
                requiredHeaderFields.getClientUuid(),
                requiredHeaderFields.getTimestamp(),
                requiredHeaderFields.getSignature(),
                //Start one millisecond after the given timestamp
                start_ts + 1,
                end_ts,
                false);
    }

    public Response<LocationHistoryEndpoint.LocationHistoryResponse> getLocationHistorySynchronous(String tileId, long start_ts, long end_ts) {
        try {
            // execute() blocks the calling thread, so this must run off the main thread; HTTP
            // error statuses still come back as a Response, and only an IOException yields null,
            // so callers must check both null and isSuccessful().
            return getCall(tileId, start_ts, end_ts).execute();
        } catch (IOException e) {
            Timber.w("Error fetching location history: tileId=" + tileId + ": " + e.getLocalizedMessage());
            return null;
        }
    }
}
