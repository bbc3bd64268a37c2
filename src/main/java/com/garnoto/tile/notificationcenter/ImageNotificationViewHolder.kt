package com.garnoto.tile.notificationcenter

import androidx.core.view.isVisible
import com.garnoto.tile.R
import com.garnoto.tile.databinding.CardNotificationBinding
import com.garnoto.tile.databinding.CardNotificationImageBinding
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.time.TileClock

/**
 * Notification card whose content is an image.
 */
class ImageNotificationViewHolder(
    binding: CardNotificationBinding,
    imageBackend: ImageBackend,
    clock: TileClock,
    listener: NotificationClickListener?
) : GenericNotificationViewHolder(binding, imageBackend, clock, listener) {

    lateinit var contentBinding: CardNotificationImageBinding

    /**
     * Without content or media, binding stops here and the card shows no image.
     */
    override fun bind() {
        val content = notification.content ?: return hideImage()
        val media = content.data?.media ?: return hideImage()
        inflateImageCard()
        contentBinding.firstImage.apply {
            isVisible = true
            setOnClickListener { onNotificationClicked() }
            setup(media)
        }
    }

    private fun hideImage() {
        if (::contentBinding.isInitialized) contentBinding.firstImage.isVisible = false
    }

    /**
     * Inflates the stub on the first call only; later calls keep the existing contentBinding.
     */
    fun inflateImageCard() {
        binding.contentStub.setLayoutResource(R.layout.card_notification_image)
        // The stub only has a parent until it has been inflated once
        if (binding.contentStub.parent != null) {
            val view = binding.contentStub.inflate()
            contentBinding = CardNotificationImageBinding.bind(view)
        }
    }
}
