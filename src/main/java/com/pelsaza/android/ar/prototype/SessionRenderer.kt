/*
 * Receives UWB readings and camera poses, draws on each scene update and follows resume and pause,
 * where pause does nothing by default.
 */
package com.pelsaza.android.ar.prototype

import com.google.ar.core.Pose
import com.google.ar.sceneform.ArSceneView

interface SessionRenderer {
    fun onUwbData(timestamp: Long, distance: Float, azimuth: Float?, elevation: Float?)
    fun onCameraPose(timestamp: Long, pose: Pose)
    fun onPause() = Unit
    fun onUpdate(sceneView: ArSceneView)
    fun onResume()
}
