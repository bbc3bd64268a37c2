/*
 * Sends the three trusted-place requests (list, create, update) through authenticated Retrofit
 * endpoint interfaces built by the network delegate. Each method follows the same steps: create
 * the endpoint proxy, take one timestamp, and format the resource path from the base URL and user
 * UUID. It then hands timestamp, path and refresh token to the network delegate to get the user
 * agent, timestamp and auth token headers, and fires the asynchronous call with them. Results
 * arrive only through the supplied callback; nothing is returned or stored here.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.keysmartalert.endpoints.GetTrustedPlacesEndpoint;
import com.garnoto.tile.keysmartalert.endpoints.PostTrustedPlaceEndpoint;
import com.garnoto.tile.keysmartalert.endpoints.PutTrustedPlaceEndpoint;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import retrofit.Callback;

public class TrustedPlaceApiImpl {
    private NetworkDelegate networkDelegate;
    private AuthenticationDelegate authenticationDelegate;

    public TrustedPlaceApiImpl(NetworkDelegate networkDelegate, AuthenticationDelegate authenticationDelegate) {
        this.networkDelegate = networkDelegate;
        this.authenticationDelegate = authenticationDelegate;
    }

    public void fetchTrustedPlaces(Callback<GetTrustedPlacesEndpoint.GetTrustedPlaceResourceResponse> callback) {
        GetTrustedPlacesEndpoint endpoint = this.networkDelegate.createAuthApi(GetTrustedPlacesEndpoint.class);
        // Read once, so a single instant feeds the header computation; the timestamp actually sent
        // is the one returned in the header fields.
        long now = System.currentTimeMillis();
        // For base URL B and user U this yields B/places/trusted/U. It only feeds the header
        // computation, since the endpoint receives the user UUID as its own argument.
        String path = String.format("%s/places/trusted/%s", new Object[]{this.networkDelegate.getBaseUrl(), this.authenticationDelegate.getUserUuid()});
        NetworkDelegate.RequiredHeaderFields headerFields = this.networkDelegate.getRequiredHeaderFields(now, path, this.authenticationDelegate.getRefreshToken());
        endpoint.getTrustedPlaces(this.authenticationDelegate.getUserUuid(), headerFields.userAgent, headerFields.timestamp, headerFields.authToken, callback);
    }

    public void postTrustedPlace(String placeType, String address, String label, double latitude, double longitude, float radius, TrustedPlaceManager.UpdateTrustedPlaceCallback updateTrustedPlaceCallback) {
        PostTrustedPlaceEndpoint endpoint = this.networkDelegate.createAuthApi(PostTrustedPlaceEndpoint.class);
        long now = System.currentTimeMillis();
        String path = String.format("%s/places/trusted/%s", new Object[]{this.networkDelegate.getBaseUrl(), this.authenticationDelegate.getUserUuid()});
        NetworkDelegate.RequiredHeaderFields headerFields = this.networkDelegate.getRequiredHeaderFields(now, path, this.authenticationDelegate.getRefreshToken());
        // The callback is a TrustedPlaceManager.UpdateTrustedPlaceCallback, so a successful post
        // leads back into a manager sync rather than ending here.
        endpoint.postTrustedPlace(this.authenticationDelegate.getUserUuid(), headerFields.userAgent, headerFields.timestamp, headerFields.authToken, latitude, longitude, radius, placeType, address, label, updateTrustedPlaceCallback);
    }

    public void putTrustedPlace(String placeUuid, String placeType, String address, String label, double latitude, double longitude, float radius, TrustedPlaceManager.UpdateTrustedPlaceCallback updateTrustedPlaceCallback) {
        PutTrustedPlaceEndpoint endpoint = this.networkDelegate.createAuthApi(PutTrustedPlaceEndpoint.class);
        long now = System.currentTimeMillis();
        // The path adds the place UUID, giving B/places/trusted/U/P. The headers are therefore
        // computed for the single place being replaced, not for the collection path used by fetch
        // and post.
        String path = String.format("%s/places/trusted/%s/%s", new Object[]{this.networkDelegate.getBaseUrl(), this.authenticationDelegate.getUserUuid(), placeUuid});
        NetworkDelegate.RequiredHeaderFields headerFields = this.networkDelegate.getRequiredHeaderFields(now, path, this.authenticationDelegate.getRefreshToken());
        endpoint.putTrustedPlace(this.authenticationDelegate.getUserUuid(), placeUuid, headerFields.userAgent, headerFields.timestamp, headerFields.authToken, latitude, longitude, radius, placeType, address, label, updateTrustedPlaceCallback);
    }
}
