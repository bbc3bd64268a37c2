package com.garnoto.tile.reset

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Server side of a device reset: removes a tile from the account (DisownTileEndpoint). The
 * status to send is the caller's.
 */
class TileDisownApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    /**
     * A 2xx answer goes to [onSuccess] with its code and body; any other answer or a network
     * failure goes to [onError] with a message.
     */
    fun disownTile(
        tileUuid: String,
        status: String,
        onSuccess: (Int, DisownTileEndpoint.DisownTileResponse?) -> Unit,
        onError: (String) -> Unit
    ) {
        val headers = getHeaderFields("/%s/tiles/%s", tileUuid)
        val endpoint = networkDelegate.getAuthService(DisownTileEndpoint::class.java)
        endpoint.disownTile(tileUuid, headers.clientUuid, headers.timestamp, headers.signature, status)
            .enqueue(object : Callback<DisownTileEndpoint.DisownTileResponse> {
                override fun onResponse(
                    call: Call<DisownTileEndpoint.DisownTileResponse>,
                    response: Response<DisownTileEndpoint.DisownTileResponse>
                ) {
                    if (response.isSuccessful) {
                        onSuccess(response.code(), response.body())
                    } else {
                        onError(response.message())
                    }
                }

                override fun onFailure(call: Call<DisownTileEndpoint.DisownTileResponse>, t: Throwable) {
                    onError(t.message ?: t.toString())
                }
            })
    }
}
