/*
 * Answers DiffUtil's questions about two snapshots of RvItem lists. Sizes come from the lists,
 * identity from the old item's isSameItem and content from its isSameContent, each given the new
 * item at the matching position.
 */
package com.garnoto.tile.views.recyclerview;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

class RvItemDiffUtilCallback extends DiffUtil.Callback {
    public final List<RvItem> oldList;
    public final List<RvItem> newList;

    /**
     * Keeps the given lists by reference; RvItemAdapter.submitList passes a fresh copy of its
     * items as the old list.
     */
    public RvItemDiffUtilCallback(ArrayList oldList, ArrayList newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        RvItem oldItem = oldList.get(oldItemPosition);
        // A null old item counts as a different item.
        return oldItem != null && oldItem.isSameItem(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        RvItem oldItem = oldList.get(oldItemPosition);
        return oldItem != null && oldItem.isSameContent(newList.get(newItemPosition));
    }
}
