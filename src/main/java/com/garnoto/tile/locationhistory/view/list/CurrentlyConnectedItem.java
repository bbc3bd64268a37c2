/*
 * The top row shown while the device is connected. It is built as most recent with a date label,
 * and its timestamp is the clock's time at construction. Its text is a fixed nearby label in a
 * connected-green color instead of the positional gradient. Clicking it clears the cluster
 * selection instead of selecting one.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.pelsaza.android.time.TileClock;

class CurrentlyConnectedItem extends BaseClusterItem {

    public final OnClusterSelectListener selectListener;

    public CurrentlyConnectedItem(TileClock clock, DateFormatter dateFormatter, HistoryAdapterV1 adapter, OnClusterSelectListener selectListener) {
        super(true, adapter, dateFormatter, true, clock.currentTimeMillis());
        this.selectListener = selectListener;
    }

    /**
     * buildClusterItems adds at most one such row, so any two of them match as the same item and,
     * having no fields to compare, as the same content.
     */
    @Override
	public final boolean isSameItem(RvItem item) {
		return item instanceof CurrentlyConnectedItem;
	}

	@Override
	public final void bindViewHolder(ViewHolder viewHolder) {
		ViewHolder holder = (ViewHolder) viewHolder;
		super.bindView(holder);
        holder.txtLocation.setText(R.string.nearby_location);
	}

	@Override
	public final boolean isSameContent(RvItem item) {
        return item instanceof CurrentlyConnectedItem;
	}

    @Override
    public final void updateLocationColor(ViewHolder holder) {
        int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.location_history_connected_green);
        holder.txtLocation.setTextColor(color);
    }

    @Override
    public final void updateIcon(ViewHolder holder) {
        if (mostRecent) holder.ivIcon.setImageResource(R.drawable.location_history_most_recent_connected);
        else super.updateIcon(holder);
    }

	@Override
	public final int getViewType() {
		return 8;
	}

    @Override
    public final void onClick(View v) {
        selectListener.onClusterCleared();
    }

}
