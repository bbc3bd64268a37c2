/*
 * Converts camera frames and bitmaps between forms: NV21 YUV bytes are compressed to a
 * full-quality JPEG, decoded and turned upright, while a bitmap can be shrunk to a pixel budget or
 * encoded as JPEG bytes. calculateInSampleSize reads the bounds already stored in a
 * BitmapFactory.Options and picks a power-of-two subsample for a later decode. The methods keep no
 * shared state and can be called in any order.
 */
package com.bratavia.berbixverify.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import com.bratavia.berbixverify.exceptions.UnexpectedStateError
import com.google.android.gms.common.images.Size
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.sqrt

object BrataviaBitmapUtil {
  @JvmStatic
  fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    // Only an image larger than the request in at least one dimension is subsampled; otherwise 1
    // means decode at full size.
    if (height > reqHeight || width > reqWidth) {
      val halfHeight = height / 2
      val halfWidth = width / 2
      // Calculate the largest inSampleSize value that is a power of 2 and keeps both
      // height and width larger than the requested height and width.
      while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
        inSampleSize *= 2
      }
    }

    return inSampleSize
  }

  @JvmStatic
  fun decodeYuvWithRotation(yuvBytes: ByteArray, size: Size, rotation: Int): Bitmap {
    // The bytes must be NV21 laid out for size; the null strides argument lets YuvImage use the
    // default row strides.
    val yuvImage = YuvImage(yuvBytes, ImageFormat.NV21, size.width, size.height, null)
    val rect = Rect()
    rect.left = 0
    rect.right = size.width
    rect.top = 0
    rect.bottom = size.height
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Quality 100 keeps the JPEG step as close to lossless as JPEG allows, since the image is
    // decoded again at once.
    yuvImage.compressToJpeg(rect, 100, byteArrayOutputStream)
    val jpegBytes = byteArrayOutputStream.toByteArray()
    val bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)

    // Accepts both surface rotation constants (1, 2, 3) and degrees
    return when(rotation) {
      // Surface rotation 1 and 90 degrees both give a quarter turn; any value not listed, such as
      // 0, returns the decoded bitmap unrotated.
      1, 90 -> rotateBitmap(bitmap, 90f)
      2, 180 -> rotateBitmap(bitmap, 180f)
      3, 270 -> rotateBitmap(bitmap, 270f)
      else -> bitmap
    }
  }

  @JvmStatic
  fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    // The true flag turns on filtering, which smooths pixels during the rotation.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
  }

  @JvmStatic
  @Throws(UnexpectedStateError::class)
  fun bitmapToJpegBytes(context: Context, source: Bitmap): ByteArray {
    val baos = ByteArrayOutputStream()
    try {
      // Quality 92 trades a little detail for smaller bytes; an IOException from flush or close is
      // rethrown as UnexpectedStateError.
      source.compress(Bitmap.CompressFormat.JPEG, 92, baos)
      baos.flush()
      baos.close()
    } catch (e: IOException) {
      throw UnexpectedStateError("io exception saving to jpg bytes")
    }

    return baos.toByteArray()
  }

  @JvmStatic
  fun scaleBitmapToPixelCount(source: Bitmap, pixels: Int): Bitmap {
    val currentPixelCount = source.width * source.height
    // The factor is the side-length ratio, e.g. 4000x3000 (12,000,000 px) with a budget of
    // 3,000,000 gives sqrt(4) = 2, so the result is 2000x1500.
    val scaleFactor = sqrt(currentPixelCount.toDouble() / pixels)
    // A bitmap already under the budget is returned as it is, never scaled up.
    if (scaleFactor < 1.0) {
      return source
    }

    // Filtering is off, so scaling picks nearest pixels instead of blending them.
    return Bitmap.createScaledBitmap(source,
        (source.width / scaleFactor).toInt(),
        (source.height / scaleFactor).toInt(),
        false)
  }
}
