/*
 * Runs one of three actions against a BaseCameraFragment, chosen by the mode given at
 * construction: copy the region-of-interest bounds onto the overlay, start the camera with QR
 * analysis, or report a missing permission and close the activity.
 */
package com.pelsaza.camera

import android.graphics.RectF
import android.widget.Toast
import com.garnoto.tile.R

internal class CameraTask constructor(
    private val fragment: BaseCameraFragment,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            // Copies the bounds of the region-of-interest view onto the overlay
            0 -> {
                fragment.qrBoundOverlay.setRegionOfInterest(
                    RectF(
                        fragment.regionOfInterest.left.toFloat(),
                        fragment.regionOfInterest.top.toFloat(),
                        fragment.regionOfInterest.right.toFloat(),
                        fragment.regionOfInterest.bottom.toFloat()
                    )
                )
                // Invalidating schedules onDraw, where the overlay dims around the new region and
                // tests QR boxes against it.
                fragment.qrBoundOverlay.invalidate()
            }

            // Starts the camera preview together with QR analysis
            1 -> {
                fragment.cameraClient.initializeAndStartCamera(
                    fragment, fragment.previewFrame.surfaceProvider, QrImageAnalyzer(
                        InitializeAndStartCamera(fragment)
                    )
                )
            }
            else -> {
                Toast.makeText(
                    fragment.context,
                    R.string.permission_not_granted,
                    Toast.LENGTH_SHORT
                ).show()
                // The ?. call skips finish when the fragment has no activity.
                fragment.activity?.finish()
            }
        }
    }
}
