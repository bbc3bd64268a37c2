/*
 * Renders a notification that carries location data as a map card inside the generic notification
 * card. bind inflates the map layout into the card's view stub, shows the badge text when there is
 * one, and sets the rounded map frame to the notification's coordinates, a computed zoom level and
 * its title. hideMapCard also inflates the stub before hiding the frame, so it works even when
 * bind has not run yet.
 */
package com.garnoto.tile.notificationcenter

import androidx.core.view.isVisible
import com.garnoto.tile.R
import com.garnoto.tile.databinding.CardNotificationBinding
import com.garnoto.tile.databinding.CardNotificationMapBinding
import com.garnoto.tile.utils.MapUtils
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.time.TileClock

class MapNotificationViewHolder(
    binding: CardNotificationBinding,
    imageBackend: ImageBackend,
    clock: TileClock,
    listener: NotificationClickListener?
) : GenericNotificationViewHolder(binding, imageBackend, clock, listener) {

    /**
     * Only inflateMapCard assigns this, so reading it before the stub has been inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentBinding: CardNotificationMapBinding

    companion object {
        const val DEFAULT_ROUNDED_FRAME_ID_UNUSED = 0
    }

    override fun bind() {
        // Without content or data the method returns before inflating, so the card is left
        // unchanged.
        val content = notification.content ?: return
        val data = content.data ?: return

        inflateMapCard()

        contentBinding.root.apply {
            // An empty localized badge hides the badge view, and any other value shows it.
            txtBadge.isVisible = (content.localizedBadge.length > 0)
            txtBadge.text = content.localizedBadge
        }

        contentBinding.roundedMapFrame.apply {
            isVisible = true
            setOnClickListener(::onMapCardClicked)

            // The zoom depends only on the latitude and the reported accuracy, because every other
            // argument is fixed for all map cards.
            val zoom = MapUtils.calculateZoomLevel(data.latitude, data.accuracy, 640, 0.45833334f, 4.0f)

            val latitude = data.latitude
            val longitude = data.longitude

            setup(latitude, longitude, zoom)

            setupTitle(content.localizedTitle)
        }
    }

    fun inflateMapCard() {
        binding.contentStub.setLayoutResource(R.layout.card_notification_map)
        // The stub only has a parent until it has been inflated once
        if (binding.contentStub.parent != null) {
            // A second inflate would throw, so later calls keep the binding created here.
            val view = binding.contentStub.inflate()
            contentBinding = CardNotificationMapBinding.bind(view)
        }
    }

    /**
     * The stub is inflated first so that contentBinding is set before the frame is hidden.
     */
    override fun hideMapCard() {
        super.hideMapCard()
        inflateMapCard()
        contentBinding.roundedMapFrame.isVisible = false
    }
}
