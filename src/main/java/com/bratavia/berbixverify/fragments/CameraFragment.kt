/*
 * Shows a live camera preview in a SurfaceView and hands captured photos to callers, taken either
 * as a picture capture or from a preview frame. openCamera runs from onResume, startCamera and
 * direction changes. It builds a CameraSource when the parent is a V1CaptureFragment, registers a
 * surface callback once, and lets startPreview create and start the camera under the source's
 * cameraLock. onPause and surfaceDestroyed stop the source and set it to null, so the next
 * openCamera builds a new one. capturePhoto uses an atomic flag and counter to allow one capture
 * at a time, with a 2-second release on the main handler.
 */
package com.bratavia.berbixverify.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bratavia.berbixverify.datatypes.CameraDirection
import com.bratavia.berbixverify.datatypes.VideoConfiguration
import com.bratavia.berbixverify.util.CameraSource
import com.garnoto.tile.R

import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class CameraFragment : Fragment(), CameraStarter {

    // Listener to handle happenings within the fragment.
    var listener: CameraFragmentListener? = null

    private var surfaceView: SurfaceView? = null
    private var surfaceCallback: SurfaceHolder.Callback? = null
    /**
     * Set to null by onPause and surfaceDestroyed, and replaced in openCamera when it is null or
     * the direction has changed.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Direction the current source was built for. openCamera compares it with cameraDirection to
     * decide whether the source can be reused.
     */
    private var currentDirection: CameraDirection? = null
    private val timeoutMillis = 4000
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Main-looper handler for capture releases and the delayed refocus. onPause and
     * surfaceDestroyed clear it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while a capture is pending, which blocks non-forced captures.
     */
    private val capturing = AtomicBoolean()
    /**
     * Id of the latest capture, so a release runnable from an older capture finds a mismatch and
     * does nothing.
     */
    private val counter = AtomicInteger()
    private val permissionRequestCode = 2

    private var cameraDirection: CameraDirection = CameraDirection.ENVIRONMENT
    /**
     * Width, height and frame rate are read only when openCamera builds a new source.
     */
    var videoConfiguration: VideoConfiguration = VideoConfiguration()

    /**
     * Takes a photo, either with a picture capture or from the next preview frame.
     * The resulting callback may not happen on the UI thread.
     *
     * @param force take the photo even while another capture is in progress
     * @param useTakePicture use a picture capture when hosted in a V1CaptureFragment
     * @param keepPreviewCallback keep receiving preview frames after the first one
     * @param callback what to do with the captured photo
     */
    fun capturePhoto(
        force: Boolean = false,
        useTakePicture: Boolean = false,
        keepPreviewCallback: Boolean = false,
        callback: (ByteArray, Boolean) -> Unit
    ) {
        // Only one non-forced caller can win while the flag is clear. A forced capture still takes
        // a new id: if capture A gets id 1 and a forced capture B gets id 2, A's runnable later
        // sees 2 != 1 and leaves the flag for B to clear.
        if (capturing.compareAndSet(false, true) || force) {
            // Allows the next capture once this one is done or has timed out.
            val id = counter.incrementAndGet()
            // Runs both when data arrives and 2000 ms later. Whichever runs first clears the flag,
            // and the other then does nothing harmful.
            val runnable = { if (counter.get() == id) capturing.set(false) }
            handler.postDelayed(runnable, 2000)
            try {
                if (parentFragment is V1CaptureFragment && useTakePicture) {
                    // The picture-capture path reports false as the second callback argument. The
                    // preview path below reports true.
                    cameraSource?.takePicture({ }, { data ->
                        runnable()
                        callback(data, false)
                    })
                } else {
                    // Clears itself on the first frame unless keepPreviewCallback is set, in which
                    // case every later frame also reaches the callback.
                    cameraSource?.previewCallback = { data ->
                        if (!keepPreviewCallback) {
                            cameraSource?.previewCallback = null
                        }
                        runnable()
                        callback(data, true)
                    }
                }
            } catch (e: Exception) {
                // The capturing flag stays set here until the posted 2000 ms runnable clears it.
                Log.e("CameraFragment", "Unable to take photo", e)
                listener?.onCameraError()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Passes attachToRoot as false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.bratavia_camera_fragment, container, false)
    }

    /**
     * Does nothing for a null source. Focus failures go to the listener instead of being thrown.
     */
    private fun focusCamera(cameraSource: CameraSource?) {
        cameraSource?.let {
            try {
                cameraSource.autoFocus { }
            } catch (e: Exception) {
                Log.e("CameraFragment", "Unable to focus camera", e)
                listener?.onCameraError()
            }
        }
    }

    private fun openCamera() {
        activity ?: return

        // The same direction and an existing source mean no rebuild is needed, only the preview.
        if (currentDirection == cameraDirection && cameraSource != null) {
            startPreview()
            return
        }

        cameraSource?.let { oldSource ->
            oldSource.stop()
            synchronized(oldSource.cameraLock) {
                oldSource.stop()
            }
        }

        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
            return
        }

        // A new source is built only under a V1CaptureFragment. Otherwise the current reference is
        // kept.
        val newSource = if (parentFragment is V1CaptureFragment) {
            val builder = CameraSource.Builder(activity!!)

            val width = videoConfiguration.width
            val height = videoConfiguration.height
            // Each dimension must be in 1..1,000,000. For example, 0x720 throws
            // IllegalArgumentException out of openCamera, and so out of onResume or startCamera.
            if ((width <= 0 || width > 1000000) || (height <= 0 || height > 1000000)) {
                throw IllegalArgumentException("Invalid preview size: $width" + "x" + height)
            }
            builder.cameraSource.requestedPreviewWidth = width
            builder.cameraSource.requestedPreviewHeight = height

            val frameRate = videoConfiguration.frameRate
            // Any frame rate of zero or below is rejected the same way.
            if (frameRate <= 0.0f) {
                throw IllegalArgumentException("Invalid fps: " + frameRate)
            }
            builder.cameraSource.requestedFps = frameRate

            // Pick the camera for the requested direction.
            var facing = Camera.CameraInfo.CAMERA_FACING_BACK
            val cameraCount = Camera.getNumberOfCameras()
            // With fewer than two cameras, back-facing is asked for whatever the direction. Otherwise
            // ENVIRONMENT maps to back-facing and anything else to front-facing.
            if (cameraCount >= 2) {
                // For example, USER with two or more cameras selects the front camera.
                facing = if (cameraDirection === CameraDirection.ENVIRONMENT) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
            }
            if (facing != Camera.CameraInfo.CAMERA_FACING_BACK && facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                throw IllegalArgumentException("Invalid camera: $facing")
            }
            builder.cameraSource.facing = facing
            val source = builder.cameraSource

            // Focus.
            source.focusMode = "auto"
            source.autoFocusEnabled = parentFragment is V1CaptureFragment

            source
        } else {
            cameraSource
        }
        // Stored before focusCamera so that the focus call and the surface callback below use the
        // new source.
        cameraSource = newSource
        focusCamera(cameraSource)
        // Success, now show the preview.
        currentDirection = cameraDirection

        // Registered only once. While it exists, a later open skips to startPreview, and
        // surfaceDestroyed clears it so the next open registers it again.
        if (surfaceCallback == null) {
            surfaceCallback = object : SurfaceHolder.Callback {
                // Resizing the view fires surfaceChanged again, so this flag makes the later calls
                // return until surfaceCreated resets it.
                var adjusting = false

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    if (adjusting) {
                        return
                    }
                    adjusting = true

                    // Resize the surface to the aspect ratio of the preview.
                    val surfaceView = surfaceView ?: return
                    val size = cameraSource?.previewSize ?: return
                    val params = surfaceView.layoutParams as FrameLayout.LayoutParams
                    // Preview width over height is matched against surface height over width. For
                    // example, a 1280x720 preview gives ratio 1.778, and a 1080x2340 surface gives
                    // 2.167 > 1.778, so the view becomes 1316 wide and 2340 tall (2340/1.778 + 0.5
                    // = 1316.75, truncated to 1316).
                    val ratio = size.width / (size.height * 1.0)
                    if (height / (width * 1.0) > ratio) {
                        params.width = (height / ratio + 0.5).toInt()
                        params.height = height
                    } else {
                        // For example, a 1080x1600 surface gives 1.481 <= 1.778, so the height
                        // becomes 1920 and the top margin becomes (1600 - 1920)/2 = -160, which
                        // centers the overflow vertically.
                        params.height = (width * ratio + 0.5).toInt()
                        params.width = width
                        params.topMargin = (height - params.height) / 2
                    }
                    params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    surfaceView.layoutParams = params
                    surfaceView.requestLayout()
                }

                override fun surfaceCreated(holder: SurfaceHolder) {
                    // adjusting is reset after the preview starts, so the next surfaceChanged
                    // resizes the view again.
                    startPreview()
                    adjusting = false
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // Cancels pending capture releases and refocus posts before the source is
                    // stopped and dropped.
                    handler.removeCallbacksAndMessages(null)
                    if (cameraSource != null) {
                        cameraSource?.let { source ->
                            synchronized(source.cameraLock) {
                                source.stop()
                            }
                        }
                    }
                    cameraSource = null
                    // Unregisters the callback and sets the field to null, so openCamera registers
                    // a fresh callback next time.
                    holder.removeCallback(this)
                    surfaceCallback = null
                }
            }
            surfaceView?.holder?.addCallback(surfaceCallback)
        } else {
            startPreview()
        }
    }

    private fun requestCameraPermission() {
        activity ?: return
        val permissions = arrayOf(Manifest.permission.CAMERA)

        // Asks the system for the permission when no rationale is due. Otherwise a
        // V1CaptureFragment parent is sent back through v1Manager.goBack().
        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(requireActivity(), permissions, permissionRequestCode)

        } else {
            if (parentFragment is V1CaptureFragment) {
                (parentFragment as V1CaptureFragment).v1Manager.goBack()
            }
        }
    }

    // Set camera mode (front/back).
    fun setCameraDirection(direction: CameraDirection) {
        // Without a source, the new direction is only stored for the next open.
        val directionChanged = cameraDirection != direction && cameraSource != null
        cameraDirection = direction
        if (directionChanged) {
            openCamera()
        }
    }

    /**
     * What the fragment's button acts on (SwitchingClickListener kind 1): the camera direction in
     * use.
     */
    val buttonState: CameraDirection
        get() = cameraDirection

    /**
     * A tap on the fragment's button turns the camera to the other side.
     */
    fun handleButtonClick(state: CameraDirection) {
        // USER switches to ENVIRONMENT, and any other direction switches to USER.
        setCameraDirection(if (state == CameraDirection.USER) CameraDirection.ENVIRONMENT else CameraDirection.USER)
    }

    override fun onPause() {
        // The pending release runnables are removed here, so capturing is cleared directly below.
        handler.removeCallbacksAndMessages(null)
        if (cameraSource != null) {
            cameraSource?.let { source ->
                synchronized(source.cameraLock) {
                    source.stop()
                }
            }
        }
        cameraSource = null

        capturing.set(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        openCamera()
        // Tries focusing again 2000 ms after opening, when the camera may have started.
        handler.postDelayed({ focusCamera(cameraSource) }, 2000)
    }

    override fun startCamera() {
        openCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        surfaceView = view.findViewById(R.id.surfaceView)
        // Tapping the preview asks the camera to focus again.
        surfaceView?.setOnClickListener { focusCamera(cameraSource) }
    }

    private fun startPreview() {
        activity ?: return
        // Without permission it requests it and starts nothing. A missing source or surface view
        // is reported to the listener.
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            val cameraSource = cameraSource
            if (cameraSource == null) {
                listener?.onCameraError()
            }
            if (surfaceView == null) {
                listener?.onCameraError()
            }
            cameraSource?.let { source ->
                try {
                    val startedCamera = surfaceView?.holder
                    synchronized(source.cameraLock) {
                        // The camera is created only once per source, under the lock that onPause
                        // and surfaceDestroyed also hold while stopping it.
                        if (source.camera == null) {
                            source.camera = source.createCamera()
                            source.camera!!.setPreviewDisplay(startedCamera)
                            source.camera!!.startPreview()
                        }
                    }
                } catch (e: IOException) {
                    // Only an IOException, such as one from setPreviewDisplay, becomes
                    // onPreviewFailed. Any other exception propagates to the caller.
                    listener?.onPreviewFailed()
                }
            }
        }
    }

}
