/*
 * Takes camera and UWB samples one at a time; each call returns a match or null.
 */
package com.pelsaza.locate.join

import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData

interface LocateJoin {
    fun onUwbData(data: UwbData): JoinResult?
    fun onCameraData(data: CameraData): JoinResult?
}
