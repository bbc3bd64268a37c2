/*
 * Fans each SessionRenderer callback out to every renderer in a list, so several renderers share
 * one source of UWB, pose and lifecycle events.
 */
package com.pelsaza.android.ar.prototype

import com.google.ar.core.Pose
import com.google.ar.sceneform.ArSceneView

private class SessionRenderers : SessionRenderer {

    /**
     * Renderers are called in insertion order, and an empty list turns every callback into a
     * no-op. Adding or removing renderers during a callback can throw
     * ConcurrentModificationException from forEach.
     */
    val renderers = mutableListOf<SessionRenderer>()

    override fun onUwbData(timestamp: Long, distance: Float, azimuth: Float?, elevation: Float?) {
        renderers.forEach {
            it.onUwbData(timestamp, distance, azimuth, elevation)
        }
    }

    override fun onCameraPose(timestamp: Long, pose: Pose) {
        renderers.forEach {
            it.onCameraPose(timestamp, pose)
        }
    }

    override fun onUpdate(sceneView: ArSceneView) {
        renderers.forEach {
            it.onUpdate(sceneView)
        }
    }

    override fun onResume() {
        renderers.forEach {
            it.onResume()
        }
    }

    override fun onPause() {
        renderers.forEach {
            it.onPause()
        }
    }
}
