/*
 * Footer row that fills the shared last-place-seen holder with a fixed phone-footer message.
 */
package com.garnoto.tile.locationhistory.view.list;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;

public class NonConnectedPhoneTileFooterItem extends BaseFooterType {

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        LastPlaceSeenOnlyViewHolder holder = (LastPlaceSeenOnlyViewHolder) viewHolder;
        holder.textView.setText(R.string.tile_location_history_phone_footer);
    }

    @Override
    public final int getViewType() {
        return 11;
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        // Any two instances count as equal content, since the row carries no state.
        return item instanceof NonConnectedPhoneTileFooterItem;
    }

}
