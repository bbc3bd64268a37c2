/*
 * Issues the app-data requests for the signed-in user through the Retrofit service and attaches
 * the signed header fields that each call needs. Each method reads the user UUID from the
 * authentication delegate. It then asks getHeaderFields for the client UUID, timestamp and
 * signature for that user's endpoint pattern. These go to the service along with the user UUID.
 * The blocking get and put run the call on the caller's thread, while getUserAppDataAsync enqueues
 * it and reports through a TileCallback.
 */
package com.garnoto.tile.userappdata.api;

import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackKt;
import com.garnoto.tile.network.TileResponse;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class performs signed network calls to retrieve or update the user's app data.
 */
public class UserAppDataApi extends ApiBase {

    private final UserAppDataApiService userAppDataApiService;

    public UserAppDataApi(UserAppDataApiService userAppDataApiService,
            AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate, TileClock tileClock) {
        super(authenticationDelegate, networkDelegate, tileClock);
        this.userAppDataApiService = userAppDataApiService;
    }

    /**
     * Blocking fetch. An IOException from execute is turned into an error Response by
     * toErrorResponse, so callers check the Response instead of catching an exception.
     */
    public Response<UserAppDataResponse> getUserAppData(int lastSeenRevision) {
        String userUuid = getAuthenticationDelegate().getUserUuid();
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields(UserAppDataApiService.USER_APP_DATA_ENDPOINT_PATTERN, userUuid);
        try {
            return userAppDataApiService.getUserAppData(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), userUuid, lastSeenRevision).execute();
        } catch (IOException exception) {
            return TileCallbackKt.toErrorResponse(exception);
        }
    }

    public void getUserAppDataAsync(int lastSeenRevision, TileCallback<UserAppDataResponse> callback) {
        String userUuid = getAuthenticationDelegate().getUserUuid();
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields(UserAppDataApiService.USER_APP_DATA_ENDPOINT_PATTERN, userUuid);
        // The raw double cast adapts the Retrofit callback built from the TileCallback to the
        // UserAppDataResponse call type.
        userAppDataApiService.getUserAppData(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), userUuid, lastSeenRevision)
                .enqueue((Callback<UserAppDataResponse>) (Callback) TileCallbackKt.toRetrofit(callback));
    }

    /**
     * Sends data as the form field app_data. The header fields are built from the same endpoint
     * pattern and user UUID as the GET.
     */
    public Response<TileResponse> putUserAppData(String data) {
        String userUuid = getAuthenticationDelegate().getUserUuid();
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields(UserAppDataApiService.USER_APP_DATA_ENDPOINT_PATTERN, userUuid);
        try {
            return userAppDataApiService.putUserAppData(headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), userUuid, data).execute();
        } catch (IOException exception) {
            return TileCallbackKt.toErrorResponse(exception);
        }
    }
}
