/*
 * Turns each UWB reading into a world point: the reading is placed by distance and angles in the
 * camera frame, then composed with the camera pose. The point's x, y and z are then smoothed
 * separately with ewma. locate reports the smoothed point and its bearing from the current camera.
 */
package com.pelsaza.locate.algorithm

import com.google.ar.core.Pose
import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.math.bearing
import com.pelsaza.locate.math.ewma
import com.pelsaza.locate.math.radians
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class EwmaPointsAlgo(
  private val alpha: Float = 0.25f,
  private val maxRange: Float = 60f.radians
) : LocateAlgorithm {

  var ewmaX: Float? = null
  var ewmaY: Float? = null
  var ewmaZ: Float? = null

  override fun update(cameraData: CameraData, uwbData: UwbData) {
    if (uwbData.azimuth == null) return
    val azimuth = uwbData.azimuth.radians
    // maxRange is the full width of the accepted window, so only angles within half of it on
    // either side pass.
    if (abs(azimuth) > maxRange / 2) return
    val elevation = uwbData.elevation?.radians ?: 0f
    if (abs(elevation) > maxRange / 2) return

    // Azimuth 0, elevation 0 and distance 2 give (0, 0, -2), straight ahead along the camera's -Z
    // axis.
    val poseTranslation = Pose.makeTranslation(
      uwbData.distance * cos(elevation) * sin(azimuth),
      uwbData.distance * sin(elevation),
      uwbData.distance * cos(elevation) * cos(azimuth) * -1
    )

    val transformedPose = cameraData.pose.compose(poseTranslation)

    ewmaX = ewma(ewmaX, alpha, transformedPose.tx())
    ewmaY = ewma(ewmaY, alpha, transformedPose.ty())
    ewmaZ = ewma(ewmaZ, alpha, transformedPose.tz())
  }

  override fun locate(cam: CameraData): LocateData? {
    val x = ewmaX
    val z = ewmaZ
    if (x == null || z == null) return null
    // All three axes are set together in update, so y is non-null once x and z are.
    val y = ewmaY!!

    return LocateData(
      timestamp = cam.timestamp,
      compass = Compass(
        angle = bearing(cam.pose, x, z),
        accuracy = 10f.radians
      ),
      position = Position(floatArrayOf(x, y, z), accuracy = 0.25f)
    )
  }
}
