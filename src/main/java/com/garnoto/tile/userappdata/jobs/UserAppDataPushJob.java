/*
 * Reads the local UserAppDataRoot, serializes its data to JSON with the root's Gson and PUTs it
 * through UserAppDataApi. Any 2xx status counts as done, and any other status asks the job manager
 * to retry.
 */
package com.garnoto.tile.userappdata.jobs;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobParams;
import com.garnoto.tile.jobmanager.TileJobResult;
import com.garnoto.tile.network.TileResponse;
import com.garnoto.tile.userappdata.UserAppDataManager;
import com.garnoto.tile.userappdata.api.UserAppDataApi;
import com.garnoto.tile.userappdata.data.UserAppDataRoot;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import retrofit2.Response;

/**
 * Scheduled by UserAppDataManager.pushUserAppData: sends the local user app data to the server.
 */
public class UserAppDataPushJob implements TileJob {

    public UserAppDataApi userAppDataApi;
    public UserAppDataManager userAppDataManager;
    public AuthenticationDelegate authenticationManager;
    public UserAppDataManager appDataManager;

    public UserAppDataPushJob() {
        // Injection happens in the constructor, before run is called.
        TileApplication.appComponent().injectUserAppDataPushJob(this);
    }

    @Override
    public TileJobResult run(TileJobParams params) {
        // Without a signed-in user there is no account to push to, so the job ends as a success
        // and is not retried.
        if (!authenticationManager.hasUserUuid()) {
            return TileJobResult.RESULT_SUCCESS;
        }
        // The data is first turned into a JSON object and then into a string with the root's own
        // Gson, so the upload uses that Gson's settings.
        UserAppDataRoot root = userAppDataManager.getUserAppDataRoot();
        Response<TileResponse> response =
                userAppDataApi.putUserAppData(root.gson.toJson(UserAppDataRoot.toJsonObject(root.data)));
        // Only the status code decides the outcome. The response body is not read.
        if (response.isSuccessful()) {
            return TileJobResult.RESULT_SUCCESS;
        }
        return TileJobResult.RESULT_FAIL_RETRY;
    }
}
