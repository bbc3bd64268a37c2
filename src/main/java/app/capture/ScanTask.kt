/*
 * Runs the work for one camera frame, chosen by kind. Kinds 0 and 1 wrap the frame bytes in an
 * InputImage and hand it to a detector from the fragment (m for barcodes, k for faces). They then
 * block on the result for up to captureRegion.c milliseconds and either post a PhotoSubmitTask
 * through captureRegion.o or call onComplete. Kind 2 passes a decoded bitmap and its byte copy to
 * the callback, then updates the CameraFragment's l and m. Tasks.await throws when called on the
 * main thread, so kinds 0 and 1 work only when run on a background thread.
 */
package app.capture

import android.graphics.Bitmap
import android.util.Log
import app.callbacks2.CallbackRunnable
import com.bratavia.berbixverify.bitmap.BrataviaBitmapUtil
import com.bratavia.berbixverify.datatypes.Capture
import com.bratavia.berbixverify.datatypes.Scanner
import com.bratavia.berbixverify.fragments.CameraFragment
import com.bratavia.berbixverify.fragments.V1CaptureFragment
import com.bratavia.berbixverify.types.CaptureMethod
import com.bratavia.berbixverify.util.CaptureUtil
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ScanTask : Runnable {

    // 0: barcode scan, 1: face check, otherwise: deliver a camera result
    val kind: Int
    /**
     * second is Serializable because it carries either a ByteArray or a Ref.ObjectRef, and both
     * implement it.
     */
    val first: Any
    val second: Serializable?
    val third: Any
    val fourth: () -> Unit
    val fifth: Any

    /**
     * Kinds 0 and 1 take the same arguments in a different order; the parameter order alone
     * decides whether this becomes a barcode task or a face task.
     */
    constructor(fragment: V1CaptureFragment, bytes: ByteArray?, capture: Capture, onComplete: () -> Unit, scanner: Scanner) {
        kind = 0
        first = fragment
        second = bytes
        third = capture
        fourth = onComplete
        fifth = scanner
    }

    constructor(fragment: V1CaptureFragment, bytes: ByteArray?, onComplete: () -> Unit, scanner: Scanner, capture: Capture) {
        kind = 1
        first = fragment
        second = bytes
        fourth = onComplete
        fifth = scanner
        third = capture
    }

    /**
     * The Ref.ObjectRef holders are read only when run() executes, so the caller can fill them in
     * after building the task.
     */
    constructor(callback: (Bitmap?, ByteArray?) -> Unit, result: Ref.ObjectRef<Bitmap?>, dataCopy: Ref.ObjectRef<ByteArray?>, fragment: CameraFragment, runnable: () -> Unit) {
        kind = 2
        first = callback
        second = result
        third = dataCopy
        fifth = fragment
        fourth = runnable
    }

    override fun run() {
        when (kind) {
            0 -> {
                val captureRegion = first as V1CaptureFragment
                val sil = second as ByteArray?
                val captureInstruction = third as Capture
                val onComplete = fourth
                val scanner = fifth as Scanner
                
                val h = captureRegion.w?.g?.h
                val detector = captureRegion.m
                // The rotation given to InputImage.b is w.g.g times 90, e.g. 1 gives 90 and 3
                // gives 270; a missing size becomes 0. sil!! runs before the try, so null bytes
                // throw out of run() instead of reaching onComplete.
                val task = if (detector == null) null else detector.a(InputImage.b(sil!!, h?.width ?: 0, h?.height ?: 0, (captureRegion.w?.g?.g ?: 0) * 90))

                if (task != null) {
                    try {
                        // Tasks.await blocks for up to c milliseconds; a timeout or a failed
                        // detection throws into the catch below, which logs and calls onComplete.
                        val barcodes = Tasks.await(task, captureRegion.c, TimeUnit.MILLISECONDS) as List<Barcode>
                        // x is set once any result arrives, even an empty list.
                        captureRegion.x = true
                        barcodes.isEmpty()
                        for (barcode in barcodes) {
                            val format = barcode.a.c()
                            // Only a barcode whose format value is 7, 12 or 2048 leads to a
                            // capture; other barcodes are skipped, and the first match ends the
                            // loop.
                            if (format != 7 && format != 12 && format != 2048) {
                                continue
                            }
                            // h!! throws when the frame size is unknown; the catch below turns
                            // that into a call to onComplete.
                            val fullFrameBitmap = BrataviaBitmapUtil.b(sil!!, h!!, captureRegion.w?.g?.g ?: 0)
                            val photos = CaptureUtil.a(captureRegion.requireActivity(), fullFrameBitmap, captureInstruction, barcode, CaptureMethod.AUTOCAPTURE, null, 64)
                            // The return skips onComplete, so onComplete runs only when no capture
                            // was posted.
                            captureRegion.o?.post(PhotoSubmitTask(captureRegion, scanner, photos, 0))
                            return
                        }
                        onComplete.invoke()
                    } catch (e: Exception) {
                        Log.w("V1CaptureFragment", "Error scanning barcode", e)
                        onComplete.invoke()
                    }
                } else {
                    Log.w("V1CaptureFragment", "null task and scanner")
                    onComplete.invoke()
                }
            }
            1 -> {
                val captureRegion = first as V1CaptureFragment
                val sil = second as ByteArray?
                val scanner = fifth as Scanner
                val captureInstruction = third as Capture
                val errorFunc = fourth
                
                val h = captureRegion.w?.g?.h
                val detector = captureRegion.k
                val task = if (detector == null) null else detector.a(InputImage.b(sil!!, h?.width ?: 0, h?.height ?: 0, (captureRegion.w?.g?.g ?: 0) * 90))

                if (task != null) {
                    try {
                        val faces = Tasks.await(task, captureRegion.c, TimeUnit.MILLISECONDS) as List<Face>
                        if (faces.isEmpty()) {
                            captureRegion.l = V1CaptureFragment.FaceStatus.NO_FACE
                        } else if (faces.size > 1) {
                            captureRegion.l = V1CaptureFragment.FaceStatus.TOO_MANY_FACES
                        } else {
                            val face = faces[0]
                            // A face whose absolute h is above 30, e.g. h = -35, is marked TILTED
                            // and rejected before g is looked at.
                            val absZ = Math.abs(face.h)
                            if (absZ > 30f) {
                                captureRegion.l = V1CaptureFragment.FaceStatus.TILTED
                                errorFunc.invoke()
                                return
                            }
                            val angle = face.g
                            var shouldCapture = false

                            // Worked cases for face_left: g = 45 captures, -25 gives
                            // SWITCH_DIRECTION, 10 gives TURN_MORE and 70 gives TURN_LESS. Exactly
                            // 30 or 60 matches no branch, so l keeps its old value and nothing is
                            // captured. face_right mirrors this with negated bounds, and a scanner
                            // name not listed here leaves l unchanged.
                            when (scanner.name) {
                                "face_direct" -> {
                                    // face_direct accepts g only strictly between -10 and 10.
                                    if (Math.abs(angle) < 10f) shouldCapture = true
                                    else captureRegion.l = V1CaptureFragment.FaceStatus.DIRECT_TURNED
                                }
                                "face_left" -> {
                                    if (angle > 30f && angle < 60f) shouldCapture = true
                                    else if (angle < -20f) captureRegion.l = V1CaptureFragment.FaceStatus.SWITCH_DIRECTION
                                    else if (angle < 30f) captureRegion.l = V1CaptureFragment.FaceStatus.TURN_MORE
                                    else if (angle > 60f) captureRegion.l = V1CaptureFragment.FaceStatus.TURN_LESS
                                }
                                "face_right" -> {
                                    if (angle < -30f && angle > -60f) shouldCapture = true
                                    else if (angle > 20f) captureRegion.l = V1CaptureFragment.FaceStatus.SWITCH_DIRECTION
                                    else if (angle > -30f) captureRegion.l = V1CaptureFragment.FaceStatus.TURN_MORE
                                    else if (angle < -60f) captureRegion.l = V1CaptureFragment.FaceStatus.TURN_LESS
                                }
                            }

                            if (shouldCapture) {
                                val fullFrameBitmap = BrataviaBitmapUtil.b(sil!!, h!!, captureRegion.w?.g?.g ?: 0)
                                val photos = CaptureUtil.a(captureRegion.requireActivity(), fullFrameBitmap, captureInstruction, null, CaptureMethod.AUTOCAPTURE, null, 88)
                                captureRegion.o?.post(PhotoSubmitTask(captureRegion, scanner, photos, 1))
                                return
                            }
                        }
                        // Reached for no face, more than one face, an angle outside the range or
                        // an unknown scanner name; any status set above stays in l.
                        errorFunc.invoke()
                    } catch (e: Exception) {
                        Log.w("V1CaptureFragment", "Error handling face capture", e)
                        errorFunc.invoke()
                    }
                } else {
                    Log.w("V1CaptureFragment", "null task and scanner")
                    errorFunc.invoke()
                }
            }
            else -> {
                val callback = first as (Bitmap?, ByteArray?) -> Unit
                val result = second as Ref.ObjectRef<Bitmap?>
                val dataCopy = third as Ref.ObjectRef<ByteArray?>
                val fragment = fifth as CameraFragment
                val runnable = fourth
                
                // Both elements are read at run time and either may be null.
                callback.invoke(result.element, dataCopy.element)
                fragment.l.set(false)
                fragment.m.decrementAndGet()
                
                fragment.d.removeCallbacks(CallbackRunnable(2, runnable))
            }
        }
    }
}
