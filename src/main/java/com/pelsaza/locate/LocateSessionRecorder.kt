/*
 * Receives a session's raw UWB data, join results and per-frame locate results between start and
 * stop.
 */
package com.pelsaza.locate

import com.pelsaza.locate.algorithm.LocateData
import com.pelsaza.locate.join.JoinResult

interface LocateSessionRecorder {
  fun onUwbData(data: UwbData)
  fun onJoinResult(result: JoinResult)
  fun start()
  fun recordLocate(data: CameraData, locate: LocateData?)
  fun stop()
}
