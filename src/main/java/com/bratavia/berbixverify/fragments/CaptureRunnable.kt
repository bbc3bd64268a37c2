/*
 * Runs one of two jobs on the fragment's handler, chosen by kind. Kind 0 passes captured photos to
 * the manager, releases the photo lock and cancels the pending timeout message. Any other kind is
 * a repeating scan loop: it logs camera resolutions on its first tick, reposts itself, and starts
 * a scan only when neither the photo lock nor the scan lock is held.
 */
package com.bratavia.berbixverify.fragments

import android.os.Message
import android.os.Parcelable
import app.capture.CaptureFailureRunnable
import com.bratavia.berbixverify.BrataviaEventType
import com.bratavia.berbixverify.datatypes.Action
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.datatypes.Scanner
import org.json.JSONObject

class CaptureRunnable constructor(
        private val fragment: V1CaptureFragment,
        private val arg: Parcelable,
        private val payload: Any,
        private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The manager handles the photos before the photo lock is released and the timeout
                // is cancelled.
                fragment.v1Manager.handlePhotos(arg as Action, payload as CapturedPhotos)
                fragment.photoLock.unlock()
                // Drops every queued message tagged with timeoutWhat; when handler is null,
                // nothing is cancelled.
                fragment.handler?.removeMessages(fragment.timeoutWhat)
            }
            else -> {
                // Both casts throw ClassCastException if the caller did not pass a Scanner and a
                // two-argument function.
                val scanner = arg as Scanner
                @Suppress("UNCHECKED_CAST")
                val callback = payload as (Scanner, Any) -> Unit

                // Guarded by scanStarted, so the resolution event is logged only while the flag is
                // still false.
                if (!fragment.scanStarted) {
                    fragment.scanStarted = true
                    val resolutions = JSONObject()
                    // A key is added only when its size is non-null, so with no camera source the
                    // logged text is an empty JSON object.
                    fragment.cameraFragment?.cameraSource?.previewSize?.let { resolutions.put("preview_resolution", V1CaptureFragment.sizeToString(it)) }
                    fragment.cameraFragment?.cameraSource?.pictureSize?.let { resolutions.put("picture_resolution", V1CaptureFragment.sizeToString(it)) }
                    fragment.v1Manager.eventLogger.log(BrataviaEventType.CAMERA_PREVIEW_RESOLUTION, resolutions.toString())
                }

                // Reschedules itself at the scanner's frequency, 100 ms when none is given
                fragment.handler?.postDelayed(CaptureRunnable(fragment, scanner, callback, 1), scanner.frequency ?: 100L)

                // The scan lock is set here and the delayed message is tagged with scanWhat, so
                // the handler can cancel it by that tag.
                if (!fragment.photoLock.locked.get() && !fragment.scanLock.locked.get()) {
                    fragment.scanLock.locked.compareAndSet(false, true)
                    // Message.obtain with a Runnable makes the handler run CaptureFailureRunnable
                    // when the message is dispatched after scanDelay.
                    val message = Message.obtain(fragment.handler, CaptureFailureRunnable(fragment, 4))
                    message.what = fragment.scanWhat
                    fragment.handler?.sendMessageDelayed(message, fragment.scanDelay)
                    callback.invoke(scanner, ScanCallback(fragment))
                }
            }
        }
    }
}
