/*
 * Sends account and user requests to the server, with one asynchronous Retrofit call per method.
 * Each method gets its endpoint interface from the network delegate and builds a path string that
 * starts with the app version. It passes the current clock time, that path and the authentication
 * delegate's client uuid to createHeaderFields. It then calls the endpoint with the returned
 * client uuid, timestamp and signature, followed by the request values, and enqueues the call with
 * the caller's TileCallback adapted by TileCallbackKt.toRetrofit. The three injected delegates are
 * the only state and are never reassigned, so methods may be called in any order, and results
 * arrive only through the callback.
 */
package com.garnoto.tile.api;

import com.garnoto.tile.endpoints.GetUserStatusEndpoint;
import com.garnoto.tile.endpoints.PostDismissThankYouEndpoint;
import com.garnoto.tile.endpoints.PutChangeGiftRecipientEndpoint;
import com.garnoto.tile.endpoints.PutConfirmationCodeEndpoint;
import com.garnoto.tile.endpoints.PutSendConfirmationEmailEndpoint;
import com.garnoto.tile.endpoints.PutThankYouEndpoint;
import com.garnoto.tile.endpoints.PutUserEmailEndpoint;
import com.garnoto.tile.endpoints.PutUserInfoEndpoint;
import com.garnoto.tile.endpoints.PutUserLocaleEndpoint;
import com.garnoto.tile.endpoints.PutUserOpsResetPasswordEndpoint;
import com.garnoto.tile.endpoints.PutUsersPasswordEndpoint;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackKt;
import com.garnoto.tile.network.TileResponse;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each override repeats the same fetch, format, sign and enqueue steps, so a change to the header
 * handling has to be made in every method.
 */
public class AccountApiImpl implements AccountApi {

    /**
     * Supplies the endpoint interfaces, the app version used as the first path segment, and the
     * header fields for every request.
     */
    private final NetworkDelegate networkDelegate;

    /**
     * Gives the client uuid for every request's header fields, and the user uuid that editProfile
     * and editUserLocale use in place of a caller argument.
     */
    private final AuthenticationDelegate authenticationDelegate;

    /**
     * Read once per request to get the timestamp passed to createHeaderFields.
     */
    private final TileClock tileClock;

    /**
     * Stores the delegates as given with no null checks, so a null delegate fails only when a
     * method first uses it.
     */
    public AccountApiImpl(NetworkDelegate networkDelegate, AuthenticationDelegate authenticationDelegate, TileClock tileClock) {
        this.networkDelegate = networkDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.tileClock = tileClock;
    }

    @Override
    public void sayThanks(String senderUuid, String tileUuid, String body, TileCallback<TileResponse> tileCallback) {
        PutThankYouEndpoint putThankYouEndpoint = this.networkDelegate.getS3Service(PutThankYouEndpoint.class);
        // For example, app version V and tile t1 give the path V/tiles/t1/thankyou; this string
        // goes only into createHeaderFields, while the endpoint gets the ids themselves.
        String format = String.format("%s/tiles/%s/thankyou", this.networkDelegate.getAppVersion(), tileUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        // enqueue returns at once, and the adapted callback later receives either the TileResponse
        // or the failure.
        putThankYouEndpoint.thankYou(tileUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), body, senderUuid).enqueue(TileCallbackKt.toRetrofit(tileCallback));
    }

