/*
 * Handles the server reply to a tile update request. On success the tile is saved at once, unless
 * the retile flag changed between wasRetiled and shouldRetile. In that case retile eligibility is
 * refreshed first through a RetileEligibilityCallback, which calls back into handlePutTileResponse
 * afterwards. Either way the returned tile goes to the manager, the temporary file is deleted and
 * the listener gets onSuccess. A failed request only logs and calls onFailure.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.endpoints.PutTileResourceEndpoint;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;

import java.io.File;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback for putTileResource
 */
class PutTileCallback implements Callback
{
    /**
     * Shared with RetileEligibilityCallback, which reads manager to store the eligibility flag
     * before calling handlePutTileResponse.
     */
    final TilesManager manager;
    /**
     * Only compared with shouldRetile: false and true trigger the eligibility lookup before
     * saving, while true and true save at once.
     */
    final boolean wasRetiled;
    final boolean shouldRetile;
    /**
     * Temporary file deleted after a successful save; may be null, in which case nothing is
     * deleted.
     */
    final File file;
    final GenericCallListener listener;

    PutTileCallback(TilesManager manager, boolean wasRetiled, boolean shouldRetile, File file, GenericCallListener listener)
    {
        this.manager = manager;
        this.wasRetiled = wasRetiled;
        this.shouldRetile = shouldRetile;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void success(Object o, Response response)
    {
        // The cast assumes Retrofit delivers a PutTileResourceResponse for this call; any other
        // type throws ClassCastException here.
        onPutTileSuccess((PutTileResourceEndpoint.PutTileResourceResponse) o, response);
    }

    public void onPutTileSuccess(PutTileResourceEndpoint.PutTileResourceResponse response, Response response2)
    {
        //if the retile state changed, refresh the user's retile eligibility first
        if (wasRetiled != shouldRetile)
        {
            // The put response travels with the lookup so the save still happens when the
            // eligibility call returns, whether it succeeds or fails.
            manager.mAccountApi.getRetileEligibility(new RetileEligibilityCallback(this, response));
        }
        else
        {
            handlePutTileResponse(response);
        }
    }

    final void handlePutTileResponse(PutTileResourceEndpoint.PutTileResourceResponse response)
    {
        //save the returned tile
        ArrayList list = new ArrayList<>();
        list.add(response.result);
        // The single result is wrapped in a one-element list because processTileEntries takes a
        // list of entries.
        manager.processTileEntries(list, false, null);

        //delete the temp file
        if(file != null)
        {
            boolean fileDeleted = file.delete();
            // A failed delete is only logged; it does not stop onSuccess from being reported.
            MasterLog.debug(TilesManager.TAG, "fileDeleted=" + fileDeleted);
        }
        listener.onSuccess();
    }

    @Override
    public void failure(RetrofitError error)
    {
        // The temporary file is kept on failure; only the success path deletes it.
        MasterLog.error(TilesManager.TAG, error+"");
        listener.onFailure();
    }
}
