/*
 * Looks up the number, message and icon views of one stats row from its root view and stores them
 * in the view holder. unbind detaches the holder and clears those fields.
 */
package com.garnoto.tile.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CommunityStatsAdapter$CommunityStatsViewHolder_ViewBinding implements Unbinder {
    private CommunityStatsAdapter.CommunityStatsViewHolder target;

    public CommunityStatsAdapter$CommunityStatsViewHolder_ViewBinding(CommunityStatsAdapter.CommunityStatsViewHolder target, View source) {
        this.target = target;
        // A row layout missing any of the three ids fails here, so bind never runs with an unset
        // view.
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.numberTextView, "field 'numberTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
        target.statsIconImageView = Utils.findRequiredViewAsType(source, R.id.statsIconImageView, "field 'statsIconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommunityStatsAdapter.CommunityStatsViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its reference before clearing the fields, so the holder can be
        // collected even if the caller keeps the binding.
        this.target = null;
        target.numberTextView = null;
        target.messageTextView = null;
        target.statsIconImageView = null;
    }
}
