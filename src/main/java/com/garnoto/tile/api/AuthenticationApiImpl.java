/*
 * Sends session and client-migration requests. Unlike the account calls, each method takes the
 * client uuid as an argument and uses it both in the signed path and as the client uuid given to
 * createHeaderFields. It then enqueues the endpoint call with a plain Retrofit Callback from the
 * caller. The network delegate and clock are the only state.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.endpoints.DeleteSessionsEndpoint;
import com.garnoto.tile.endpoints.GetClientSession;
import com.garnoto.tile.endpoints.PutClientMigrateEndpoint;
import com.garnoto.tile.utils.LocalizationUtils;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.time.TileClock;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class AuthenticationApiImpl implements AuthenticationApi {

    private final NetworkDelegate networkDelegate;

    private final TileClock tileClock;

    public AuthenticationApiImpl(NetworkDelegate networkDelegate, TileClock tileClock) {
        this.networkDelegate = networkDelegate;
        this.tileClock = tileClock;
    }

    @Override
    public void refreshSession(String clientUuid, Callback<ResponseBody> callback) {
        GetClientSession getClientSession = this.networkDelegate.getS3Service(GetClientSession.class);
        String format = String.format("%s/clients/%s/sessions", this.networkDelegate.getAppVersion(), clientUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, clientUuid);
        getClientSession.getClientSession(clientUuid, clientUuid, createHeaderFields.getTimestamp(), createHeaderFields.getSignature()).enqueue(callback);
    }

    @Override
    public void logOut(String clientUuid, String sessionUuid, Callback<DeleteSessionsEndpoint.DeleteSessionsResponse> callback) {
        DeleteSessionsEndpoint deleteSessionsEndpoint = this.networkDelegate.getS3Service(DeleteSessionsEndpoint.class);
        String format = String.format("%s/clients/%s/sessions/%s", this.networkDelegate.getAppVersion(), clientUuid, sessionUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, clientUuid);
        deleteSessionsEndpoint.logOut(clientUuid, sessionUuid, clientUuid, createHeaderFields.getTimestamp(), createHeaderFields.getSignature()).enqueue(callback);
    }

    @Override
    public void migrateClient(String clientUuid, String emailAddress, String facebookId, String firstName, String lastName, String password, String fbToken, String twitterId, String twitterToken, Callback<ResponseBody> callback) {
        PutClientMigrateEndpoint putClientMigrateEndpoint = this.networkDelegate.getS3Service(PutClientMigrateEndpoint.class);
        String format = String.format("%s/clients/%s/migrate", this.networkDelegate.getAppVersion(), clientUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, clientUuid);
        putClientMigrateEndpoint.migrateClient(clientUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), emailAddress, facebookId, firstName, lastName, password, fbToken, twitterId, twitterToken, LocalizationUtils.Companion.getCurrentLanguageTag()).enqueue(callback);
    }
}
