package com.garnoto.tile.views.recyclerview;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.locationhistory.view.list.ClusterItem;

import adapters.CallbackAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link RvItemAdapter} is an adapter for the RecyclerView that uses {@link RvItem}.
 * <p>
 * The adapter stores {@link RvItem}s as property and replaces them on the given {@link Handler}.
 */
public abstract class RvItemAdapter extends RecyclerView.Adapter {
    /*
     * Single source of truth for all items.
     */
    public final List<RvItem> items = Collections.synchronizedList(new ArrayList<>());

    public final Handler handler;

    /**
     * The handler should run on the thread RecyclerView reads the adapter from, because items is
     * only replaced there.
     */
    public RvItemAdapter(Handler handler) {
        this.handler = handler;
    }

    /**
     * Calculate the difference between {@link #items} and the new items, then replace
     * {@link #items} on {@link #handler} and notify RecyclerView.
     *
     * @param newItems new items to replace {@link #items}
     */
    public final synchronized void submitList(ArrayList newItems) {
        // Copy a snapshot first, so the diff sees a stable old list even if a posted replacement
        // runs during it.
        ArrayList<RvItem> oldItems = new ArrayList<>();
        oldItems.addAll(items);
        DiffUtil.calculateDiff(new RvItemDiffUtilCallback(oldItems, newItems));
        // Clearing, refilling and notifying in one posted task means RecyclerView never sees a
        // half-replaced list between those steps.
        handler.post(() -> {
            // Replace items
            items.clear();
            items.addAll(newItems);

            notifyDataSetChanged();
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates must be an RvViewHolder, or this cast throws
        // ClassCastException.
        items.get(position).bindViewHolder((RvViewHolder) holder);
    }

    /**
     * When a ViewHolder is recycled, the pending request of its {@link ClusterItem} for the
     * {@link GeoTarget} is cancelled.
     */
    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Null means the holder has no pending request to cancel. Otherwise item must be a
        // ClusterItem and target a GeoTarget, or the casts throw.
        CallbackAdapter clusterGeo = ((RvViewHolder) holder).clusterGeo;
        if (clusterGeo != null) {
            ClusterItem clusterItem = (ClusterItem) clusterGeo.getTarget();
            GeoTarget geoTarget = (GeoTarget) clusterGeo.getPayload();
            clusterItem.geocoder.cancelRequest(geoTarget);
        }
    }
}
