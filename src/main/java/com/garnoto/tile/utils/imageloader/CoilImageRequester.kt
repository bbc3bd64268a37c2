/*
 * Wraps a Coil ImageRequest.Builder so callers can chain placeholder and size options and then
 * send the request either to an ImageView or to a callback Target. The builder is shared mutable
 * state. Option calls change it, and into or intoTarget attach a listener, build the request and
 * enqueue it, so options must be set before either of those calls. Coil's callbacks and data
 * sources are mapped onto ImageRequester's own listener, target and DataSource types.
 */
package com.garnoto.tile.utils.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.Coil
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.decode.DataSource as CoilDataSource

/**
 * Requests the image load functions on [ImageRequester] to [Coil].
 */
class CoilImageRequester constructor(
    private val context: Context,
    private val requestBuilder: ImageRequest.Builder
) : ImageRequester {

    /**
     * Only into reads this flag, and it changes the view's scale type, not the request.
     */
    var centerCrop: Boolean = false

    override fun placeholder(resId: Int): CoilImageRequester {
        requestBuilder.placeholder(resId)
        return this
    }

    override fun setSize(width: Int, height: Int): CoilImageRequester {
        // Width and height are dimension resource ids, not pixels. For example, 48dp at density
        // 2.0 becomes 96. If resources is null, 0 is used.
        val widthPixels = context.resources?.getDimensionPixelOffset(width) ?: 0
        val heightPixels = context.resources?.getDimensionPixelOffset(height) ?: 0
        requestBuilder.size(widthPixels, heightPixels)
        return this
    }

    override fun into(imageView: ImageView, listener: ImageRequester.ImageLoadListener?) {
        // When the flag is false, the view keeps its current scale type.
        if (centerCrop) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // With a null listener, no callback is attached and the outcome of the load is not
        // reported.
        if (listener != null) {
            requestBuilder.listener(
                onSuccess = { _, _ ->
                    listener.onSuccess()
                },
                onError = { _, _ ->
                    listener.onError()
                },
                onCancel = {},
                onStart = {}
            )
        }
        // With the view as target, Coil sets the placeholder, result or error drawable on the view
        // itself.
        requestBuilder.target(imageView)
        val request = requestBuilder.build()
        imageView.context.imageLoader.enqueue(request)
    }

    /**
     * Enqueues the request with the [Coil.imageLoader] and sets up listeners for callbacks to
     * be transferred to [target].
     *
     * If successful, a copy of the bitmap will be provided to [target].
     */
    fun intoTarget(target: ImageRequester.Target) {
        val listener = object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
                // resolves the placeholder drawable, which the target does not take
                request.placeholder
                target.onStart()
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                val drawable = result.drawable
                // Copying gives the target its own immutable ARGB_8888 bitmap instead of the
                // drawable's bitmap, which Coil may keep in its memory cache. The value is null
                // when the drawable cannot be converted or the copy fails.
                val bitmap = drawable.toBitmapOrNull()
                    ?.copy(Bitmap.Config.ARGB_8888, false)

                // Each of Coil's four sources maps to the enum value of the same name.
                val dataSource = when (result.dataSource) {
                    CoilDataSource.MEMORY_CACHE -> ImageRequester.DataSource.MEMORY_CACHE
                    CoilDataSource.MEMORY -> ImageRequester.DataSource.MEMORY
                    CoilDataSource.DISK -> ImageRequester.DataSource.DISK
                    CoilDataSource.NETWORK -> ImageRequester.DataSource.NETWORK
                }
                target.onResult(bitmap, dataSource)
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                target.onError()
            }

            // Cancellation is not forwarded, so the target then receives neither a result nor an
            // error.
            override fun onCancel(request: ImageRequest) {
            }
        }
        // This replaces any listener already set on the builder, such as one from an earlier into
        // call.
        requestBuilder.listener(listener)
        val request = requestBuilder.build()
        context.imageLoader.enqueue(request)
    }
}
