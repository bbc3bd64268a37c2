/*
 * Footer row that uses the last-place-seen holder but hides its text view instead of setting any
 * text.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.views.recyclerview.RvItem;

public class NonLocationHistoryEligibleFooterItem extends BaseFooterType {

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        LastPlaceSeenOnlyViewHolder holder = (LastPlaceSeenOnlyViewHolder) viewHolder;
        holder.textView.setVisibility(View.GONE);
    }

    @Override
    public final int getViewType() {
        return 12;
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        // Matches any other instance, because the row holds no state to compare.
        return item instanceof NonLocationHistoryEligibleFooterItem;
    }
}
