/*
 * Tells DiffUtil how to match notification items between list updates: by notification id for
 * identity, and by notification equality alone for contents, so a change only in archetype causes
 * no rebind.
 */
package com.garnoto.tile.notificationcenter

import androidx.recyclerview.widget.DiffUtil

class NotificationItemCallback : DiffUtil.ItemCallback<NotificationItem>() {
    override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) =
        oldItem.notification.id == newItem.notification.id

    override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) =
        oldItem.notification == newItem.notification
}
