/*
 * ButterKnife binding that finds the stats RecyclerView and progress bar in the fragment's
 * inflated view and assigns them. unbind clears both fields and throws if called twice.
 */
package com.garnoto.tile.community.stats;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CommunityStatsFragment_ViewBinding implements Unbinder {
    public CommunityStatsFragment target;

    public CommunityStatsFragment_ViewBinding(CommunityStatsFragment communityStatsFragment, View view) {
        this.target = communityStatsFragment;
        // Throws if rv_community_stats is missing or is not a RecyclerView, before
        // setupRecyclerView could use it.
        communityStatsFragment.rvCommunityStats = Utils.findRequiredViewAsType(view, R.id.rv_community_stats, "field 'rvCommunityStats'", RecyclerView.class);
        communityStatsFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CommunityStatsFragment communityStatsFragment = this.target;
        if (communityStatsFragment != null) {
            // Dropping the target makes a repeated unbind fail with "Bindings already cleared".
            this.target = null;
            communityStatsFragment.rvCommunityStats = null;
            communityStatsFragment.progressBar = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
