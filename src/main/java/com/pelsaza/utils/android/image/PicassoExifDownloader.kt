/*
 * Downloads an image through the wrapped downloader and reads its EXIF orientation. When the
 * orientation calls for a 90, 180 or 270 degree turn, the bytes are replaced with a rotated and
 * possibly downscaled PNG. load drives the flow: it buffers the whole body and picks the angle. It
 * then either serves rotated bytes already stored under the URI string in ImageByteArrayCache, or
 * builds them with rotateBitmap and stores them. Images that need no rotation pass through
 * unchanged, and shutdown is forwarded to the wrapped downloader.
 */
package com.pelsaza.utils.android.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Downloader
import com.squareup.picasso.Downloader.Response
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * A [Downloader] wrapping [OkHttp3Downloader] that rotates images according to their
 * orientation read via [android.media.ExifInterface].
 *
 */
class PicassoExifDownloader(
    private val context: Context,
    downloader: OkHttp3Downloader,
    private val byteArrayCache: ImageByteArrayCache
) : Downloader {

    /**
     * Kept as the Downloader interface; both load and shutdown delegate to it.
     */
    private val downloader: Downloader = downloader

    @Throws(IOException::class)
    override fun load(uri: Uri?, networkPolicy: Int): Response {
        // The whole body is read into memory and its stream closed, because the bytes are used
        // twice: once for EXIF and once for decoding or passing through.
        val bytes = downloader.load(uri, networkPolicy).inputStream.use { it.readBytes() }
        val orientation = ByteArrayInputStream(bytes).use {
            val exif = ExifInterface(it)
            Timber.d(
                "exif X-Resolution: ${exif.getAttributeInt(ExifInterface.TAG_X_RESOLUTION, 0)}, " +
                    "Y-Resolution: ${exif.getAttributeInt(ExifInterface.TAG_Y_RESOLUTION, 0)}, " +
                    "PixelXDimension: ${exif.getAttributeInt(ExifInterface.TAG_PIXEL_X_DIMENSION, 0)}, " +
                    "PixelYDimension: ${exif.getAttributeInt(ExifInterface.TAG_PIXEL_Y_DIMENSION, 0)}"
            )
            // A missing orientation tag counts as ORIENTATION_NORMAL, which maps to no rotation.
            exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        }
        // Only the three pure rotations turn the image; mirrored and transposed orientations map
        // to 0 and pass through unchanged.
        val rotation = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return if (rotation != 0) {
            // The download and EXIF read above run on every call, so a hit here saves only the
            // decode, rotate and encode work. A null uri skips both the lookup and the store.
            val cachedBytes: ByteArray? = uri?.let { byteArrayCache.cache.value[uri.toString()] }
            if (cachedBytes != null) {
                // The response is flagged as loaded from cache, with the stored array's length as
                // its content length.
                Response(ByteArrayInputStream(cachedBytes), true, cachedBytes.size.toLong())
            } else {
                val sourceBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val outputBytes = ByteArrayOutputStream().use { baos ->
                    val transformed = rotateBitmap(sourceBitmap, rotation)
                    sourceBitmap.recycle()
                    // PNG is lossless, so the quality argument 0 does not change the output.
                    transformed.compress(Bitmap.CompressFormat.PNG, 0, baos)
                    baos.toByteArray()
                }
                uri?.let { byteArrayCache.cache.value.put(uri.toString(), outputBytes) }
                return Response(ByteArrayInputStream(outputBytes), false, outputBytes.size.toLong())
            }
        } else {
            Response(ByteArrayInputStream(bytes), false, bytes.size.toLong())
        }
    }

    /**
     * Rotates source by the angle with filtering, then shrinks the result when its pixel memory
     * exceeds 1,024,000 bytes, about 256,000 ARGB_8888 pixels.
     */
    private fun rotateBitmap(source: Bitmap, rotationAngle: Int): Bitmap {
        val width = source.width
        val height = source.height
        val matrix = Matrix()
        matrix.postRotate(rotationAngle.toFloat())
        var transformedSource = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
        val allocationByteCount = transformedSource.allocationByteCount
        if (allocationByteCount > 1_000 * 1_024) {
            // getScaledWidth and getScaledHeight treat 72 as a target density: each side becomes
            // side × 72 ÷ the bitmap's density, with rounding; e.g. at density 480 a 3000×2000
            // bitmap becomes 450×300. A bitmap with no density keeps its size.
            val percentScaled = 72
            val scaledHeight = transformedSource.getScaledHeight(percentScaled)
            val scaledWidth = transformedSource.getScaledWidth(percentScaled)
            transformedSource = Bitmap.createScaledBitmap(
            transformedSource,
                scaledWidth,
                scaledHeight,
                true
            )
        }
        // The display metrics are read only for the debug log.
        val displayMetrics = context.resources.displayMetrics
        Timber.d(
            "metrics.densityDpi=${displayMetrics.densityDpi}, " +
                "metrics.heightPixels=${displayMetrics.heightPixels}, " +
                "metrics=$displayMetrics, " +
                "transformed.width=${transformedSource.width}, " +
                "transformed.height=${transformedSource.height}, " +
                "transformed.allocationBytecount=${transformedSource.allocationByteCount}"
        )
        return transformedSource
    }

    override fun shutdown() {
        downloader.shutdown()
    }
}
