/*
 * Loads community insights for the attached view. It shows progress, requests insights for the
 * view's density bucket, then hides progress and shows either the returned title and stats or an
 * internet error.
 */
package com.garnoto.tile.community.stats;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.community.stats.api.CommunityInsightsResponse;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.utils.DensityUtils;

public class CommunityStatsPresenter extends BaseMvpPresenter<CommunityStatsView> {

    public ApiHelper apiHelper;

    public CommunityStatsPresenter(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    public void loadCommunityStats() {
        // Needs an attached view, because this.view is read immediately and again inside the
        // callbacks.
        this.view.showProgress();
        String densityBucket = DensityUtils.getDensityBucket(this.view.getViewContext());
        this.apiHelper.getCommunityInsights(densityBucket, new TileCallback<CommunityInsightsResponse>() {

            @Override
            public void onError(String str) {
                // onError and onFailure are handled the same way: hide progress, then show the
                // internet error.
                view.hideProgress();
                view.showInternetError();
            }

            @Override
            public void onSuccess(int i, CommunityInsightsResponse communityInsightsResponse) {
                view.hideProgress();
                // The title is set before the stats, both taken from the result object of the
                // response.
                view.setTitle(communityInsightsResponse.result.getTitle());
                view.showStats(communityInsightsResponse.result.getInsights());
            }

            @Override
            public void onFailure(int i, String str) {
                view.hideProgress();
                view.showInternetError();
            }
        });
    }
}
