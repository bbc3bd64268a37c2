package com.bratavia.berbixverify.util

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Size
import kotlin.math.abs

/**
 * Opens the device camera with the requested preview size, frame rate, facing and focus mode,
 * and hands out preview frames and pictures. Camera access is guarded by [cameraLock].
 */
@Suppress("DEPRECATION")
class CameraSource private constructor(private val context: Context) {

    /**
     * Collects the settings before the camera is created.
     */
    class Builder(context: Context) {
        val cameraSource = CameraSource(context)
    }

    val cameraLock = Any()

    var camera: Camera? = null

    var requestedPreviewWidth = 1024
    var requestedPreviewHeight = 768
    var requestedFps = 30
    var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    var focusMode: String? = null
    var autoFocusEnabled = false

    /** The preview size the camera was given, once created. */
    var previewSize: Size? = null
        private set

    /** The picture size the camera was given, once created. */
    var pictureSize: Size? = null
        private set

    /** Receives the next preview frame; set it to null to stop receiving frames. */
    var previewCallback: ((ByteArray) -> Unit)? = null

    /**
     * Opens the camera with the settings above. The preview size is the supported size closest
     * to the requested one; the frame rate range is the one closest to the requested fps.
     */
    fun createCamera(): Camera {
        val cameraId = cameraIdFor(facing)
        val camera = Camera.open(cameraId)
        val parameters = camera.parameters

        val preview = parameters.supportedPreviewSizes.minByOrNull {
            abs(it.width - requestedPreviewWidth) + abs(it.height - requestedPreviewHeight)
        }
        preview?.let {
            parameters.setPreviewSize(it.width, it.height)
            previewSize = Size(it.width, it.height)
        }
        val picture = parameters.supportedPictureSizes.minByOrNull {
            abs(it.width - requestedPreviewWidth) + abs(it.height - requestedPreviewHeight)
        }
        picture?.let {
            parameters.setPictureSize(it.width, it.height)
            pictureSize = Size(it.width, it.height)
        }

        val fpsScaled = requestedFps * 1000
        parameters.supportedPreviewFpsRange?.minByOrNull {
            abs(fpsScaled - it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX]) +
                abs(fpsScaled - it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])
        }?.let {
            parameters.setPreviewFpsRange(
                it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
            )
        }
        parameters.previewFormat = ImageFormat.NV21

        val mode = if (autoFocusEnabled) focusMode else null
        if (mode != null && parameters.supportedFocusModes.contains(mode)) {
            parameters.focusMode = mode
        }
        camera.parameters = parameters

        camera.setPreviewCallback { data, _ ->
            previewCallback?.invoke(data)
        }
        return camera
    }

    /**
     * Stops the preview and releases the camera. Safe to call when nothing is open.
     */
    fun stop() {
        synchronized(cameraLock) {
            camera?.let {
                it.stopPreview()
                it.setPreviewCallback(null)
                it.release()
            }
            camera = null
        }
    }

    /**
     * Takes a picture; [jpeg] receives its JPEG bytes.
     */
    fun takePicture(shutter: () -> Unit, jpeg: (ByteArray) -> Unit) {
        synchronized(cameraLock) {
            camera?.takePicture({ shutter() }, null) { data, _ -> jpeg(data) }
        }
    }

    /**
     * Runs one focus pass when auto focus is enabled; [callback] receives whether it succeeded.
     */
    fun autoFocus(callback: (Boolean) -> Unit) {
        synchronized(cameraLock) {
            val camera = camera ?: return
            if (autoFocusEnabled) {
                camera.autoFocus { success, _ -> callback(success) }
            }
        }
    }

    private fun cameraIdFor(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == facing) {
                return i
            }
        }
        return 0
    }
}
