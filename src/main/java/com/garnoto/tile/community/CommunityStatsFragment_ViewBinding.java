/*
 * Binds the fragment's stats RecyclerView and progress bar from its inflated view, and unbind
 * nulls them again.
 */
package com.garnoto.tile.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CommunityStatsFragment_ViewBinding implements Unbinder {
    private CommunityStatsFragment target;

    public CommunityStatsFragment_ViewBinding(CommunityStatsFragment target, View source) {
        this.target = target;
        // Fails at once if either id is missing from the layout, naming the field in the error.
        target.rvCommunityStats = Utils.findRequiredViewAsType(source, R.id.rvCommunityStats, "field 'rvCommunityStats'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CommunityStatsFragment target = this.target;
        // unbind may run only once, and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvCommunityStats = null;
        target.progressBar = null;
    }
}
