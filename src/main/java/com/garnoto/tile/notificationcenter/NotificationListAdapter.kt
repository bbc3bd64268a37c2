/*
 * Feeds NotificationItem lists into a RecyclerView and picks one of three holder kinds from the
 * notification content's category. getItemViewType maps each item to a type number.
 * onCreateViewHolder builds the matching holder with the shared image backend, the clock and the
 * current click listener. onBindViewHolder hands the item to that holder's bind, and diffing
 * between submitted lists uses NotificationItemCallback.
 */
package com.garnoto.tile.notificationcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.databinding.CardNotificationBinding
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.time.TileClock

class NotificationListAdapter(
    private val imageBackend: ImageBackend,
    private val tileClock: TileClock
) : ListAdapter<NotificationItem, RecyclerView.ViewHolder>(NotificationItemCallback()) {

    /**
     * Read only when a holder is created, so set it before the list first shows; holders already
     * built keep the earlier value, which may be null.
     */
    var clickListener: NotificationClickListener? = null

    // View types: 0 = map, 1 = image, 2 = generic
    override fun getItemViewType(position: Int): Int {
        val notificationContent = getItem(position).notification.content
        // Null content, or any category other than exactly "map" or "image", falls to 2, the
        // generic type.
        return when (notificationContent?.category) {
            "map" -> 0
            "image" -> 1
            else -> 2
        }
    }

    /**
     * The cast throws ClassCastException if a holder is not a NotificationCenterViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationCenterViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MapNotificationViewHolder(
                CardNotificationBinding.inflate(LayoutInflater.from(parent.context), parent),
                imageBackend,
                tileClock,
                clickListener
            )
            1 -> ImageNotificationViewHolder(
                CardNotificationBinding.inflate(LayoutInflater.from(parent.context), parent),
                imageBackend,
                tileClock,
                clickListener
            )
            else -> createGenericViewHolder(parent)
        }
    }

    private fun createGenericViewHolder(parent: ViewGroup) = GenericNotificationViewHolder(
        CardNotificationBinding.inflate(LayoutInflater.from(parent.context), parent),
        imageBackend,
        tileClock,
        clickListener
    )
}
