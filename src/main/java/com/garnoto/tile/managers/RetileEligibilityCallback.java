/*
 * Receives the retile eligibility lookup that PutTileCallback starts when a tile's retile state
 * changed. A reply stores the new eligibility through the manager's persistence delegate. Then, as
 * on failure, the held put response is passed back to handlePutTileResponse, so the tile is saved
 * either way.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.endpoints.GetUserRetileEndpoint;
import com.garnoto.tile.endpoints.PutTileResourceEndpoint;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback for getRetileEligibility
 */
class RetileEligibilityCallback implements Callback
{
    final PutTileCallback callback;
    final PutTileResourceEndpoint.PutTileResourceResponse putResponse;

    RetileEligibilityCallback(PutTileCallback callback, PutTileResourceEndpoint.PutTileResourceResponse putResponse)
    {
        super();
        this.callback = callback;
        this.putResponse = putResponse;
    }

    @Override
    public void success(Object o, Response response)
    {
        onRetileEligibilityReceived((GetUserRetileEndpoint.GetUserRetileResponse)o, response);
    }

    public void onRetileEligibilityReceived(GetUserRetileEndpoint.GetUserRetileResponse getUserResponse, Response response)
    {
        // Stored before handlePutTileResponse runs, so the flag is already updated when the
        // listener's onSuccess fires.
        callback.manager.persistenceDelegate.setRetileEligible(getUserResponse.result.isEligible);
        callback.handlePutTileResponse(putResponse);
    }

    @Override
    public void failure(RetrofitError error)
    {
        // An eligibility error is swallowed: the stored flag stays as it was, and the put still
        // completes as a success.
        callback.handlePutTileResponse(putResponse);
    }
}
