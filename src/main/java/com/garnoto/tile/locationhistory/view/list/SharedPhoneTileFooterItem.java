/*
 * Footer row that fills the last-place-seen holder with a fixed message for a shared phone tile.
 */
package com.garnoto.tile.locationhistory.view.list;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;

public class SharedPhoneTileFooterItem extends BaseFooterType {

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        LastPlaceSeenOnlyViewHolder holder = (LastPlaceSeenOnlyViewHolder) viewHolder;
        holder.textView.setText(R.string.shared_tile_location_history_phone_footer);
    }

    @Override
    public final int getViewType() {
        return 10;
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        // Any two instances are equal content, since the row carries no state.
        return item instanceof SharedPhoneTileFooterItem;
    }

}
