/*
 * Base RecyclerView holder for notification-center cards, whose bind does nothing unless a
 * subclass overrides it.
 */
package com.garnoto.tile.notificationcenter

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

abstract class NotificationCenterViewHolder(itemView: CardView) : RecyclerView.ViewHolder(itemView) {

    open fun bind(item: NotificationItem) = Unit
}
