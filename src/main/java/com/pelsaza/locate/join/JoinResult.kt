/*
 * Pairs one UWB sample with the camera data a LocateJoin matched to it.
 */
package com.pelsaza.locate.join

import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData

data class JoinResult(
    val cameraData: CameraData,
    val uwbData: UwbData
)