    @Override
    public void changeWrongEmail(String tileUuid, String email, TileCallback<PutUserEmailEndpoint.PutUserEmailResponse> callback) {
        PutUserEmailEndpoint putUserEmailEndpoint = this.networkDelegate.getS3Service(PutUserEmailEndpoint.class);
        String format = String.format("%s/users/%s/email", this.networkDelegate.getAppVersion(), tileUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        putUserEmailEndpoint.putUserEmail(tileUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), email).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void changePassword(String tileUuid, String userUuid, String password, String newPassword, String newPasswordRepeat, TileCallback<TileResponse> tileCallback) {
        PutUsersPasswordEndpoint putUsersPasswordEndpoint = this.networkDelegate.getS3Service(PutUsersPasswordEndpoint.class);
        String format = String.format("%s/users/%s/password", this.networkDelegate.getAppVersion(), tileUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        putUsersPasswordEndpoint.changePassword(tileUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), userUuid, password, newPassword, newPasswordRepeat).enqueue(TileCallbackKt.toRetrofit(tileCallback));
    }

    @Override
    public void dismissThanks(String tileUuid, String userUuid, TileCallback<TileResponse> callback) {
        PostDismissThankYouEndpoint postDismissThankYouEndpoint = this.networkDelegate.getS3Service(PostDismissThankYouEndpoint.class);
        String format = String.format("%s/tiles/%s/thankyou/dismiss", this.networkDelegate.getAppVersion(), userUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        postDismissThankYouEndpoint.dismissThanks(userUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), tileUuid).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void resetPassword(String tileUuid, TileCallback<PutUserOpsResetPasswordEndpoint.PutUserOpsResetPasswordResponse> callback) {
        PutUserOpsResetPasswordEndpoint putUserOpsResetPasswordEndpoint = this.networkDelegate.getS3Service(PutUserOpsResetPasswordEndpoint.class);
        String format = String.format("%s/users/operations/reset_password", this.networkDelegate.getAppVersion());
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        putUserOpsResetPasswordEndpoint.resetPassword(createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), tileUuid).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void changeGiftRecipient(String userTileUuid, boolean fromGifterOnTile, TileCallback<TileResponse> callback) {
        PutChangeGiftRecipientEndpoint putChangeGiftRecipientEndpoint = this.networkDelegate.getS3Service(PutChangeGiftRecipientEndpoint.class);
        String format = String.format("%s/users/%s", this.networkDelegate.getAppVersion(), userTileUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        putChangeGiftRecipientEndpoint.changeGiftRecipient(userTileUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), fromGifterOnTile).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void getUserStatus(String tileUuid, TileCallback<GetUserStatusEndpoint.GetUserStatusResponse> callback) {
        GetUserStatusEndpoint getUserStatusEndpoint = this.networkDelegate.getS3Service(GetUserStatusEndpoint.class);
        String format = String.format("%s/users/%s", this.networkDelegate.getAppVersion(), tileUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        getUserStatusEndpoint.getUserStatus(tileUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature()).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void editProfile(String firstName, String lastName, File image, TileCallback<PutUserInfoEndpoint.PutUserInfoResponse> callback) {
        RequestBody requestBody;
        PutUserInfoEndpoint putUserInfoEndpoint = this.networkDelegate.getS3Service(PutUserInfoEndpoint.class);
        String userUuid = this.authenticationDelegate.getUserUuid();
        String format = String.format("%s/users/%s", this.networkDelegate.getAppVersion(), userUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        // A null image leaves requestBody null and it is passed on as null; a non-null file
        // becomes an image/jpeg body that OkHttp reads from the file when the request is written.
        if (image != null) {
            requestBody = RequestBody.Companion.create(MediaType.Companion.get("image/jpeg"), image);
        } else {
            requestBody = null;
        }
        putUserInfoEndpoint.editUserInfo(userUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), firstName, lastName, requestBody).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void editUserLocale(String locale, TileCallback<PutUserLocaleEndpoint.PutUserInfoResponse> callback) {
        PutUserLocaleEndpoint putUserLocaleEndpoint = this.networkDelegate.getS3Service(PutUserLocaleEndpoint.class);
        String userUuid = this.authenticationDelegate.getUserUuid();
        String format = String.format("%s/users/%s", this.networkDelegate.getAppVersion(), userUuid);
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        putUserLocaleEndpoint.editUserLocale(userUuid, createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), locale).enqueue(TileCallbackKt.toRetrofit(callback));
    }

    @Override
    public void sendConfirmationEmail(String email, TileCallback<TileResponse> tileCallback) {
        PutSendConfirmationEmailEndpoint putSendConfirmationEmailEndpoint = this.networkDelegate.getS3Service(PutSendConfirmationEmailEndpoint.class);
        String format = String.format("%s/users/operations/send_confirmation", this.networkDelegate.getAppVersion());
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        putSendConfirmationEmailEndpoint.sendConfirmationEmail(createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), email).enqueue(TileCallbackKt.toRetrofit(tileCallback));
    }

    @Override
    public void sendConfirmationCode(String email, String code, TileCallback<TileResponse> tileCallback) {
        PutConfirmationCodeEndpoint putConfirmationCodeEndpoint = this.networkDelegate.getS3Service(PutConfirmationCodeEndpoint.class);
        String format = String.format("%s/users/operations/confirm_code", this.networkDelegate.getAppVersion());
        NetworkDelegate.RequiredHeaderFields createHeaderFields = this.networkDelegate.createHeaderFields(this.tileClock.currentTimeMillis(), format, this.authenticationDelegate.getClientUuid());
        putConfirmationCodeEndpoint.sendConfirmationCode(createHeaderFields.getClientUuid(), createHeaderFields.getTimestamp(), createHeaderFields.getSignature(), email, code).enqueue(TileCallbackKt.toRetrofit(tileCallback));
    }
}
