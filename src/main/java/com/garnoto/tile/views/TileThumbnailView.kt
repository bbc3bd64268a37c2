/*
 * Compound view that inflates a thumbnail layout, adds it as a child, and exposes an endlessly
 * looping rotation animator for the broken-ring image plus a ringing-animation helper. Thumbnails
 * come either from a drawable resource or from an image requester sized to the row image
 * dimension.
 */
package com.garnoto.tile.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ViewTileThumbnailBinding
import com.garnoto.tile.utils.RingingTileAnimationHelper
import com.garnoto.tile.utils.imageloader.ImageRequester

class TileThumbnailView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: ViewTileThumbnailBinding = ViewTileThumbnailBinding.bind(
        LayoutInflater.from(context)
        .inflate(R.layout.view_tile_thumbnail, this, false))

    init {
        addView(binding.root)
    }

    /**
     * Initialized in declaration order after binding, which getRingAnimator reads to find the ring
     * view.
     */
    @JvmField
    val ringAnimator: ObjectAnimator = getRingAnimator()

    val ringingAnimationHelper = RingingTileAnimationHelper(this)

    private fun getRingAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.ringBroken, "rotation", 0.0f, 360.0f).apply {
            // One full turn every 8 seconds at constant speed, restarting from 0 until cancelled.
            duration = 8000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
    }

    fun setThumbnail(@DrawableRes resId: Int) {
        binding.imgThumb.setImageResource(resId)
    }

    /**
     * A null requester leaves the current image unchanged.
     */
    fun setThumbnail(imageRequester: ImageRequester?) {
        imageRequester?.run {
            setSize(R.dimen.tile_row_image_dimension, R.dimen.tile_row_image_dimension)
            into(binding.imgThumb, null)
        }
    }
}
