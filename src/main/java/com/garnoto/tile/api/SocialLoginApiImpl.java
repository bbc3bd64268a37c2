/*
 * Sends the social-login account requests (authenticate, link, unlink, add password) as signed,
 * asynchronous Retrofit calls. Each of the four methods follows the same steps: get a typed
 * service from networkDelegate, build a versioned path string, read the clock once, and have
 * networkDelegate derive the header fields (client uuid, timestamp, signature) from time, path and
 * the stored client uuid. It then enqueues the call with the caller's callback, so results arrive
 * later on the callback and the method itself returns nothing. No state is kept between calls
 * beyond the three injected collaborators.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.endpoints.DeleteAuthSocialEndpoint;
import com.garnoto.tile.endpoints.PostAuthSocialEndpoint;
import com.garnoto.tile.endpoints.PostAuthSocialLinkEndpoint;
import com.garnoto.tile.endpoints.PutAddPasswordEndpoint;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class SocialLoginApiImpl implements SocialLoginApi {

    /**
     * Supplies the service objects, the app-version prefix and the header signing used by every
     * request.
     */
    private final NetworkDelegate networkDelegate;
    /**
     * Read on each call for the client uuid, and for the user uuid in addPasswordToTileAccount.
     */
    private final AuthenticationDelegate authenticationDelegate;
    /**
     * Injected clock so the request timestamp can be controlled. The value read here is the one
     * that gets signed.
     */
    private final TileClock tileClock;

    public SocialLoginApiImpl(NetworkDelegate networkDelegate,
                              AuthenticationDelegate authenticationDelegate,
                              TileClock tileClock) {
        this.networkDelegate = networkDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.tileClock = tileClock;
    }

    @Override
    public void authenticateAccount(String authToken, String provider, Callback<PostAuthSocialEndpoint.PostAuthSocialResponse> callback) {
        PostAuthSocialEndpoint postAuthSocialEndpoint = networkDelegate.getS3Service(PostAuthSocialEndpoint.class);
        // The path is passed only to createHeaderFields, so it shapes the signature but not the
        // request target. With an app version of "v1" it becomes "v1/users/auth/social".
        String endpoint = String.format("%s/users/auth/social", networkDelegate.getAppVersion());
        // The clock is read once and the header timestamp comes back from headerFields. This keeps
        // the sent timestamp equal to the signed one.
        long timestamp = tileClock.currentTimeMillis();
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.createHeaderFields(timestamp, endpoint, authenticationDelegate.getClientUuid());
        // The client uuid, timestamp and signature are taken from the same headerFields object.
        // Mixing values from separate createHeaderFields calls would pair a signature with the
        // wrong timestamp.
        postAuthSocialEndpoint.postAuthSocial(
                headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), authToken, provider)
                .enqueue(callback);
    }

    @Override
    public void linkAccount(String authToken, String provider, Callback<PostAuthSocialLinkEndpoint.PostAuthSocialLinkResponse> callback) {
        PostAuthSocialLinkEndpoint postAuthSocialLinkEndpoint = networkDelegate.getS3Service(PostAuthSocialLinkEndpoint.class);
        String endpoint = String.format("%s/users/auth/social/link", networkDelegate.getAppVersion());
        long timestamp = tileClock.currentTimeMillis();
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.createHeaderFields(timestamp, endpoint, authenticationDelegate.getClientUuid());
        postAuthSocialLinkEndpoint.postAuthSocialLink(
                headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), authToken, provider)
                .enqueue(callback);
    }

    @Override
    public void deleteAccount(String linkId, Callback<DeleteAuthSocialEndpoint.DeleteAuthSocialResponse> callback) {
        DeleteAuthSocialEndpoint deleteAuthSocialEndpoint = networkDelegate.getS3Service(DeleteAuthSocialEndpoint.class);
        // This signs the same "/users/auth/social/link" path as linkAccount. The linkId is sent in
        // the request but is not part of the signed path string.
        String endpoint = String.format("%s/users/auth/social/link", networkDelegate.getAppVersion());
        long timestamp = tileClock.currentTimeMillis();
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.createHeaderFields(timestamp, endpoint, authenticationDelegate.getClientUuid());
        deleteAuthSocialEndpoint.deleteAuthSocial(
                headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), linkId)
                .enqueue(callback);
    }

    @Override
    public void addPasswordToTileAccount(String oldPassword, String newPassword, String twoStepCode, Callback<ResponseBody> callback) {
        PutAddPasswordEndpoint putAddPasswordEndpoint = networkDelegate.getS3Service(PutAddPasswordEndpoint.class);
        // The user uuid is embedded in the signed path and read again as the first request
        // argument, so both reads must name the same user. With version "v1" and user "u1" the
        // path is "v1/users/u1/password".
        String endpoint = String.format("%s/users/%s/password", networkDelegate.getAppVersion(), authenticationDelegate.getUserUuid());
        long timestamp = tileClock.currentTimeMillis();
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.createHeaderFields(timestamp, endpoint, authenticationDelegate.getClientUuid());
        // The argument between newPassword and twoStepCode is always sent as null. The caller's
        // other values are forwarded unchanged.
        putAddPasswordEndpoint.addPassword(authenticationDelegate.getUserUuid(), headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), oldPassword, newPassword, null, twoStepCode)
                .enqueue(callback);
    }

}
