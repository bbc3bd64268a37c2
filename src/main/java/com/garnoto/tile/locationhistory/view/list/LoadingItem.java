/*
 * Placeholder row in the history list that shows loading states in its date and location fields
 * while data is pending. It reuses the cluster row's view holder, and its icon marks position 0
 * differently from every other position.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;

public class LoadingItem implements RvItem, View.OnClickListener {

    public final int position;

    public LoadingItem(int listPosition) {
        this.position = listPosition;
    }

    @Override
    public final boolean isSameItem(RvItem item) {
        // Identity and content use the same test: two placeholders match when they hold the same
        // position.
        return isSameContent(item);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        BaseClusterItem.ViewHolder holder = (BaseClusterItem.ViewHolder) viewHolder;
        holder.txtDate.showLoading();
        if (position == 0) {
            holder.ivIcon.setImageResource(R.drawable.location_history_most_recent);
        } else {
            holder.ivIcon.setImageResource(R.drawable.location_history_dot);
        }
        holder.txtLocation.showLoading();
    }

    @Override
    public final int getViewType() {
        return 5;
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        return item instanceof LoadingItem && ((LoadingItem) item).position == position;
    }

    @Override
    public final void onClick(View view) {

    }
}
