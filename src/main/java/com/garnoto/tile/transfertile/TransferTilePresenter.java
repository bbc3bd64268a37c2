/*
 * Requests a transfer token for the signed-in client and reports the result to the attached view.
 * It first shows loading. It then builds signed request headers from the client id, the refresh
 * token and the current time, and makes one asynchronous call. The callback passes a non-empty
 * token to the view; any failure or empty answer becomes an error state. A view must be attached
 * before requestTransferToken runs, because both the loading call and the callbacks use it.
 */
package com.garnoto.tile.transfertile;

import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responses.TransferTileTokenResponse;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransferTilePresenter extends BaseMvpPresenter<TransferTileView> {

    private ApiService apiService;
    private AuthenticationDelegate authenticationDelegate;
    private NetworkDelegate networkDelegate;

    public TransferTilePresenter(ApiService apiService, AuthenticationDelegate authenticationDelegate,
                                 NetworkDelegate networkDelegate) {
        this.apiService = apiService;
        this.authenticationDelegate = authenticationDelegate;
        this.networkDelegate = networkDelegate;
    }

    public void requestTransferToken() {
        String clientId = authenticationDelegate.getClientId();
        // The URL is only fed into the header signing below; the API call itself receives just the
        // client id.
        String url = String.format("%s/clients/%s/session/on-behalf", networkDelegate.getBaseUrl(), clientId);
        long now = System.currentTimeMillis();
        // The timestamp, URL and refresh token all go into the required headers, so the same time
        // value is used for signing and for the timestamp header.
        NetworkDelegate.RequiredHeaderFields headerFields = networkDelegate.getRequiredHeaderFields(now, url,
                authenticationDelegate.getRefreshToken());
        view.showLoading();
        apiService.getTransferTileToken(headerFields.userAgent, headerFields.timestamp,
                headerFields.authToken, clientId, new Callback<TransferTileTokenResponse>() {
                    @Override
                    public void success(TransferTileTokenResponse transferTileTokenResponse, Response response) {
                        // A null body, a null result or an empty token all count as failure, so
                        // the view never receives an empty token.
                        if (transferTileTokenResponse != null && transferTileTokenResponse.result != null &&
                                !transferTileTokenResponse.result.token.isEmpty()) {
                            view.onTransferTokenReceived(transferTileTokenResponse.result.token);
                        } else {
                            view.showTransferError();
                        }
                    }

                    @Override
                    public void failure(RetrofitError e) {
                        view.showTransferError();
                    }
                });
    }
}
