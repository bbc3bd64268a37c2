/*
 * Sets a card's view binding once its ViewStub has inflated. Kind 0 treats the card as a
 * TileImageCard and the inflated view as an ImageView. Any other kind treats them as a TileMapCard
 * and a TileMapScreenshotImageView. Each binding receives the same view twice, once as root and
 * once as content.
 */
package app.text

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import com.garnoto.tile.databinding.CardImageBinding
import com.garnoto.tile.databinding.CardMapBinding
import com.garnoto.tile.smartviews.TileMapScreenshotImageView
import com.garnoto.tile.views.NotificationContentCard
import com.garnoto.tile.views.TileImageCard
import com.garnoto.tile.views.TileMapCard

class CardInflateListener(val card: NotificationContentCard, val kind: Int) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, view: View?) {
        when (this.kind) {
            0 -> {
                val imageCard = this.card as TileImageCard
                // A null inflated view throws with the message rootView before any cast is tried;
                // the map branch below does the same.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val imageView = view as ImageView
                imageCard.imageBinding = CardImageBinding(imageView, imageView)
            }
            else -> {
                val mapCard = this.card as TileMapCard
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val mapView = view as TileMapScreenshotImageView
                mapCard.mapBinding = CardMapBinding(mapView, mapView)
            }
        }
    }
}
