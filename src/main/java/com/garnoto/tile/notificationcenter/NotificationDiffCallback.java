/*
 * Compares an old and a new list of OrmLiteNotification for DiffUtil, deciding row identity by
 * uuid and row content by equals, so a RecyclerView adapter can update only changed rows.
 */
package com.garnoto.tile.notificationcenter;

import androidx.recyclerview.widget.DiffUtil;

import com.garnoto.tile.notificationcenter.tables.OrmLiteNotification;

import java.util.List;

public class NotificationDiffCallback extends DiffUtil.Callback {

    public final List<OrmLiteNotification> oldList;
    public final List<OrmLiteNotification> newList;

    public NotificationDiffCallback(List<OrmLiteNotification> oldNotifications,
                                    List<OrmLiteNotification> newNotifications){
        super();

        this.oldList = oldNotifications;
        this.newList = newNotifications;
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
        // Equal uuids mark the same row even if other fields changed; DiffUtil then consults
        // areContentsTheSame to decide whether that row needs a rebind.
        return oldList.get(oldItemPosition).getUuid().equals(newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
