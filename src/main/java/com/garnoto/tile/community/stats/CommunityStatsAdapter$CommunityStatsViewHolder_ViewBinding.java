/*
 * ButterKnife binding for one row holder of the stats list. It looks up the number text, message
 * text and icon image by id in the row view and assigns them to the holder. unbind sets them back
 * to null.
 */
package com.garnoto.tile.community.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CommunityStatsAdapter$CommunityStatsViewHolder_ViewBinding implements Unbinder {
    public CommunityStatsAdapter.CommunityStatsViewHolder target;

    public CommunityStatsAdapter$CommunityStatsViewHolder_ViewBinding(CommunityStatsAdapter.CommunityStatsViewHolder communityStatsViewHolder, View view) {
        this.target = communityStatsViewHolder;
        // Each lookup throws if the row layout lacks the id or the view has a different type. The
        // holder's bind method then relies on all three fields being set.
        communityStatsViewHolder.numberTextView = Utils.findRequiredViewAsType(view, R.id.number, "field 'numberTextView'", TextView.class);
        communityStatsViewHolder.messageTextView = Utils.findRequiredViewAsType(view, R.id.message, "field 'messageTextView'", TextView.class);
        communityStatsViewHolder.statsIconImageView = Utils.findRequiredViewAsType(view, R.id.stats_icon, "field 'statsIconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommunityStatsAdapter.CommunityStatsViewHolder communityStatsViewHolder = this.target;
        if (communityStatsViewHolder != null) {
            // Clearing the target makes any later unbind throw "Bindings already cleared".
            this.target = null;
            communityStatsViewHolder.numberTextView = null;
            communityStatsViewHolder.messageTextView = null;
            communityStatsViewHolder.statsIconImageView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
