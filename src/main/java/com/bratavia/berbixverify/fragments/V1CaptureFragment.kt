package com.bratavia.berbixverify.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.bratavia.berbixverify.datatypes.Capture
import com.bratavia.berbixverify.datatypes.CapturedPhoto
import com.bratavia.berbixverify.datatypes.CapturedPhotos
import com.bratavia.berbixverify.managers.V1Manager
import com.bratavia.berbixverify.types.CaptureMethod
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Camera step of a directive: hosts a CameraFragment for the capture, with the capture's button
 * below it, and hands each taken photo to the manager with that button's target.
 */
class V1CaptureFragment : BrataviaFragment() {

    /**
     * A flag that one photo or scan holds while it is being processed.
     */
    class Lock {
        val locked = AtomicBoolean()

        fun unlock() {
            locked.set(false)
        }
    }

    lateinit var v1Manager: V1Manager
    var capture: Capture? = null
    internal var cameraFragment: CameraFragment? = null

    var handler: Handler? = Handler(Looper.getMainLooper())
    val photoLock = Lock()
    val scanLock = Lock()
    var scanStarted = false
    val timeoutWhat = 1
    val scanWhat = 2
    val scanDelay = 100L

    private var cameraContainerId = View.NO_ID

    /**
     * The camera preview fills the screen; the capture's button sits at the bottom and takes the
     * photo (SwitchingClickListener kind 2).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val cameraContainer = FrameLayout(context).apply { id = View.generateViewId() }
        cameraContainerId = cameraContainer.id
        root.addView(cameraContainer, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val button = Button(context).apply {
            text = capture?.button?.label ?: context.getString(android.R.string.ok)
            setOnClickListener(SwitchingClickListener(this@V1CaptureFragment, 2))
        }
        root.addView(button, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = CameraFragment()
        capture?.camera?.let { camera ->
            camera.direction?.let { fragment.setCameraDirection(it) }
            fragment.videoConfiguration = camera.videoConfiguration
        }
        cameraFragment = fragment
        childFragmentManager.beginTransaction().replace(cameraContainerId, fragment).commit()
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        cameraFragment = null
        super.onDestroyView()
    }

    /**
     * Takes a picture for the capture's first extractor. While one photo is being processed,
     * further taps are ignored.
     */
    fun capturePhoto() {
        val capture = capture ?: return
        val extractor = capture.extractors?.firstOrNull() ?: return
        val cameraFragment = cameraFragment ?: return
        if (!photoLock.locked.compareAndSet(false, true)) {
            return
        }
        // Like CameraFragment's own capture slot, the lock frees itself after 2000 ms when no
        // picture arrives.
        val timeout = Runnable { photoLock.unlock() }
        handler?.postDelayed(timeout, 2000)
        cameraFragment.capturePhoto(useTakePicture = true) { bytes, _ ->
            val photo = CapturedPhoto(
                photoFileName = extractor.name ?: capture.name ?: "photo",
                photoByteArray = bytes,
                extractor = extractor,
                captureMethod = CaptureMethod.BRATAVIA_OVERLAY,
                mimeType = "image/jpeg"
            )
            val photos = CapturedPhotos(listOf(photo), CaptureMethod.BRATAVIA_OVERLAY)
            handler?.post {
                handler?.removeCallbacks(timeout)
                photoLock.unlock()
                v1Manager.handlePhotos(capture.button?.target, photos)
            }
        }
    }

    companion object {
        @JvmStatic
        fun sizeToString(size: Size): String {
            return "${size.width}x${size.height}"
        }
    }
}
