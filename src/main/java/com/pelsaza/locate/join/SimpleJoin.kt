/*
 * Pairs each UWB sample with the latest camera sample, unchanged. Camera samples only replace that
 * stored value and never produce a result.
 */
package com.pelsaza.locate.join

import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData

class SimpleJoin : LocateJoin {
    private var cameraData: CameraData? = null

    override fun onCameraData(data: CameraData): JoinResult? {
        cameraData = data
        return null
    }

    override fun onUwbData(data: UwbData): JoinResult? {
        // UWB samples that arrive before any camera sample are dropped.
        val cameraData = this.cameraData ?: return null
        return JoinResult(
            cameraData = cameraData,
            uwbData = data
        )
    }
}
