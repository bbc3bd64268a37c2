/*
 * Lets RecyclerView's DiffUtil compare two notification lists, judging identity by UUID and
 * content by the notification's equals. Both lists are held by reference and read only through the
 * four overrides.
 */
package com.garnoto.tile.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import com.garnoto.tile.notificationcenter.tables.Notification;

import java.util.List;

public class NotificationDiffCallback extends DiffUtil.Callback {

    private final List<Notification> oldList;
    private final List<Notification> newList;

    public NotificationDiffCallback(List<Notification> oldList, List<Notification> newList) {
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
        // Two entries count as the same item when their UUIDs match. The old entry's getUuid()
        // must be non-null, since equals is called on it.
        return oldList.get(oldItemPosition).getUuid().equals(newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Full equality decides whether a matched row needs rebinding. If Notification has no
        // equals of its own, this falls back to reference comparison.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

}
