/*
 * Transfers a tile by building a signed request and sending it without blocking the caller.
 * transferTile gets the endpoint from the network delegate and asks the inherited header helper
 * for a client uuid, timestamp and signature built from the transfer path and tile uuid. It then
 * posts the request and enqueues it, and the listener hears the outcome.
 */
package com.garnoto.tile.transfertile.api;

import com.garnoto.tile.network.TileCallbackKt;
import com.garnoto.tile.network.TileCallback;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import retrofit2.Callback;

public class NativeTransferTileApiImpl extends ApiBase implements NativeTransferTileApi {


    public NativeTransferTileApiImpl(AuthenticationDelegate authDelegate, NetworkDelegate networkDelegate, TileClock tileClock) {
        super(authDelegate, networkDelegate, tileClock);
    }

    @Override
    public final void transferTile(String tileUuid, String newTileUserId, final TileCallback<NativeTransferTileEndpoint.TransferTileResponse> listener) {
        NativeTransferTileEndpoint nativeTransferTileEndpoint = getNetworkDelegate().getS3Service(NativeTransferTileEndpoint.class);

        // The format string and tile uuid given here match the endpoint's
        // tiles/{tileUuid}/transfer path.
        NetworkDelegate.RequiredHeaderFields headerFields = getHeaderFields("%s/tiles/%s/transfer", tileUuid);

        // The listener is converted to a Retrofit callback and cast through the raw Callback type
        // so that it fits the typed enqueue parameter.
        nativeTransferTileEndpoint.postTransferTile(tileUuid, headerFields.getClientUuid(), headerFields.getTimestamp(), headerFields.getSignature(), newTileUserId)
                .enqueue((Callback<NativeTransferTileEndpoint.TransferTileResponse>) (Callback) TileCallbackKt.toRetrofit(listener));
    }
}
