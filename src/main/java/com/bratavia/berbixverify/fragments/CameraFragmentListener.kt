package com.bratavia.berbixverify.fragments

/**
 * Interface for listening for happenings when using CameraFragment
 */
interface CameraFragmentListener {
    /**
     * Called when the camera preview could not be started.
     */
    fun onPreviewFailed()

    /**
     * Called when there was an error using the camera.
     */
    fun onCameraError()
}
