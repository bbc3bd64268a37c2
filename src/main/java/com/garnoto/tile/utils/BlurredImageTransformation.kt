/*
 * A Picasso transformation that shrinks a bitmap by repeated halving, blurs it with the
 * RenderScript Toolkit, returns the blurred copy and recycles the inputs it no longer needs.
 */
package com.garnoto.tile.utils

import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit
import com.squareup.picasso.Transformation

internal class BlurredImageTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val maxSize = 250f
        var width = source.width
        var height = source.height
        // The longer side decides how often both sides are halved, until it is at most 250; e.g.
        // 1920×1080 halves three times to 240×135. Square images take the height branch, with the
        // same result.
        if (source.width > source.height) {
            while (width > maxSize) {
                width /= 2
                height /= 2
            }
        } else {
            while (height > maxSize) {
                width /= 2
                height /= 2
            }
        }
        // Both sides are rounded down to a multiple of 4, so 240×135 becomes 240×132.
        val normalWidth = width - width % 4
        val normalHeight = height - height % 4

        val scaled = Bitmap.createScaledBitmap(
                source,
                normalWidth,
                normalHeight,
                false
        )
        val blurred = Toolkit.blur(scaled, 10)
        // createScaledBitmap can hand back source itself when the size is unchanged, so a bitmap
        // is recycled only when it is not the one being returned.
        if (scaled != source && scaled != blurred) {
            scaled.recycle()
        }

        if (blurred != source) {
            source.recycle()
        }

        return blurred
    }

    /**
     * Picasso uses this constant key to keep cached blurred results apart from untransformed ones.
     */
    override fun key(): String {
        return BLURRED_IMAGE_TRANSFORMATION_KEY
    }

    companion object {
        const val BLURRED_IMAGE_TRANSFORMATION_KEY = "BlurredImageTransformation"
    }
}
