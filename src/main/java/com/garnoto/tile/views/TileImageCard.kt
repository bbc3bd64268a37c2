/*
 * Shows a media image inside a notification card, and caps the card's width with a dimension
 * resource. The card's content stub is inflated with the image layout while the card is being
 * built.
 */
package com.garnoto.tile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.databinding.CardImageBinding
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.MediaResource
import javax.inject.Inject
import kotlin.math.min

class TileImageCard(
    context: Context,
    attrs: AttributeSet?
): NotificationContentCard(context, attrs, 0) {

    @Inject
    lateinit var imageBackend: ImageBackend

    private val maxImageSize = this.resources.getDimensionPixelSize(R.dimen.responsive_max_size_image_view_notification)
    lateinit var imageBinding: CardImageBinding

    init {
        // Injection runs first so imageBackend is ready. ViewStub.inflate calls the inflate
        // listener before it returns, so imageBinding is set by the end of init.
        TileApplication.appComponent().injectTileImageCard(this)
        binding.contentStub.layoutResource = R.layout.card_image
        binding.contentStub.setOnInflateListener(::onViewStubInflated)
        binding.contentStub.inflate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.EXACTLY
        // The width is forced EXACTLY to the smaller of the cap and the offered size, so a 600 px
        // cap against 1080 px gives 600; the height spec passes through unchanged.
        val widthSize = min(maxImageSize, MeasureSpec.getSize(widthMeasureSpec))
        val newWidthSpec: Int = MeasureSpec.makeMeasureSpec(widthSize, widthMode)

        super.onMeasure(newWidthSpec, heightMeasureSpec)
    }

    fun setup(mediaResource: MediaResource) {
        // When requestMedia returns null, nothing is loaded and the image view keeps its current
        // content.
        imageBackend.requestMedia(mediaResource)?.into(imageBinding.imageView, null)
    }

    private fun onViewStubInflated(viewStub: ViewStub, view: View) {
        imageBinding = with(viewStub) { CardImageBinding.bind(view) }
    }
}
