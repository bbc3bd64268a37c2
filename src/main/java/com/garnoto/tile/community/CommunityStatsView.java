/*
 * Defines the callbacks the presenter uses to drive the stats screen: progress, title, stats list,
 * error and a context for density lookup.
 */
package com.garnoto.tile.community;

import android.content.Context;

import com.garnoto.tile.community.api.CommunityStats;
import com.garnoto.tile.presenters.BaseMvpView;

import java.util.List;

interface CommunityStatsView extends BaseMvpView {
    Context getViewContext();

    void hideProgress();

    void showError();

    void showProgress();

    void showStats(List<CommunityStats> stats);

    void showTitle(String title);
}
