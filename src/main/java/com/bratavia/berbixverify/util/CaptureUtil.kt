package com.bratavia.berbixverify.util

import android.content.Context
import android.graphics.Bitmap
import com.bratavia.berbixverify.bitmap.BrataviaBitmapUtil
import com.bratavia.berbixverify.datatypes.Capture
import com.bratavia.berbixverify.datatypes.CapturedPhoto
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.types.CaptureMethod
import java.io.ByteArrayOutputStream

/**
 * Turns one picture into the photos a capture asks for.
 */
object CaptureUtil {

    /**
     * One photo per extractor of [capture]: the bitmap scaled down to the extractor's pixel count
     * and saved as JPEG at [quality], named after the extractor (or the capture when the
     * extractor has no name). [extra], [captureMethod] and [exifData] go with every photo and with
     * the set.
     */
    @JvmStatic
    fun capturePhotos(
        context: Context,
        bitmap: Bitmap,
        capture: Capture,
        extra: String?,
        captureMethod: CaptureMethod?,
        exifData: Map<String, String>?,
        quality: Int
    ): CapturedPhotos {
        val photos = capture.extractors.orEmpty().map { extractor ->
            val scaled = if (extractor.pixels > 0) {
                BrataviaBitmapUtil.scaleBitmapToPixelCount(bitmap, extractor.pixels.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
            } else {
                bitmap
            }
            CapturedPhoto(
                photoFileName = extractor.name ?: capture.name ?: "photo",
                photoByteArray = toJpeg(scaled, quality),
                extractor = extractor,
                extra = extra,
                captureMethod = captureMethod,
                exifData = exifData,
                mimeType = "image/jpeg"
            )
        }
        return CapturedPhotos(photos, captureMethod, extra, exifData)
    }

    private fun toJpeg(bitmap: Bitmap, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}
