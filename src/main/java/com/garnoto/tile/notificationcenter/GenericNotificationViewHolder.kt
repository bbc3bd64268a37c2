package com.garnoto.tile.notificationcenter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.notifications.NotificationButtonClickListener
import com.bratavia.berbixverify.fragments.SwitchingClickListener
import com.garnoto.tile.databinding.CardNotificationBinding
import com.garnoto.tile.utils.TileUtils
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.Notification
import com.pelsaza.android.data.table.NotificationButton
import com.pelsaza.android.time.TileClock

/**
 * Card of one notification-center entry: the icon, header, title and time on top, the
 * description and up to two buttons below. Subclasses fill the content stub (map, image) in
 * [bind].
 */
open class GenericNotificationViewHolder(
    val binding: CardNotificationBinding,
    val imageBackend: ImageBackend,
    val clock: TileClock,
    listener: NotificationClickListener?
) : NotificationCenterViewHolder(binding.rootView) {

    /** The screen's listener; a tap does nothing without one. */
    var clickListener: NotificationClickListener? = listener

    lateinit var notification: Notification

    fun boundNotification(): Notification = notification

    fun boundItem(): Notification = notification

    override fun bind(item: NotificationItem) {
        notification = item.notification
        bindTop(item)
        bindBottom()
        binding.cardView.setOnClickListener(SwitchingClickListener(this, 17))
        if (notification.content?.data == null) {
            hideMapCard()
        }
        bind()
    }

    /**
     * Fills the content below the header. The generic card has none.
     */
    open fun bind() = Unit

    /**
     * Hides the map content; the generic card has none to hide.
     */
    open fun hideMapCard() = Unit

    private fun setupHeaderTitle(title: String) {
        binding.cardNotificationTop.txtNotificationTitle.apply {
            text = title
            isVisible = title.isNotEmpty()
        }
    }

    private fun bindTop(item: NotificationItem) {
        val top = binding.cardNotificationTop
        top.txtNotificationHeader.text = notification.localizedHeader
        setupHeaderTitle(notification.localizedTitle)
        top.txtNotificationTime.text = TileUtils.formatLastSeen(notification.timestamp, clock)
        top.indicatorUnread.isVisible = !notification.read
        val media = notification.icon?.image ?: item.archetype?.icon
        if (media != null) {
            imageBackend.requestMedia(media)?.into(top.imgNotification, null)
        }
    }

    private fun bindBottom() {
        val bottom = binding.cardNotificationBottom
        bottom.txtNotificationDescription.text = notification.localizedDescription
        bottom.txtNotificationDescription.isVisible = notification.localizedDescription.isNotEmpty()

        val button1 = notification.button1
        val button2 = notification.button2
        // Once a button was picked (state 1 or 2), its post-action text replaces the buttons.
        val picked = when (notification.state) {
            Notification.STATE_BUTTON_1 -> button1
            Notification.STATE_BUTTON_2 -> button2
            else -> null
        }
        val postText = picked?.postAction?.localizedText
        if (postText != null) {
            bottom.llNotificationButtons.isVisible = false
            bottom.btnNotificationPost.isVisible = true
            bottom.btnNotificationPost.text = postText
        } else {
            bottom.btnNotificationPost.isVisible = false
            bottom.llNotificationButtons.isVisible = button1 != null || button2 != null
            bindButton(bottom.btnNotification1, button1, Notification.STATE_BUTTON_1)
            bindButton(bottom.btnNotification2, button2, Notification.STATE_BUTTON_2)
        }
    }

    private fun bindButton(view: TextView, button: NotificationButton?, position: Int) {
        if (button == null) {
            view.isVisible = false
            view.setOnClickListener(null)
            return
        }
        view.isVisible = true
        view.text = button.localizedTitle
        view.setOnClickListener(NotificationButtonClickListener(this, button, position))
    }

    fun onMapCardClicked(view: View) {
        onNotificationClicked()
    }

    /**
     * A tap on the card: SwitchingClickListener kind 17 runs it (a dismissed notification is
     * undismissed, any other runs its own action; then DID_TAP_ON_NOTIFICATION is sent).
     */
    open fun onNotificationClicked() {
        SwitchingClickListener(this, 17).onClick(itemView)
    }
}
