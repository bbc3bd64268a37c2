/*
 * Answers each frame's locate query on the caller's thread, while one background thread hands
 * camera frames and UWB readings to the join and applies each pair the join returns to the
 * algorithm. Both paths lock the algorithm object, so updates and queries never interleave.
 * initialized must be true before either entry point is called.
 */
package com.pelsaza.locate

import com.pelsaza.locate.algorithm.LocateAlgorithm
import com.pelsaza.locate.algorithm.LocateData
import com.pelsaza.locate.join.JoinResult
import com.pelsaza.locate.join.LocateJoin
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LocateSession(
  val join: LocateJoin,
  val algorithm: LocateAlgorithm,
  val recorder: LocateSessionRecorder?,
) {

  var initialized = false

  private val executor: ExecutorService = Executors.newSingleThreadExecutor()

  fun locate(data: CameraData): LocateData? {
    if (!initialized) {
      throw IllegalArgumentException("LocateSession must be initialized")
    }
    // Joining is queued, so the result below may not yet include this frame.
    executor.execute { join.onCameraTick(data) }
    val locate = synchronized(algorithm) { algorithm.locate(data) }
    recorder?.recordLocate(data, locate)
    return locate
  }

  fun onUwbData(data: UwbData) {
    if (!initialized) {
      throw IllegalArgumentException("LocateSession must be initialized")
    }
    recorder?.onUwbData(data)
    executor.execute { join.onUwbTick(data) }
  }
  /**
   * Hands the frame to the join; a sample it pairs up goes to the algorithm and the recorder.
   */
  private fun LocateJoin.onCameraTick(data: CameraData) {
    onCameraData(data)?.let { onJoinResult(it) }
  }

  private fun LocateJoin.onUwbTick(data: UwbData) {
    onUwbData(data)?.let { onJoinResult(it) }
  }

  private fun onJoinResult(result: JoinResult) {
    synchronized(algorithm) { algorithm.update(result.cameraData, result.uwbData) }
    recorder?.onJoinResult(result)
  }
}
