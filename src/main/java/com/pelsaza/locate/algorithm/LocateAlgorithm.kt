/*
 * update absorbs each paired sample; locate reports the estimate for a frame.
 */
package com.pelsaza.locate.algorithm

import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData

interface LocateAlgorithm {
  fun update(cameraData: CameraData, uwbData: UwbData)
  fun locate(cam: CameraData): LocateData?
}
