/*
 * Builds one GoogleApiClient from the given callbacks and APIs and forwards connection calls to
 * it, so callers work with the wrapper and reach the raw client through getGoogleApiClient when a
 * Play services API needs it.
 */
package com.garnoto.tile.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiClientWrapper {

    private GoogleApiClient googleApiClient;

    public GoogleApiClientWrapper(Context context, GoogleApiClient.ConnectionCallbacks connCb, GoogleApiClient.OnConnectionFailedListener failedListener, Api... apisToAdd) {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(connCb)
                .addOnConnectionFailedListener(failedListener);
        // Every API passed in is added before build(); with none passed the loop does nothing and
        // the client is built with only the two listeners.
        for (Api api : apisToAdd) {
            builder.addApi(api);
        }
        googleApiClient = builder.build();
    }

    public void connect() {
        googleApiClient.connect();
    }

    public boolean isConnected() {
        return googleApiClient.isConnected();
    }

    public boolean isConnecting() {
        return googleApiClient.isConnecting();
    }

    public void disconnect() {
        googleApiClient.disconnect();
    }

    public void unregisterConnectionCallbacks(GoogleApiClient.ConnectionCallbacks connCb) {
        googleApiClient.unregisterConnectionCallbacks(connCb);
    }

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }
}
