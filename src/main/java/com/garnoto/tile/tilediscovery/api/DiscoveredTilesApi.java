/*
 * Sends discovered tile states with a location fix to the server's discovered_tile_states
 * endpoint, either asynchronously through a Retrofit callback or synchronously with the result
 * returned. Both paths share the same setup: read the client id, build the endpoint from
 * NetworkDelegate, format a URL string, and get signed header fields for the current time and the
 * refresh token. Numbers go over the wire as decimal text.
 */
package com.garnoto.tile.tilediscovery.api;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import retrofit.Callback;

public class DiscoveredTilesApi {
    /**
     * Fully qualified class name, used as the MasterLog tag.
     */
    private final static String TAG = DiscoveredTilesApi.class.getName();

    private final AuthenticationDelegate authenticationDelegate;
    private final NetworkDelegate networkDelegate;
    private final DateProvider dateProvider;

    /**
     * Protected, so DiscoveredTilesApi_Factory in this package or a subclass creates it.
     */
    protected DiscoveredTilesApi(AuthenticationDelegate authenticationDelegate,
                                 NetworkDelegate networkDelegate,
                                 DateProvider dateProvider) {
        this.authenticationDelegate = authenticationDelegate;
        this.networkDelegate = networkDelegate;
        this.dateProvider = dateProvider;
    }

    /**
     * Returns right away; Retrofit hands the parsed result or the error to cb. timestamp is the
     * discovery time sent in the body, not the signing time.
     */
    public void updateSingleTile(long timestamp, double lat, double lng, double alt, float hAccuracy, float vAccuracy,
                                 String discoveredTileStates,
                                 Callback<PostClientsDiscoveredTilesEndpoint.PostClientsResult> cb) {
        // The client id fills the path; the refresh token is the token used for signing.
        final String clientUuid = networkDelegate.getClientId();
        final PostClientsDiscoveredTilesEndpoint endpoint = networkDelegate.createCloudApi(PostClientsDiscoveredTilesEndpoint.class);
        // This string is only an input to signing; with user agent "ua" and client id "c1" it
        // reads "ua/clients/c1/discovered_tile_states". The request path itself comes from the
        // @POST template.
        final String url = String.format(PostClientsDiscoveredTilesEndpoint.ENDPOINT_PATTERN, networkDelegate.getUserAgent(), clientUuid);
        final long nowTimestamp = dateProvider.getCurrentTimeMillis();
        final NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.getRequiredHeaderFields(nowTimestamp, url, authenticationDelegate.getRefreshToken());
        endpoint.updateDiscoveredTileStates(clientUuid, headerFields.userAgent, headerFields.timestamp, headerFields.authToken,
                String.valueOf(timestamp), String.valueOf(lat), String.valueOf(lng), String.valueOf(alt), String.valueOf(hAccuracy), String.valueOf(vAccuracy),
                discoveredTileStates, cb);
    }

    /**
     * Takes the numbers already as text, such as the strings held by DiscoveryReport, and puts
     * timestamp last although the endpoint takes it first, so callers must keep this order. It
     * blocks the calling thread and lets any RetrofitError from the call propagate.
     */
    public PostClientsDiscoveredTilesEndpoint.PostClientsResult updateDiscoveredTilesSynchronous(String lat, String lng, String alt, String hAccuracy, String vAccuracy,
                                                                                                 String discoveredTileStates, String timestamp) {
        final String clientUuid = networkDelegate.getClientId();
        final PostClientsDiscoveredTilesEndpoint endpoint = networkDelegate.createCloudApi(PostClientsDiscoveredTilesEndpoint.class);
        final String url = String.format(PostClientsDiscoveredTilesEndpoint.ENDPOINT_PATTERN, networkDelegate.getUserAgent(), clientUuid);
        final long nowTimestamp = dateProvider.getCurrentTimeMillis();
        final NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.getRequiredHeaderFields(nowTimestamp, url, authenticationDelegate.getRefreshToken());
        // Logs the wall-clock time directly, which can differ slightly from nowTimestamp used for
        // signing.
        MasterLog.verbose(TAG, "Transmission Timestamp: " + System.currentTimeMillis());
        MasterLog.verbose(TAG, "Transmitting tile: " +
                "discoveryTime=" + timestamp +
                " | discoveredTileStates=" + discoveredTileStates +
                " | latitude=" + lat +
                " | longitude=" + lng +
                " | altitude=" + alt +
                " | hAccuracy=" + hAccuracy +
                " | vAccuracy=" + vAccuracy);
        return endpoint.updateDiscoveredTileStatesSynchronous(clientUuid, headerFields.userAgent, headerFields.timestamp, headerFields.authToken,
                timestamp, lat, lng, alt, hAccuracy, vAccuracy, discoveredTileStates);
    }
}
