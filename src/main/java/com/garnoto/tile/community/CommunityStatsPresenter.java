/*
 * Loads the signed-in user's community insights from the API and pushes the result into the
 * attached view. It builds the request URL from the base URL and user id, gets signed header
 * fields for that URL and the current time, and passes the screen density along. On success it
 * hides the progress bar and shows the title and the insight list. On failure it hides the
 * progress bar and shows an error.
 */
package com.garnoto.tile.community;

import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.community.api.CommunityInsightsResponse;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.utils.DensityUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommunityStatsPresenter extends BaseMvpPresenter<CommunityStatsView> {
    private ApiService apiService;
    private AuthenticationDelegate authenticationDelegate;
    private NetworkDelegate networkDelegate;

    CommunityStatsPresenter(ApiService apiService, AuthenticationDelegate authenticationDelegate, NetworkDelegate networkDelegate) {
        this.apiService = apiService;
        this.authenticationDelegate = authenticationDelegate;
        this.networkDelegate = networkDelegate;
    }

    void loadInsights() {
        // Uses the attached view right away, so attachView must have been called first.
        this.view.showProgress();
        String userId = this.authenticationDelegate.getUserId();
        // For example, base URL "B" and user id "42" give "B/users/42/insights". The same string
        // is signed below, so it must match the request.
        String clientUrl = String.format("%s/users/%s/insights", new Object[]{this.networkDelegate.getBaseUrl(), userId});
        // The header fields depend on the current time in milliseconds, the client URL and the
        // refresh token.
        NetworkDelegate.RequiredHeaderFields headerFields = this.networkDelegate.getRequiredHeaderFields(System.currentTimeMillis(), clientUrl, this.authenticationDelegate.getRefreshToken());
        // Density is read from the view's context so that the server can choose suitable asset
        // sizes. The callback receives either success or failure.
        this.apiService.getCommunityInsights(headerFields.userAgent, headerFields.timestamp, headerFields.authToken, userId, DensityUtils.getDensity(this.view.getViewContext()), new Callback<CommunityInsightsResponse>() {
            @Override
            public void success(CommunityInsightsResponse insightsResponse, Response response) {
                onInsightsLoaded(insightsResponse, response);
            }

            // Hides progress first, then shows the title and stats from the response's result. A
            // null result here would throw before showStats runs.
            public void onInsightsLoaded(CommunityInsightsResponse insightsResponse, Response response) {
                ((CommunityStatsView) CommunityStatsPresenter.this.view).hideProgress();
                ((CommunityStatsView) CommunityStatsPresenter.this.view).showTitle(insightsResponse.result.getTitle());
                ((CommunityStatsView) CommunityStatsPresenter.this.view).showStats(insightsResponse.result.getInsights());
            }

            // Every RetrofitError takes this path, with no retry and no difference between error
            // kinds.
            @Override
            public void failure(RetrofitError error) {
                ((CommunityStatsView) CommunityStatsPresenter.this.view).hideProgress();
                ((CommunityStatsView) CommunityStatsPresenter.this.view).showError();
            }
        });
    }
}
