/*
 * Extends the generic notification view holder so that notifications with content inflate a
 * subclass-chosen layout into a stub and show a badge.
 */
package com.garnoto.tile.notificationcenter

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.garnoto.tile.R
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.core.time.DateProvider

abstract class ContentNotificationViewHolder(
        itemView: View,
        picassoDiskBacked: PicassoDiskBacked, dateProvider: DateProvider, listener: NotificationClickListener,
        @param:LayoutRes
        private val contentLayoutResId: Int
) : GenericNotificationViewHolder(itemView, picassoDiskBacked, dateProvider, listener) {

    fun bindContent() {
        (getNotification().content)?.let {
            itemView.findViewById<ViewStub>(R.id.content_stub)?.run {
                layoutResource = contentLayoutResId
            }
            // Inflating replaces the stub, so on a second call the lookup finds nothing and the
            // safe call skips re-inflation.
            itemView.findViewById<ViewStub>(R.id.content_stub)?.inflate()
            itemView.findViewById<TextView>(R.id.txt_badge).run {
                // An empty localized badge hides the badge view, and any other text shows it.
                visibility = if (it.localizedBadge.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            itemView.findViewById<TextView>(R.id.txt_badge).text = it.localizedBadge
        }
    }

}
