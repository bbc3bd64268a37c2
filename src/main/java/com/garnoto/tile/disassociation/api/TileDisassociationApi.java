package com.garnoto.tile.disassociation.api;

import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint;
import com.garnoto.tile.endpoints.PutChangeStatusEndpoint;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.network.TileCallbackKt;
import com.garnoto.tile.utils.NetworkUtils;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import retrofit2.Call;

/**
 * Server side of a disassociation: the tile's status becomes PENDING_DISASSOCIATED, the status
 * under which TilesManager sends the tile its disassociate command whenever it is seen.
 */
public class TileDisassociationApi extends ApiBase {

    public static final String STATUS_PENDING_DISASSOCIATED = "PENDING_DISASSOCIATED";

    public TileDisassociationApi(AuthenticationDelegate authenticationDelegate,
                                 NetworkDelegate networkDelegate,
                                 TileClock tileClock) {
        super(authenticationDelegate, networkDelegate, tileClock);
    }

    public void requestDisassociation(String tileUuid,
                                      TileCallback<PostAuthTilesResourceEndpoint.Response> callback) {
        PutChangeStatusEndpoint endpoint = getNetworkDelegate().getAuthService(PutChangeStatusEndpoint.class);
        NetworkDelegate.RequiredHeaderFields headers = getHeaderFields(
                PutChangeStatusEndpoint.ENDPOINT_PATTERN, NetworkUtils.encodePathSegment(tileUuid));
        // Only the status changes; a null group_id part is left out.
        Call<PostAuthTilesResourceEndpoint.Response> call = endpoint.changeTileStatus(tileUuid,
                headers.getClientUuid(), headers.getTimestamp(), headers.getSignature(),
                STATUS_PENDING_DISASSOCIATED, null);
        call.enqueue(TileCallbackKt.toRetrofit(callback));
    }
}
