/*
 * Runs one of three capture steps chosen by kind, with the inputs held in four untyped slots that
 * run() casts back for each step. Kind 0 builds the overlay capture result from a bitmap and posts
 * it back through the fragment's o. Kind 1 reads the JPEG orientation, decodes the bytes at a
 * reduced sample size, rotates the bitmap and posts a new kind-2 task to fragment.d. Kind 2 hands
 * that bitmap to the callback with null bytes, then sets the fragment's l to false and decrements
 * its m.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import app.callbacks2.CallbackRunnable
import com.bratavia.berbixverify.bitmap.BrataviaBitmapUtil
import com.bratavia.berbixverify.datatypes.Action
import com.bratavia.berbixverify.fragments.CameraFragment
import com.bratavia.berbixverify.fragments.V1CaptureFragment
import com.bratavia.berbixverify.fragments.b
import com.bratavia.berbixverify.types.CaptureMethod
import com.bratavia.berbixverify.util.CaptureUtil
import java.io.ByteArrayInputStream

class CaptureTask : Runnable {

    // Selects which of the capture steps this runnable performs.
    val kind: Int
    /**
     * What each slot holds depends on kind; run() casts each slot to the type its step expects, so
     * a slot filled for another kind throws ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Builds a kind-2 task: callback goes to first, fragment to second and bitmap to third, which
     * matches the casts in the kind-2 branch.
     */
    constructor(
        callback: (Bitmap?, ByteArray?) -> Unit,
        bitmap: Bitmap,
        fragment: CameraFragment,
        runnable: () -> Unit
    ) {
        kind = 2
        first = callback
        third = bitmap
        second = fragment
        fourth = runnable
    }

    override fun run() {
        when (kind) {
            0 -> {
                val f = first as V1CaptureFragment
                val activity = second as FragmentActivity
                val bmp = third as Bitmap?
                val action = fourth as Action?
                val cap = f.g
                // Height over width of f.w.g.h, e.g. 1080 by 1920 gives 0.5625; when h is missing
                // the result is 0 / 1 = 0.0.
                val ratio = (f.w?.g?.h?.height ?: 0).toDouble() / (f.w?.g?.h?.width ?: 1)
                // bmp!! throws if third was null.
                val out = CaptureUtil.a(activity, bmp!!, cap, null, CaptureMethod.BRATAVIA_OVERLAY, ratio, 24)
                val h = f.o
                // When o is null the built result is dropped and nothing is posted.
                if (h != null) h.post(b(f, action, out, 0))
            }
            1 -> {
                val imgBytes = first as ByteArray
                val fragment = second as CameraFragment
                val callback = third as (Bitmap?, ByteArray?) -> Unit
                val runnable = fourth as () -> Unit
                
                // Orientation is read from the raw bytes before decoding, because BitmapFactory
                // does not apply EXIF rotation on its own.
                val orientation = ExifInterface(ByteArrayInputStream(imgBytes)).c(0, "Orientation")
                // EXIF orientation value to clockwise rotation in degrees
                val rotation = when (orientation) {
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> 0
                }
                
                val ops = BitmapFactory.Options()
                // With inJustDecodeBounds set, this first pass only fills ops with the image size
                // and returns no bitmap, so the sample size can be chosen before a full decode.
                ops.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, ops)
                ops.inSampleSize = BrataviaBitmapUtil.a(ops, fragment.b, fragment.b)
                // The flag has to be cleared here, or the second decode would also return no
                // bitmap.
                ops.inJustDecodeBounds = false
                val finalBitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, ops)
                
                // The decoded bitmap and the rotation from the table above go to
                // BrataviaBitmapUtil.c, e.g. orientation 6 passes 90.
                val rotatedBitmap = BrataviaBitmapUtil.c(finalBitmap, rotation)
                // The callback is not invoked here; the result is handed on as a kind-2 task
                // posted to fragment.d.
                fragment.d.post(CaptureTask(callback, rotatedBitmap, fragment, runnable))
            }
            else -> {
                val callback = first as (Bitmap?, ByteArray?) -> Unit
                val bitmap = third as Bitmap
                val fragment = second as CameraFragment
                val runnable = fourth as () -> Unit
                
                // The byte argument is always null on this path.
                callback.invoke(bitmap, null)
                // l and m change only after the callback returns, so the callback still sees their
                // earlier values.
                fragment.l.set(false)
                fragment.m.decrementAndGet()
                
                fragment.d.removeCallbacks(CallbackRunnable(3, runnable))
            }
        }
    }
}
