/*
 * Estimates a fixed target position by multilateration over every paired camera translation and
 * UWB distance seen so far. Each update appends one sample and re-solves over the whole history. A
 * failed solve keeps the previous estimate, and locate returns null until one solve succeeds.
 */
package com.pelsaza.locate.algorithm

import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.math.DistanceMlat
import com.pelsaza.locate.math.distance

class DistanceMlatAlgo : LocateAlgorithm {

  val solver = DistanceMlat()
  val samples = mutableListOf<FloatArray>() // tx, ty, tz, distance
  var position: Position? = null

  override fun update(cameraData: CameraData, uwbData: UwbData) {
    samples.add(
      floatArrayOf(
        cameraData.pose.tx(),
        cameraData.pose.ty(),
        cameraData.pose.tz(),
        uwbData.distance
      )
    )

    val samples = samples.map { it }
    // Least-squares multilateration; null when the system cannot be solved
    val position = solver.solve(samples) ?: return
    // Accuracy is the mean of distance(sample, position) over all samples.
    val meanError = this.samples.map { distance(it, position) }.sum() / this.samples.size
    this.position = Position(position, meanError)
  }

  override fun locate(cam: CameraData): LocateData? =
    position?.let { LocateData(cam.timestamp, position = it) }
}
