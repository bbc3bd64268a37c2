/*
 * Footer row that fills the last-place-seen holder with a fixed message for a shared tile.
 */
package com.garnoto.tile.locationhistory.view.list;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;

public class SharedTileFooterItem extends BaseFooterType {

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        LastPlaceSeenOnlyViewHolder holder = (LastPlaceSeenOnlyViewHolder) viewHolder;
        holder.textView.setText(R.string.shared_tile_location_history_footer);
    }

    @Override
    public final int getViewType() {
        return 7;
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        // Matches any other instance, as the row has nothing to compare.
        return item instanceof SharedTileFooterItem;
    }

}
