package com.garnoto.tile.views.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface for item to be added to RecyclerView.
 */
public interface RvItem<T extends RecyclerView.ViewHolder> {
    /**
     * Value returned as the adapter's view type for this item's position.
     */
    int getViewType();

    void bindViewHolder(T holder);

    /**
     * Tells DiffUtil whether both entries stand for the same item, even if their shown data
     * differs.
     */
    boolean isSameItem(RvItem rvItem);

    /**
     * Only asked after isSameItem is true; tells DiffUtil whether the shown data is unchanged.
     */
    boolean isSameContent(RvItem rvItem);
}
