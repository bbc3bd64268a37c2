/*
 * Contract that CommunityStatsPresenter uses to drive the stats screen: progress, title, list
 * contents, errors, and a context for density lookup.
 */
package com.garnoto.tile.community.stats;

import android.content.Context;

import com.garnoto.tile.community.stats.api.CommunityStats;
import com.garnoto.tile.presenters.BaseMvpView;

import java.util.List;

public interface CommunityStatsView extends BaseMvpView {
    Context getViewContext();

    void hideProgress();

    void setTitle(String title);

    void showInternetError();

    void showProgress();

    void showStats(List<CommunityStats> stats);
}
