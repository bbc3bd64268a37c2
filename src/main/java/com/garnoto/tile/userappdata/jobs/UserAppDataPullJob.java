/*
 * Runs once a user is signed in. It asks UserAppDataApi for data past the given revision and
 * passes a non-empty successful body to UserAppDataManager.handleResponse. The job result tells
 * the job manager whether to run the job again.
 */
package com.garnoto.tile.userappdata.jobs;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobParams;
import com.garnoto.tile.jobmanager.TileJobResult;
import com.garnoto.tile.userappdata.UserAppDataManager;
import com.garnoto.tile.userappdata.api.UserAppDataApi;
import com.garnoto.tile.userappdata.api.UserAppDataResponse;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import retrofit2.Response;

/**
 * Background retry of UserAppDataManager.pullUserAppData: fetches the user app data newer than the
 * revision in EXTRA_LAST_SEEN_REVISION and hands it to the manager.
 */
public class UserAppDataPullJob implements TileJob {

    public UserAppDataApi userAppDataApi;
    public UserAppDataManager userAppDataManager;
    public AuthenticationDelegate authenticationManager;

    public UserAppDataPullJob() {
        // Fields are filled from the application component during construction, so run can use
        // them right away.
        TileApplication.appComponent().injectUserAppDataPullJob(this);
    }

    @Override
    public TileJobResult run(TileJobParams params) {
        // With no signed-in user there is nothing to fetch, and success keeps the job from being
        // retried.
        if (!authenticationManager.hasUserUuid()) {
            return TileJobResult.RESULT_SUCCESS;
        }
        int revision = params.getExtras().getInt("EXTRA_LAST_SEEN_REVISION");
        // The API returns a Response directly, so the request blocks the job's thread.
        Response<UserAppDataResponse> response = userAppDataApi.getUserAppData(revision);
        if (response.isSuccessful() && response.body() != null) {
            userAppDataManager.handleResponse(response.body());
            return TileJobResult.RESULT_SUCCESS;
        }
        // HTTP 304 Not Modified: nothing newer on the server.
        if (response.code() == 304) {
            return TileJobResult.RESULT_SUCCESS;
        }
        return TileJobResult.RESULT_FAIL_RETRY;
    }
}
